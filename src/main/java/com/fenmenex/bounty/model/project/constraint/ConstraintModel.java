/*
 * Holds two optional radii that Gson maps from the JSON keys claim_radius and submission_radius; a
 * null field means the value was not given, and the accessors only get and set the fields.
 */
package com.fenmenex.bounty.model.project.constraint;

import com.google.gson.annotations.SerializedName;

public class ConstraintModel {
    @SerializedName("claim_radius")
    public Double claimRadius;
    @SerializedName("submission_radius")
    public Double submissionRadius;

    public Double getClaimRadius() {
        return claimRadius;
    }

    public Double getSubmissionRadius() {
        return submissionRadius;
    }

    public void setClaimRadius(Double claimRadius) {
        this.claimRadius = claimRadius;
    }

    public void setSubmissionRadius(Double submissionRadius) {
        this.submissionRadius = submissionRadius;
    }
}
