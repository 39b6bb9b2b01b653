/*
 * Holds a label and a limit that Gson fills from the JSON keys label and limit; the parcel wrapper
 * sets the public fields directly rather than through the setters.
 */
package com.fenmenex.bounty.model.errorreport;

import com.google.gson.annotations.SerializedName;

public class ErrorReportDescriptionModel {
    @SerializedName("label") public String label;
    @SerializedName("limit") public ErrorReportLimitModel limit;

    public String getLabel() {
        return label;
    }

    public ErrorReportLimitModel getLimit() {
        return limit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLimit(ErrorReportLimitModel limit) {
        this.limit = limit;
    }
}
