/*
 * Carries one weight entry as public fields, with the weight as text. The weight dialog's date
 * picker makes the entry's day as yyyy-MM-dd text and the same moment as epoch milliseconds, the
 * two forms weightDate and weightDateInMilliseconds hold.
 */
package com.ixlevia.components.model;

/**
 * One weight entry in pounds, a row of weightdetails.
 */
public class WeightDetails {

    public Long wId;
    public String weightLbs;
    public String weightDate;
    public long weightDateInMilliseconds;

    public void setwId(long wId) {
        this.wId = wId;
    }

    public void setWeightLbs(String weightLbs) {
        this.weightLbs = weightLbs;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public void setWeightDateInMilliseconds(long weightDateInMilliseconds) {
        this.weightDateInMilliseconds = weightDateInMilliseconds;
    }

    public String getWeightLbs() {
        return weightLbs;
    }
}
