// Stand-in for play-services-maps' CameraUpdateFactory (Play services can't run here): builds the camera changes the app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> new CameraPosition(target, map.getCameraPosition().zoom, 0, 0));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, zoom, 0, 0));
    }

    /** The widest zoom that shows the bounds inside the map's viewport less the padding (in pixels) on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> new CameraPosition(bounds.getCenter(), Projection.zoomToFit(bounds,
                Math.max(1, map.viewportWidth() - 2 * padding), Math.max(1, map.viewportHeight() - 2 * padding)), 0, 0));
    }
}
