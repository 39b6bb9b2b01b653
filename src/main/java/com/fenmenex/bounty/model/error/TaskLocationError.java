package com.fenmenex.bounty.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * A task started too far from its location; radius is the distance allowed.
 */
public class TaskLocationError extends ErrorModel {

    @SerializedName("radius")
    public Double radius;

    public TaskLocationError() {
    }

    public TaskLocationError(Double radius) {
        this.radius = radius;
    }

    public Double getRadius() {
        return radius;
    }
}
