/*
 * Holds one exercise entry as Gson maps it from JSON, each value a String under its snake_case
 * key. Its three constructors fill different subsets: rid and did, day_id alone, or all twenty-two
 * fields. The fields mirror the base fields of ExerciseDetails, except that rid and did exist only
 * here and exDetailsId and recordStatus exist only there.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

public class ExerciseResponse {
    @SerializedName("rid")
    public String rid;
    @SerializedName("did")
    public String did;
    @SerializedName("routine_id")
    public String routine_id;
    @SerializedName("day_id")
    public String day_id;
    @SerializedName("exercise_id")
    public String exercise_id;
    @SerializedName("reps")
    public String reps;
    /**
     * The JSON key is_each_side_to_perform maps to isEachSide, the one field whose Java name
     * differs from its key.
     */
    @SerializedName("is_each_side_to_perform")
    public String isEachSide;
    @SerializedName("sets")
    public String sets;
    @SerializedName("time_perset")
    public String time_perset;
    @SerializedName("calorie_burn")
    public String calorie_burn;
    @SerializedName("resttime_perset")
    public String resttime_perset;
    @SerializedName("resttime_afterex")
    public String resttime_afterex;
    /**
     * order is text, so comparing two values as strings puts '10' before '2'.
     */
    @SerializedName("order")
    public String order;
    @SerializedName("menu_name")
    public String menu_name;
    @SerializedName("tips")
    public String tips;
    @SerializedName("youtube_url")
    public String youtube_url;
    @SerializedName("warnings")
    public String warnings;
    @SerializedName("display_id")
    public String display_id;
    @SerializedName("visibility")
    public String visibility;
    /**
     * for_date is text; any date comparison relies on every source using one sortable format.
     */
    @SerializedName("for_date")
    public String for_date;
    @SerializedName("menu_icon")
    public String menu_icon;
    @SerializedName("day_name")
    public String day_name;

    /**
     * Gson does not run these constructors when parsing, since none takes no arguments; it
     * allocates the object and sets only the keys present in the JSON.
     */
    public ExerciseResponse(String rid, String did) {
        this.rid = rid;
        this.did = did;
    }

    /**
     * Takes every field in declaration order; adjacent String parameters can be swapped without a
     * compile error.
     */
    public ExerciseResponse(String rid, String did, String routine_id, String day_id, String exercise_id, String reps, String isEachSide, String sets, String time_perset, String calorie_burn, String resttime_perset, String resttime_afterex, String order, String menu_name, String tips, String youtube_url, String warnings, String display_id, String visibility, String for_date, String menu_icon, String day_name) {
        this.rid = rid;
        this.did = did;
        this.routine_id = routine_id;
        this.day_id = day_id;
        this.exercise_id = exercise_id;
        this.reps = reps;
        this.isEachSide = isEachSide;
        this.sets = sets;
        this.time_perset = time_perset;
        this.calorie_burn = calorie_burn;
        this.resttime_perset = resttime_perset;
        this.resttime_afterex = resttime_afterex;
        this.order = order;
        this.menu_name = menu_name;
        this.tips = tips;
        this.youtube_url = youtube_url;
        this.warnings = warnings;
        this.display_id = display_id;
        this.visibility = visibility;
        this.for_date = for_date;
        this.menu_icon = menu_icon;
        this.day_name = day_name;
    }

    /**
     * Fills only day_id; every other field stays null.
     */
    public ExerciseResponse(String day_id) {
        this.day_id = day_id;
    }

    /**
     * Getters return fields as parsed; a key that is missing from the JSON, or null there, comes
     * back null.
     */
    public String getCalorie_burn() {
        return calorie_burn;
    }

    /**
     * day_id is set by every constructor except the two-argument one.
     */
    public String getDay_id() {
        return day_id;
    }

    public String getDay_name() {
        return day_name;
    }

    public String getDid() {
        return did;
    }

    public String getDisplay_id() {
        return display_id;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public String getFor_date() {
        return for_date;
    }

    public String getIsEachSide() {
        return isEachSide;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Text as parsed; Integer.parseInt on it throws NumberFormatException when the value is not a
     * plain number.
     */
    public String getReps() {
        return reps;
    }

    public String getResttime_afterex() {
        return resttime_afterex;
    }

    public String getResttime_perset() {
        return resttime_perset;
    }

    public String getRid() {
        return rid;
    }

    public String getRoutine_id() {
        return routine_id;
    }

    public String getSets() {
        return sets;
    }

    public String getTime_perset() {
        return time_perset;
    }

    public String getTips() {
        return tips;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWarnings() {
        return warnings;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setCalorie_burn(String calorie_burn) {
        this.calorie_burn = calorie_burn;
    }

    public void setDay_id(String day_id) {
        this.day_id = day_id;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setFor_date(String for_date) {
        this.for_date = for_date;
    }

    /**
     * Serialized under is_each_side_to_perform, not isEachSide.
     */
    public void setIsEachSide(String isEachSide) {
        this.isEachSide = isEachSide;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setResttime_afterex(String resttime_afterex) {
        this.resttime_afterex = resttime_afterex;
    }

    public void setResttime_perset(String resttime_perset) {
        this.resttime_perset = resttime_perset;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Changing routine_id or day_id leaves day_name and the other fields as they were; nothing
     * keeps them in step.
     */
    public void setRoutine_id(String routine_id) {
        this.routine_id = routine_id;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setTime_perset(String time_perset) {
        this.time_perset = time_perset;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    /**
     * Stored as given; no link format is checked or rewritten here.
     */
    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }
}
