/*
 * Gson fills dList from the JSON key daysList with DaysResponse entries; if the key is absent,
 * getdList returns null.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DaysListsDetailsList {
    @SerializedName("daysList")
    private ArrayList<DaysResponse> dList;

    public ArrayList<DaysResponse> getdList() {
        return dList;
    }

    public void setdList(ArrayList<DaysResponse> dList) {
        this.dList = dList;
    }
}
