/*
 * Carries one catalogue row, either a category or an exercise, as public fields set one by one.
 * Every column but ciId is text, so ids, order and flags are compared or parsed by the caller.
 * Only menuName has a getter.
 */
package com.ixlevia.components.model;

/**
 * A category (parentId 0) or an exercise of the catalogue, a row of menudetails.
 */
public class MenuExerciseDetails {

    /**
     * Boxed and null until setCiId runs; the setter takes a primitive long.
     */
    public Long ciId;
    public String menuId;
    public String menuName;
    public String tips;
    public String youtubeUrl;
    public String warnings;
    public String displayId;
    public String menuIcon;
    public String introduction;
    public String rowOrder;
    /**
     * Text, so a category is marked by the string "0", not by the number, and must be compared as
     * a string.
     */
    public String parentId;
    public String isBothSide;

    public void setCiId(long ciId) {
        this.ciId = ciId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setRowOrder(String rowOrder) {
        this.rowOrder = rowOrder;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setIsBothSide(String isBothSide) {
        this.isBothSide = isBothSide;
    }

    public String getMenuName() {
        return menuName;
    }
}
