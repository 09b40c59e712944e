/*
 * Gson fills exList from the JSON key exerciseList with ExerciseResponse entries; if the key is
 * absent, getExList returns null.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExerciseListsDetailsList {
    @SerializedName("exerciseList")
    private ArrayList<ExerciseResponse> exList;

    public ArrayList<ExerciseResponse> getExList() {
        return exList;
    }

    public void setExList(ArrayList<ExerciseResponse> exList) {
        this.exList = exList;
    }
}
