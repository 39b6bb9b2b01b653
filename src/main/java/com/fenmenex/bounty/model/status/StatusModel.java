/*
 * Holds the status response that Gson fills by the serialized names: system, force-update,
 * endpoint and personal sections plus an environment string.
 */
package com.fenmenex.bounty.model.status;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are public and have getters only. The parcel wrapper assigns them directly on read.
 */
public class StatusModel {

    @SerializedName("endpoints")
    public EndpointsModel endpointsModel;

    @SerializedName ("force_update")
    public ForceUpdateModel forceUpdateModel;

    @SerializedName("personal")
    public Personal personal;

    @SerializedName("system")
    public SystemModel systemModel;

    @SerializedName("environment")
    public String environment;

    public EndpointsModel getEndpointsModel() {
        return endpointsModel;
    }

    public ForceUpdateModel getForceUpdateModel() {
        return forceUpdateModel;
    }

    public Personal getPersonal() {
        return personal;
    }

    public SystemModel getSystemModel() {
        return systemModel;
    }

    public String getEnvironment() {
        return environment;
    }
}
