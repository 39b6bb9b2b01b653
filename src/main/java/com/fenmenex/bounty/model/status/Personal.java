/*
 * Gson-mapped account status flags and counters, with an active submission that may be null.
 * Boolean accessors read the flags, and hasActiveSubmission derives presence from a null check.
 * Some fields have setters while others can only be set through their public fields, as the parcel
 * reader does.
 */
package com.fenmenex.bounty.model.status;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.SubmissionModel;

public class Personal {

    //region Fields
    @SerializedName("is_c2c_visible")
    public boolean isC2CVisible;
    @SerializedName("force_phone_number_verification")
    public boolean forcePhoneNumberVerification;
    /**
     * Null means no active submission. Gson builds the object with the no-arg constructor, so this
     * initial null stays when the key is absent.
     */
    @SerializedName("active_submission")
    public SubmissionModel activeSubmission = null;
    @SerializedName("is_referral_friends_visible")
    public boolean isReferralFriendsVisible;
    @SerializedName("is_leaderboard_visible")
    public boolean isLeaderboardVisible;
    @SerializedName("is_identity_verified")
    public boolean isIdentityVerified;
    @SerializedName("country_support_url")
    public String countrySupportUrl;
    @SerializedName("is_blocked")
    public boolean isBlocked;
    @SerializedName("unread_notification_count")
    public int unreadNotificationCount = 0;
    @SerializedName("is_identity_verification_visible")
    public boolean isIdentityVerificationVisible;
    /**
     * Named without the is prefix; its accessor is isCountrySupport, which the parcel writer
     * calls.
     */
    @SerializedName("country_support")
    public boolean countrySupport;
    //endregion Fields

    //region Constructor
    public Personal() {}
    //endregion Constructor

    //region Boolean
    public boolean hasActiveSubmission() {
        // True for any non-null submission, whatever its contents.
        return activeSubmission != null;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isC2CVisible() {
        return isC2CVisible;
    }

    public boolean isCountrySupport() {
        return countrySupport;
    }

    public boolean isForcePhoneNumberVerification() {
        return forcePhoneNumberVerification;
    }

    public boolean isIdentityVerificationVisible() {
        return isIdentityVerificationVisible;
    }

    public boolean isIdentityVerified() {
        return isIdentityVerified;
    }

    public boolean isLeaderboardVisible() {
        return isLeaderboardVisible;
    }

    public boolean isReferralFriendsVisible() {
        return isReferralFriendsVisible;
    }
    //endregion Boolean

    //region Getters
    public String getCountrySupportUrl() {
        return countrySupportUrl;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }
    //endregion Getters

    //region Setters
    public void setBlocked(boolean blocked) {
        // The setter parameters drop the is prefix but assign the is-prefixed fields.
        isBlocked = blocked;
    }

    public void setC2CVisible(boolean c2CVisible) {
        isC2CVisible = c2CVisible;
    }

    public void setForcePhoneNumberVerification(boolean forcePhoneNumberVerification) {
        this.forcePhoneNumberVerification = forcePhoneNumberVerification;
    }

    public void setIdentityVerified(boolean identityVerified) {
        isIdentityVerified = identityVerified;
    }

    public void setLeaderboardVisible(boolean leaderboardVisible) {
        isLeaderboardVisible = leaderboardVisible;
    }

    public void setReferralFriendsVisible(boolean referralFriendsVisible) {
        isReferralFriendsVisible = referralFriendsVisible;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }
    //endregion Setters
}
