/*
 * Extends ObsalioUser with a public no-argument constructor and nine setters for profile values
 * such as submission counts, score, region and sign-up date. Each setter takes an argument
 * annotated @Nullable, so callers may pass null.
 */
package com.fenmenex.bounty.model.user;

import androidx.annotation.Nullable;

import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import java.util.Date;

public class ObsalioUserModel extends ObsalioUser {
    public ObsalioUserModel() {
    }

    /**
     * Every setter here has the same body: it passes its argument to Optional.fromNullable, the
     * factory meant for values that may be null.
     */
    public void setAcceptedSubmissionCount(@Nullable Integer value) {
        Optional.fromNullable(value);
    }

    public void setIsIdentityVerified(@Nullable Boolean value) {
        Optional.fromNullable(value);
    }

    public void setPhone(@Nullable String value) {
        Optional.fromNullable(value);
    }

    public void setRegion(@Nullable String value) {
        Optional.fromNullable(value);
    }

    public void setRejectedSubmissionCount(@Nullable Integer value) {
        Optional.fromNullable(value);
    }

    public void setScore(@Nullable Integer value) {
        Optional.fromNullable(value);
    }

    public void setSes(@Nullable String value) {
        Optional.fromNullable(value);
    }

    public void setSignedUp(@Nullable Date value) {
        Optional.fromNullable(value);
    }

    public void setSubmittedSubmissionCount(@Nullable Integer value) {
        Optional.fromNullable(value);
    }
}
