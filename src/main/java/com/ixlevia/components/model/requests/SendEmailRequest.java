/*
 * Gson request body with three public String fields sent under the keys appName, subject and
 * messageDetails, all set by the constructor, with no accessors.
 */
package com.ixlevia.components.model.requests;

import com.google.gson.annotations.SerializedName;

public class SendEmailRequest {

    @SerializedName("appName")
    public String appName;

    @SerializedName("subject")
    public String subject;

    @SerializedName("messageDetails")
    public String messageDetails;

    public SendEmailRequest(String appName, String subject, String messageDetails) {
        this.appName = appName;
        this.subject = subject;
        this.messageDetails = messageDetails;
    }
}
