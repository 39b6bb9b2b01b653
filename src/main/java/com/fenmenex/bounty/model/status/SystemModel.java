/*
 * Carries system values that Gson reads from the server: a nullable distance difference, the time,
 * and an OTP wait that starts at 3 and can be returned in milliseconds.
 */
package com.fenmenex.bounty.model.status;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SystemModel {

    @SerializedName("dist_diff")
    public Double distanceDifference;
    @SerializedName ("otp_too_many_requests_time")
    public double otpTooManyRequestsTime = 3;
    @SerializedName("time")
    public Date systemTime;

    public Double getDistanceDifference() {
        return distanceDifference;
    }

    public double getOtpTooManyRequestsTime() {
        return otpTooManyRequestsTime;
    }

    /**
     * Treats the stored value as minutes. For example, 3 gives 3*60*1000 = 180000 and 1.5 gives
     * 90000. The int cast drops fractions of a millisecond, and above about 35791 minutes it
     * clamps to Integer.MAX_VALUE.
     */
    public int getOtpTooManyRequestsTimeInMillis() {
        return (int)(otpTooManyRequestsTime * 60 * 1000);
    }

    public Date getSystemTime() {
        return systemTime;
    }

    public void setDistanceDifference(Double distanceDifference) {
        this.distanceDifference = distanceDifference;
    }

    public void setOtpTooManyRequestsTime(double otpTooManyRequestsTime) {
        this.otpTooManyRequestsTime = otpTooManyRequestsTime;
    }

    public void setSystemTime(Date systemTime) {
        this.systemTime = systemTime;
    }
}
