package com.ixlevia.components.model;

import K4.b_2;

import java.util.ArrayList;

/**
 * Holds the list tagged "exerciseList"; it is null until set.
 */
public class ExerciseListsDetailsList {
    @b_2("exerciseList")
    private ArrayList<ExerciseResponse> exList;

    /**
     * Returns the stored list itself, so changes made through it show up here.
     */
    public ArrayList<ExerciseResponse> getExList() {
        return exList;
    }

    public void setExList(ArrayList<ExerciseResponse> exList) {
        this.exList = exList;
    }
}
