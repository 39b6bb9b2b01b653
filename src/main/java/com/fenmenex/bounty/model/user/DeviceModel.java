/*
 * Holds the device and install details sent as JSON, with Gson mapping each public field to the
 * snake_case key in its @SerializedName. DeviceModel$$Parcelable carries it between Android
 * components and reads and writes the fields directly rather than through these accessors. Every
 * field is a nullable reference, including isRooted as a boxed Boolean, so null means the value
 * was not set.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;

public class DeviceModel {
    @SerializedName("id") public String id;
    @SerializedName("advertiser_id") public String advertiserId;
    @SerializedName("firebase_token") public String firebaseToken;
    /**
     * Defaults to "ANDROID" only for the no-argument and id-only constructors; Gson builds through
     * the no-argument one, so JSON without a platform key keeps this value, while the full
     * constructor replaces it, even with null.
     */
    @SerializedName("platform") public String platform = "ANDROID";
    @SerializedName("vendor") public String vendor;
    @SerializedName("model") public String model;
    @SerializedName("os_version") public String osVersion;
    @SerializedName("app_version") public String appVersion;
    @SerializedName("sim_operator") public String simOperator;
    @SerializedName("screen_density") public String screenDensity;
    @SerializedName("screen_dimensions") public String screenDimensions;
    @SerializedName("language") public String language;
    /**
     * Boxed so it can stay null; its accessors are named getRooted and setRooted rather than after
     * the field.
     */
    @SerializedName("is_rooted") public Boolean isRooted;

    /**
     * Needed by DeviceModel$$Parcelable.read, which creates an empty instance and then fills each
     * field from the parcel.
     */
    public DeviceModel() {
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public Boolean getRooted() {
        return isRooted;
    }

    public String getScreenDensity() {
        return screenDensity;
    }

    public String getScreenDimensions() {
        return screenDimensions;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public String getVendor() {
        return vendor;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRooted(Boolean rooted) {
        isRooted = rooted;
    }

    public void setScreenDensity(String screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setScreenDimensions(String screenDimensions) {
        this.screenDimensions = screenDimensions;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Sets only the id; every other field stays null except platform, which keeps its default.
     */
    public DeviceModel(String id) {
        this.id = id;
    }

    /**
     * Takes the fields in declaration order, which differs from the parcel order, and passing null
     * for platform leaves it null.
     */
    public DeviceModel(String id, String advertiserId, String firebaseToken, String platform, String vendor, String model, String osVersion, String appVersion, String simOperator, String screenDensity, String screenDimensions, String language, Boolean isRooted) {
        this.id = id;
        this.advertiserId = advertiserId;
        this.firebaseToken = firebaseToken;
        this.platform = platform;
        this.vendor = vendor;
        this.model = model;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.simOperator = simOperator;
        this.screenDensity = screenDensity;
        this.screenDimensions = screenDimensions;
        this.language = language;
        this.isRooted = isRooted;
    }
}
