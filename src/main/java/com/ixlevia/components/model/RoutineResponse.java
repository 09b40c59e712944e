/*
 * Gson model for a routine with five String fields bound to same-named JSON keys. Neither
 * constructor sets all of them: one fills only uid, the other the four routine fields, so the rest
 * stay null until a setter or Gson fills them.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

public class RoutineResponse {

    @SerializedName("uid")
    public String uid;

    @SerializedName("routine_id")
    public String routine_id;

    @SerializedName("routine_name")
    public String routine_name;

    @SerializedName("routine_info")
    public String routine_info;

    /**
     * The JSON key is creater_id; changing the annotation string changes which key Gson reads and
     * writes.
     */
    @SerializedName("creater_id")
    public String creater_id;

    public RoutineResponse(String uid) {
        this.uid = uid;
    }

    public String getCreater_id() {
        return creater_id;
    }

    public String getRoutine_id() {
        return routine_id;
    }

    public String getRoutine_info() {
        return routine_info;
    }

    public String getRoutine_name() {
        return routine_name;
    }

    public String getUid() {
        return uid;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }

    public void setRoutine_id(String routine_id) {
        this.routine_id = routine_id;
    }

    public void setRoutine_info(String routine_info) {
        this.routine_info = routine_info;
    }

    public void setRoutine_name(String routine_name) {
        this.routine_name = routine_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves uid null; use the single-argument constructor or setUid when it is needed.
     */
    public RoutineResponse(String routine_id, String routine_name, String routine_info, String creater_id) {
        this.routine_id = routine_id;
        this.routine_name = routine_name;
        this.routine_info = routine_info;
        this.creater_id = creater_id;
    }
}
