/*
 * Holds one routine day as Gson maps it from JSON, each value a String under its snake_case key.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

public class DaysResponse {
    @SerializedName("day_name")
    public String day_name;
    @SerializedName("day_id")
    public String day_id;
    @SerializedName("routine_id")
    public String routine_id;
    /**
     * total_exercises is text, so it must be parsed before counting or comparing; as strings, '10'
     * sorts before '9'.
     */
    @SerializedName("total_exercises")
    public String total_exercises;
    @SerializedName("rid")
    public String rid;

    /**
     * Fills only rid, and the day fields stay null. Gson does not run either constructor when
     * parsing; it sets just the keys present.
     */
    public DaysResponse(String rid) {
        this.rid = rid;
    }

    /**
     * Fills the four day fields and leaves rid null, the reverse of the one-argument form.
     */
    public DaysResponse(String day_name, String day_id, String routine_id, String total_exercises) {
        this.day_name = day_name;
        this.day_id = day_id;
        this.routine_id = routine_id;
        this.total_exercises = total_exercises;
    }

    public String getDay_id() {
        return day_id;
    }

    public String getDay_name() {
        return day_name;
    }

    public String getRid() {
        return rid;
    }

    public String getRoutine_id() {
        return routine_id;
    }

    public String getTotal_exercises() {
        return total_exercises;
    }

    public void setDay_id(String day_id) {
        this.day_id = day_id;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoutine_id(String routine_id) {
        this.routine_id = routine_id;
    }

    public void setTotal_exercises(String total_exercises) {
        this.total_exercises = total_exercises;
    }
}
