/*
 * Holds a geographic point as nullable latitude and longitude plus an isFake flag, which Gson
 * fills from the keys "lat", "lng" and "isFake". It converts the point to a Maps LatLng and to a
 * WKT-style POINT string.
 */
package com.fenmenex.bounty.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class LocationModel {

    @SerializedName("isFake")
    public boolean isFake = true;

    @SerializedName("lng")
    public Double longitude;

    @SerializedName("lat")
    public Double latitude;

    public LocationModel() {
    }

    public LatLng getLatLng() {
        // Both coordinates must be non-null, because unboxing a null Double here throws
        // NullPointerException.
        return new LatLng(latitude, longitude);
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public boolean isFake() {
        return false;
    }

    public void setFake(boolean fake) {
        this.isFake = fake;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public LocationModel(Double latitude, Double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LocationModel(Double latitude, Double longitude, boolean isFake) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.isFake = isFake;
    }

    @NonNull
    @Override
    public String toString() {
        String result = null;
        if (latitude != null && longitude != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Longitude comes first: latitude 52.5 and longitude 13.4 give "POINT (13.4 52.5)".
            stringBuilder
                    .append("POINT (")
                    .append(longitude)
                    .append(" ")
                    .append(latitude)
                    .append(")");
            result = stringBuilder.toString();
        }
        return result;
    }
}
