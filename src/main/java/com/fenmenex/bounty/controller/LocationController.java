package com.fenmenex.bounty.controller;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's last known location (set by BountyLocationService and the maps; sent by BountyClient
 * as Geo-Location) and the last map viewport.
 */
@Singleton
public class LocationController {

    public LocationModel location;
    public LatLng northeast;
    public LatLng southwest;
    public LatLng center;
    public float zoom;

    @Inject
    public LocationController() {
    }

    /**
     * (0, 0) while no location is known; the maps read that as "no stored point".
     */
    public LatLng getLatLng() {
        return location == null ? new LatLng(0, 0) : location.getLatLng();
    }

    public LatLng getLastLatLng() {
        return getLatLng();
    }

    public LatLng getLastLocation() {
        return getLatLng();
    }

    public LatLng getCurrentLocation() {
        return getLatLng();
    }

    /**
     * The distance from the known location in kilometres, as FormatUtil.formatDistanceKm writes it;
     * empty while no location is known.
     */
    public String distanceTo(LatLng position) {
        LatLng current = getLatLng();
        if (location == null || position == null) {
            return "";
        }
        float[] meters = new float[1];
        Location.distanceBetween(current.latitude, current.longitude, position.latitude, position.longitude, meters);
        return FormatUtil.formatDistanceKm(meters[0] / 1000.0);
    }
}
