package com.fenmenex.bounty.model.error;

/**
 * Field-less error; the parcel reader builds it through this no-args constructor.
 */
public class SubmissionNullError extends ErrorModel {

    /**
     * No args constructor for use in serialization
     */
    public SubmissionNullError() {
    }
}
