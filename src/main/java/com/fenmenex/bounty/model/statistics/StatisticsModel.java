/*
 * Gson-mapped statistics holding a first-name breakdown under "first_name" and an average age
 * under "average_age", with a no-arg constructor used by the parcel reader and a full one for
 * building by hand.
 */
package com.fenmenex.bounty.model.statistics;

import com.google.gson.annotations.SerializedName;

public class StatisticsModel {


    //region Fields
    @SerializedName("first_name")
    public FirstNameModel firstName;
    /**
     * Boxed Float so a missing or null age stays null; the parcel writer keeps that distinction
     * with its marker.
     */
    @SerializedName("average_age")
    public Float averageAge;
    //endregion Fields

    //region Getters
    public Float getAverageAge() {
        return averageAge;
    }

    public FirstNameModel getFirstName() {
        return firstName;
    }
    //endregion Getters

    //region Setters
    public void setAverageAge(Float averageAge) {
        this.averageAge = averageAge;
    }

    public void setFirstName(FirstNameModel firstName) {
        this.firstName = firstName;
    }
    //endregion Setters

    //region Constructor
    public StatisticsModel() {}

    public StatisticsModel(FirstNameModel firstName, Float averageAge) {
        this.firstName = firstName;
        this.averageAge = averageAge;
    }
    //endregion Constructor
}
