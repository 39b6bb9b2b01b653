// Stand-in for play-services-maps' Projection (Play services can't run here): the visible region of a Web-Mercator camera of the map's viewport size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private static final double TILE = 256;
    private final VisibleRegion region;

    /**
     * The region ignores the camera's tilt and bearing, so it is always an upright box, unlike the
     * real map, where a tilted or rotated camera gives a skewed shape.
     */
    Projection(CameraPosition camera, int width, int height) {
        double world = TILE * Math.pow(2, camera.zoom);
        double halfLng = 180.0 * width / world;
        double y = mercatorY(camera.target.latitude), halfY = Math.PI * height / world;
        LatLng southwest = new LatLng(latitude(y - halfY), camera.target.longitude - halfLng);
        LatLng northeast = new LatLng(latitude(y + halfY), camera.target.longitude + halfLng);
        region = new VisibleRegion(southwest, new LatLng(southwest.latitude, northeast.longitude),
                new LatLng(northeast.latitude, southwest.longitude), northeast, new LatLngBounds(southwest, northeast));
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }

    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zoomX = lngSpan <= 0 ? 21 : log2(360.0 * width / (TILE * lngSpan));
        double zoomY = ySpan <= 0 ? 21 : log2(2 * Math.PI * height / (TILE * ySpan));
        return (float) Math.max(2, Math.min(21, Math.min(zoomX, zoomY)));
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
