package com.fenmenex.bounty.model.error;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Error holding a status code and a raw body, mapped by Gson from "statusCode" and "body".
 * statusCode is a primitive, so a missing value becomes 0.
 */
public class UnknownErrorModel extends ErrorModel {

    @SerializedName("body")
    public String body;

    @SerializedName("statusCode")
    public int statusCode;

    /**
     * No args constructor for use in serialization
     */
    public UnknownErrorModel() {
    }

    /**
     * @return body
     */
    public String getBody() {
        return body;
    }

    /**
     * @return status code
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * sets the body
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * sets the status code
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return string representation in UnknownErrorModel
     */
    @NonNull
    @Override
    public String toString() {
        // A null body appears as 'null' between the quotes.
        return "UnknownErrorModel{" +
                "statusCode=" + statusCode +
                ", body='" + body + '\'' +
                '}';
    }

    /**
     * @param statusCode
     * @param body
     */
    public UnknownErrorModel(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
