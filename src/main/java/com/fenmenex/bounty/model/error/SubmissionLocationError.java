package com.fenmenex.bounty.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error carrying a radius, mapped by Gson from "radius". It is a Double, so a missing radius stays
 * null.
 */
public class SubmissionLocationError extends ErrorModel {

    @SerializedName("radius")
    public Double radius;

    /**
     * No args constructor for use in serialization
     */
    public SubmissionLocationError() {
    }

    /**
     * @return radius
     */
    public Double getRadius() {
        return radius;
    }

    /**
     * sets the radius
     */
    public void setRadiusModel(Double radius) {
        // Accepts null, which the parcel wrapper writes as a -1 flag.
        this.radius = radius;
    }

    /**
     * @param radius
     */
    public SubmissionLocationError(Double radius) {
        this.radius = radius;
    }
}
