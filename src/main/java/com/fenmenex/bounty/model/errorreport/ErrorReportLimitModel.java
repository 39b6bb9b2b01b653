package com.fenmenex.bounty.model.errorreport;

import com.google.gson.annotations.SerializedName;

/**
 * Length bounds of an error report's description. Either may be null when the JSON leaves it out.
 */
public class ErrorReportLimitModel {
    @SerializedName("min")
    public Integer min;

    @SerializedName("max")
    public Integer max;

    public ErrorReportLimitModel() {
    }

    public Integer getMin() {
        return min;
    }

    public Integer getMax() {
        return max;
    }
}
