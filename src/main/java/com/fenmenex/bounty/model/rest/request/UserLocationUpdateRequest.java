package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;

/**
 * Written as {"user": {"location": ...}}. The LocationModel's mapped fields form the inner object.
 */
public class UserLocationUpdateRequest {
    @SerializedName("user")
    public User user;

    public class User {
        @SerializedName("location")
        public LocationModel locationModel;

        public User(LocationModel locationModel) {
            this.locationModel = locationModel;
        }
    }

    public UserLocationUpdateRequest(LocationModel locationModel) {
        this.user = new User(locationModel);
    }

}
