// Stand-in for play-services-maps' UiSettings (Play services can't run here): the map's control switches, kept as plain flags.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControls = true, compass = true, myLocationButton = true, rotateGestures = true, scrollGestures = true,
            zoomGestures = true, tiltGestures = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = scrollGestures = zoomGestures = tiltGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
}
