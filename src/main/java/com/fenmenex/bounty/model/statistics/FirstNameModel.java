package com.fenmenex.bounty.model.statistics;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the "man" and "woman" entries of the statistics JSON; Gson leaves either one null when its
 * key is missing.
 */
public class FirstNameModel {

    //region Fields
    @SerializedName("man")
    public ManModel man;
    @SerializedName("woman")
    public WomanModel woman;
    //endregion Fields

    //region Getters
    public ManModel getMan() {
        return man;
    }

    public WomanModel getWoman() {
        return woman;
    }
    //endregion Getters

    //region Setters
    public void setMan(ManModel man) {
        this.man = man;
    }

    public void setWoman(WomanModel woman) {
        this.woman = woman;
    }
    //endregion Setters

    //region Constructor
    public FirstNameModel() {}

    public FirstNameModel(ManModel man, WomanModel woman) {
        this.man = man;
        this.woman = woman;
    }
    //endregion Constructor
}
