package com.fenmenex.bounty.model.statistics;

import com.google.gson.annotations.SerializedName;

/**
 * Maps "first_name" and "count"; count stays 0 and firstName null when Gson finds no such key.
 * Same shape as WomanModel.
 */
public class ManModel {

    //region Fields
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("count")
    public int count;
    //endregion Fields

    //region Getters
    public int getCount() {
        return count;
    }

    public String getFirstName() {
        return firstName;
    }
    //endregion Getters

    //region Setters
    public void setCount(int count) {
        this.count = count;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    //endregion Setters

    //region Constructor
    public ManModel() {}

    public ManModel(String firstName, int count) {
        this.firstName = firstName;
        this.count = count;
    }
    //endregion Constructor
}
