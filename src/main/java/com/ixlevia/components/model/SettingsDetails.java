/*
 * Carries the user's settings row as public fields set one by one. Most values are text, while the
 * two training values are plain ints that stay 0 until their setters run.
 */
package com.ixlevia.components.model;

/**
 * The user's settings, a row of settingsdetails.
 */
public class SettingsDetails {

    /**
     * Boxed and null until setSettingsId runs.
     */
    public Long settingsId;
    public String gender;
    public String dob;
    public int trainingRest;
    public String muteAll;
    public String muteVoiceGuide;
    public String muteCouchTips;
    public int trainingStart;
    public String heightCm;
    /**
     * The onboarding keeps the picked hour as String.valueOf(hourOfDay), unpadded: a reminder
     * picked at 7:05 gives "7" for the hour and "5" for notificationMin.
     */
    public String notificationHr;
    public String notificationMin;

    public void setSettingsId(long settingsId) {
        this.settingsId = settingsId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setTrainingRest(int trainingRest) {
        this.trainingRest = trainingRest;
    }

    public void setMuteAll(String muteAll) {
        this.muteAll = muteAll;
    }

    public void setMuteVoiceGuide(String muteVoiceGuide) {
        this.muteVoiceGuide = muteVoiceGuide;
    }

    public void setMuteCouchTips(String muteCouchTips) {
        this.muteCouchTips = muteCouchTips;
    }

    public void setTrainingStart(int trainingStart) {
        this.trainingStart = trainingStart;
    }

    public void setHeightCm(String heightCm) {
        this.heightCm = heightCm;
    }

    public void setNotificationHr(String notificationHr) {
        this.notificationHr = notificationHr;
    }

    public void setNotificationMin(String notificationMin) {
        this.notificationMin = notificationMin;
    }

    public String getHeightCm() {
        return heightCm;
    }
}
