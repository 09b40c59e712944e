/*
 * Plain holder with public fields; the two-argument constructor sets only name and section,
 * leaving email, image and imageDrw at their defaults.
 */
package com.ixlevia.components.model;

import android.graphics.drawable.Drawable;

public class People {

    public String name;
    public String email;
    public boolean section = false;
    public int image;
    public Drawable imageDrw;

    public People() {

    }

    public People(String name, boolean section) {
        this.name = name;
        this.section = section;
    }
}
