/*
 * Holds one user's profile, sign-in data, scores, submission counts, and nested country, device,
 * location, balance, settings and active-submission models. Gson's @SerializedName ties each field
 * to its JSON key. UserModel$$Parcelable copies the same public fields, reading and assigning them
 * directly instead of through the accessors. The accessors simply pass values through, with two
 * exceptions: getFullName joins the names, and setCountryModel also copies the country's code and
 * id so the three country fields agree.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.SubmissionModel;

import java.util.Date;

public class UserModel {
    /**
     * Maps the JSON strings "male" and "female" to constants, while the gender field itself is
     * typed as String and holds the raw text.
     */
    public enum Gender {
        @SerializedName("male")
        MALE,
        @SerializedName("female")
        FEMALE,
    }

    /**
     * The names may be null; getFullName skips whichever part is null.
     */
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    /**
     * Replacing this through setCountryModel also refreshes countryCode and countryId, but
     * assigning the field directly leaves those two as they were.
     */
    @SerializedName("country")
    public CountryModel countryModel;

    @SerializedName("device")
    public DeviceModel deviceModel;

    @SerializedName("location")
    public LocationModel locationModel;

    @SerializedName("access_token")
    public String accessToken;

    /**
     * The four scores start at 0 for an object built by any constructor here, yet
     * UserModel$$Parcelable.read can still set them to null when the parcel marks them null.
     */
    @SerializedName("score")
    public Integer score = 0;

    @SerializedName("last_week_score")
    public Integer lastWeekScore = 0;

    @SerializedName("this_week_score")
    public Integer thisWeekScore = 0;

    @SerializedName("all_time_score")
    public Integer allTimeScore = 0;

    /**
     * countryId and countryCode are filled from countryModel by setCountryModel, but they can also
     * be changed on their own through their setters.
     */
    @SerializedName("country_id")
    public Integer countryId;

    @SerializedName("country_code")
    public String countryCode;

    /**
     * Unlike the scores, this starts as null until JSON or a setter supplies it, and the parcel
     * form stores it as a long.
     */
    @SerializedName("created_at")
    public Long createdAt;

    @SerializedName("ses")
    public String ses;

    @SerializedName("id")
    public Integer id;

    @SerializedName("email")
    public String emailAddress;

    @SerializedName("password")
    public String password;

    @SerializedName("fb_token")
    public String facebookAccessToken;

    @SerializedName("fb_id")
    public String facebookUserId;

    @SerializedName("birthdate")
    public Date birthdate;

    @SerializedName("ssn")
    public String ssn;

    @SerializedName("city")
    public String city;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("gender")
    public String gender;

    @SerializedName("profile_picture_url")
    public String photoURL;

    @SerializedName("referral_code")
    public String referralCode;

    @SerializedName("status_message")
    public String personalNote;

    @SerializedName("locale")
    public String locale;

    @SerializedName("district")
    public String district;

    @SerializedName("region")
    public String region;

    @SerializedName("rank")
    public Integer rank;

    @SerializedName("balance")
    public BalanceModel balance;

    /**
     * A primitive, so it defaults to false and is never null; the parcel form writes it as 1 or 0
     * with no null marker.
     */
    @SerializedName("is_identity_verified")
    public boolean isIdentityVerified;

    /**
     * The submission counts have no initializer, so they stay null when not supplied, and callers
     * that unbox them must check for null first.
     */
    @SerializedName("accepted_submissions_count")
    public Integer acceptedSubmissionCount;

    @SerializedName("active_submission")
    public SubmissionModel activeSubmission;

    @SerializedName("rejected_submissions_count")
    public Integer rejectedSubmissionCount;

    @SerializedName("uploading_submissions_count")
    public Integer uploadingSubmissionCount;

    @SerializedName("submitted_submissions_count")
    public Integer submittedSubmissionCount;

    @SerializedName("in_progress_submissions_count")
    public Integer inProgressSubmissionCount;

    @SerializedName("withdrawn_submissions_count")
    public Integer withdrawnSubmissionCount;

    @SerializedName("submission_count")
    public Integer submissionCount;

    @SerializedName("new_phone_number")
    public String newPhoneNumber;

    @SerializedName("settings")
    public UserSettingsModel userSettings;

    /**
     * Sets only the location; every other field keeps its default, which means null references, 0
     * scores and a false isIdentityVerified.
     */
    public UserModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    /**
     * Sets id, both names and rank; the other fields keep their defaults, such as 0 for the
     * scores.
     */
    public UserModel(Integer id, String firstName, String lastName, Integer rank) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.rank = rank;
    }

    /**
     * Used by UserModel$$Parcelable.read, which then assigns every parceled field. It is also the
     * constructor Gson uses, so the 0 score defaults survive keys missing from the JSON.
     */
    public UserModel() {}

    public Integer getAcceptedSubmissionCount() {
        return acceptedSubmissionCount;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public SubmissionModel getActiveSubmission() {
        return activeSubmission;
    }

    public Integer getAllTimeScore() {
        return allTimeScore;
    }

    public BalanceModel getBalance() {
        return balance;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public String getCity() {
        return city;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public CountryModel getCountryModel() {
        return countryModel;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Appends the first name, then a space and the last name, skipping null parts. Examples: "Ann"
     * and "Lee" give "Ann Lee", only "Ann" gives "Ann", only "Lee" gives " Lee" with a leading
     * space, and both null give an empty string, never null.
     */
    public String getFullName() {
        String fullName = "";
        if (getFirstName() != null) {
            fullName += getFirstName();
        }
        if (getLastName() != null) {
            fullName += " " + getLastName();
        }
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInProgressSubmissionCount() {
        return inProgressSubmissionCount;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getLastWeekScore() {
        return lastWeekScore;
    }

    public String getLocale() {
        return locale;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public String getNewPhoneNumber() {
        return newPhoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getPersonalNote() {
        return personalNote;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public Integer getRank() {
        return rank;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getRegion() {
        return region;
    }

    public Integer getRejectedSubmissionCount() {
        return rejectedSubmissionCount;
    }

    public Integer getScore() {
        return score;
    }

    public String getSes() {
        return ses;
    }

    public String getSsn() {
        return ssn;
    }

    public Integer getSubmissionCount() {
        return submissionCount;
    }

    public Integer getSubmittedSubmissionCount() {
        return submittedSubmissionCount;
    }

    public Integer getThisWeekScore() {
        return thisWeekScore;
    }

    public Integer getUploadingSubmissionCount() {
        return uploadingSubmissionCount;
    }

    public UserSettingsModel getUserSettings() {
        return userSettings;
    }

    public Integer getWithdrawnSubmissionCount() {
        return withdrawnSubmissionCount;
    }

    public boolean isIdentityVerified() {
        return isIdentityVerified;
    }

    public void setAcceptedSubmissionCount(Integer acceptedSubmissionCount) {
        this.acceptedSubmissionCount = acceptedSubmissionCount;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActiveSubmission(SubmissionModel activeSubmission) {
        this.activeSubmission = activeSubmission;
    }

    public void setBalance(BalanceModel balance) {
        this.balance = balance;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    /**
     * Keeps the three country fields consistent by copying code and id from the given country. A
     * null argument fails with NullPointerException at getCode, after countryModel has already
     * been set to null.
     */
    public void setCountryModel(CountryModel countryModel) {
        this.countryModel = countryModel;
        this.countryCode = countryModel.getCode();
        this.countryId = countryModel.getId();
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentityVerified(boolean identityVerified) {
        isIdentityVerified = identityVerified;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public void setNewPhoneNumber(String newPhoneNumber) {
        this.newPhoneNumber = newPhoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonalNote(String personalNote) {
        this.personalNote = personalNote;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Of the four scores, only score has a setter here; the other three change through their
     * public fields, JSON or the parcel read.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSes(String ses) {
        this.ses = ses;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * Of the submission counts, only this one and acceptedSubmissionCount have setters here.
     */
    public void setSubmissionCount(Integer submissionCount) {
        this.submissionCount = submissionCount;
    }

    public void setUserSettings(UserSettingsModel userSettings) {
        this.userSettings = userSettings;
    }
}
