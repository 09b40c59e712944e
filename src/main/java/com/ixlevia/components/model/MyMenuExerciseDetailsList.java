/*
 * Gson wrapper reading exerciseDetailsList into the same MyExerciseResponse type the topic list
 * uses; null if the key is missing.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyMenuExerciseDetailsList {
    @SerializedName("exerciseDetailsList")
    private ArrayList<MyExerciseResponse> dList;

    public ArrayList<MyExerciseResponse> getdList() {
        return dList;
    }

    public void setdList(ArrayList<MyExerciseResponse> dList) {
        this.dList = dList;
    }
}
