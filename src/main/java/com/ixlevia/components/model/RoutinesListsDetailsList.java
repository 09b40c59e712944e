/*
 * Gson wrapper that reads the JSON array under routineList into RoutineResponse objects; the list
 * is null when the key is absent.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoutinesListsDetailsList {

    @SerializedName("routineList")
    private ArrayList<RoutineResponse> rList;

    public ArrayList<RoutineResponse> getrList() {
        return rList;
    }

    public void setrList(ArrayList<RoutineResponse> rList) {
        this.rList = rList;
    }
}
