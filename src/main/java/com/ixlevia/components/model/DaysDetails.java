/*
 * Carries one day of a routine as public text fields, set one by one from a daysdetails row. The
 * custom-day menu reads the name and the three ids to rename or delete the day.
 */
package com.ixlevia.components.model;

/**
 * One day of a routine, a row of daysdetails.
 */
public class DaysDetails {

    /**
     * The row's _id; rename and delete address the daysdetails row by this value alone.
     */
    public Long dId;
    public String dayName;
    /**
     * Together with routineId this picks the day's rows in exercisedetails; the custom days the
     * menu edits are those loaded for routine "1000000".
     */
    public String dayId;
    public String routineId;
    public String totalCount;
    public String breakDayCompleteStatus;
    public String tempTotalCount;
    public String tempCompletedCount;

    public void setdId(long dId) {
        this.dId = dId;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setBreakDayCompleteStatus(String breakDayCompleteStatus) {
        this.breakDayCompleteStatus = breakDayCompleteStatus;
    }

    public void setTempTotalCount(String tempTotalCount) {
        this.tempTotalCount = tempTotalCount;
    }

    public void setTempCompletedCount(String tempCompletedCount) {
        this.tempCompletedCount = tempCompletedCount;
    }

    public String getTempTotalCount() {
        return tempTotalCount;
    }

    public String getTempCompletedCount() {
        return tempCompletedCount;
    }
}
