package com.ixlevia.components.model;

/**
 * Time spent on one day, a point of the exercise-time chart.
 */
public class CustomTimeCountDetails {

    public String historyTimeSpent;
    public String historyDate;

    public void setHistoryTimeSpent(String historyTimeSpent) {
        this.historyTimeSpent = historyTimeSpent;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }
}
