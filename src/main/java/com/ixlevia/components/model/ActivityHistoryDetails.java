/*
 * Holds one row of workout history as plain public fields, filled one setter at a time by whoever
 * reads the row. Almost every value is kept as text, so callers parse numbers such as kcals or
 * seconds themselves. Only four columns have getters; the rest are read straight from the fields.
 */
package com.ixlevia.components.model;

/**
 * One finished workout, a row of activityhistory.
 */
public class ActivityHistoryDetails {

    /**
     * Boxed, so it stays null until setActivityHistoryId runs; that setter takes a primitive and
     * can never store null.
     */
    public Long activityHistoryId;
    /**
     * Matched as text against the calendar day's ISO form, so it must be yyyy-MM-dd for the report
     * filter to find the entry.
     */
    public String historyDate;
    public String historyDateTime;
    public String workoutName;
    public String kcals;
    public String timeSpentSecs;
    public String routineId;
    public String dayId;
    public String totalExercises;

    public void setActivityHistoryId(long activityHistoryId) {
        this.activityHistoryId = activityHistoryId;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public void setHistoryDateTime(String historyDateTime) {
        this.historyDateTime = historyDateTime;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public void setKcals(String kcals) {
        this.kcals = kcals;
    }

    public void setTimeSpentSecs(String timeSpentSecs) {
        this.timeSpentSecs = timeSpentSecs;
    }

    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setTotalExercises(String totalExercises) {
        this.totalExercises = totalExercises;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public String getKcals() {
        return kcals;
    }

    public String getTimeSpentSecs() {
        return timeSpentSecs;
    }

    public String getTotalExercises() {
        return totalExercises;
    }
}
