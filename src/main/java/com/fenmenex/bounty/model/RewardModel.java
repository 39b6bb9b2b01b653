/*
 * Data holder that pairs a cash amount with nullable experience points, which Gson fills from
 * "cash" and "experience_point". With no constructor declared, RewardModel$$Parcelable.read uses
 * the implicit no-argument one.
 */
package com.fenmenex.bounty.model;

import com.google.gson.annotations.SerializedName;

public class RewardModel  {

    @SerializedName("cash")
    public CashModel cash;

    @SerializedName("experience_point")
    public Integer experiencePoint;

    public CashModel getCash() {
        return this.cash;
    }

    public Integer getExperiencePoint() {
        return this.experiencePoint;
    }

    public void setCash(CashModel cash) {
        this.cash = cash;
    }

    public void setExperiencePoint(Integer experiencePoint) {
        this.experiencePoint = experiencePoint;
    }

}
