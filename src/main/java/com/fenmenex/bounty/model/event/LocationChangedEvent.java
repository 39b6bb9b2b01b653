/*
 * Carries a location update: the Location object plus separately passed latitude, longitude,
 * provider name and a mock-provider flag.
 */
package com.fenmenex.bounty.model.event;

import android.location.Location;

public class LocationChangedEvent {

    /**
     * All fields are public and mutable, so any holder can change them after construction.
     */
    public boolean isFromMockProvider;
    public double latitude;
    public Location location;
    public double longitude;
    public String provider;

    /**
     * Coordinates and provider are taken as passed rather than read from location, so they can
     * differ from it, and location itself may be null.
     */
    public LocationChangedEvent(Location location, double latitude, double longitude, String provider, boolean isFromMockProvider) {
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.provider = provider;
        this.isFromMockProvider = isFromMockProvider;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public Location getLocation() {
        return this.location;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getProvider() {
        return this.provider;
    }

    public boolean isFromMockProvider() {
        return this.isFromMockProvider;
    }
}
