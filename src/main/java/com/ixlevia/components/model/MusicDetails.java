/*
 * Carries one track of musicdetails as public fields set one by one; isFavourite is text, and the
 * other-music menu passes "yes" when a track is added to the favourites.
 */
package com.ixlevia.components.model;

/**
 * A background music track, a row of musicdetails.
 */
public class MusicDetails {

    public Long mId;
    public String musicFileName;
    public String musicFileTitle;
    public String isFavourite;

    public void setmId(long mId) {
        this.mId = mId;
    }

    public void setMusicFileName(String musicFileName) {
        this.musicFileName = musicFileName;
    }

    public void setMusicFileTitle(String musicFileTitle) {
        this.musicFileTitle = musicFileTitle;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }
}
