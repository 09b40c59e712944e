/*
 * Gson wrapper whose single list is read from the JSON key exerciseTopicList; it stays null when
 * that key is absent.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyExerciseTopicList {

    @SerializedName("exerciseTopicList")
    private ArrayList<MyExerciseResponse> dList;

    public ArrayList<MyExerciseResponse> getdList() {
        return dList;
    }

    public void setdList(ArrayList<MyExerciseResponse> dList) {
        this.dList = dList;
    }
}
