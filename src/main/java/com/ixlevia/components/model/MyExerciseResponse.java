/*
 * Gson model for one exercise entry: eleven String fields, each bound by @SerializedName to the
 * JSON key of the same name, filled either by Gson or by the constructor, with plain getters and
 * setters. MyExerciseTopicList and MyMenuExerciseDetailsList both hold lists of this type, so
 * changing a key here affects both payloads.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

public class MyExerciseResponse {

    /**
     * Left null after Gson parsing when the JSON lacks the key, like every field here.
     */
    @SerializedName("menu_id")
    public String menu_id;
    @SerializedName("menu_name")
    public String menu_name;
    @SerializedName("tips")
    public String tips;
    @SerializedName("youtube_url")
    public String youtube_url;
    /**
     * Kept as text rather than a boolean, so callers must interpret the string themselves.
     */
    @SerializedName("is_each_side_to_perform")
    public String is_each_side_to_perform;
    @SerializedName("warnings")
    public String warnings;
    @SerializedName("display_id")
    public String display_id;
    @SerializedName("menu_icon")
    public String menu_icon;
    @SerializedName("introduction")
    public String introduction;
    /**
     * Also text: compared as strings, "10" sorts before "9", so parse it before ordering entries
     * numerically.
     */
    @SerializedName("order")
    public String order;
    @SerializedName("parent_id")
    public String parent_id;

    /**
     * Takes all eleven values in field order; every parameter is a String, so swapped arguments
     * still compile and land in the wrong field.
     */
    public MyExerciseResponse(String menu_id, String menu_name, String tips, String youtube_url, String is_each_side_to_perform, String warnings, String display_id, String menu_icon,
                              String introduction, String order, String parent_id) {
        this.menu_id = menu_id;
        this.menu_name = menu_name;
        this.tips = tips;
        this.youtube_url = youtube_url;
        this.is_each_side_to_perform = is_each_side_to_perform;
        this.warnings = warnings;
        this.display_id = display_id;
        this.menu_icon = menu_icon;
        this.introduction = introduction;
        this.order = order;
        this.parent_id = parent_id;

    }

    /**
     * The getters and setters below only read or replace one field each, with no null checks or
     * conversion.
     */
    public String getDisplay_id() {
        return display_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIs_each_side_to_perform() {
        return is_each_side_to_perform;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getOrder() {
        return order;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getTips() {
        return tips;
    }

    public String getWarnings() {
        return warnings;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_each_side_to_perform(String is_each_side_to_perform) {
        this.is_each_side_to_perform = is_each_side_to_perform;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }
}
