package com.fenmenex.bounty.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * An error with one message to show as it is.
 */
public class SingleErrorModel extends ErrorModel {

    @SerializedName("error")
    public String errorMessage;

    public SingleErrorModel() {
    }

    public SingleErrorModel(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
