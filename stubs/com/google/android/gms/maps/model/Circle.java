// Stand-in for play-services-maps' Circle (Play services can't run here): a circle of the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle {

    private final GoogleMap map;
    private boolean visible;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        visible = options.isVisible();
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() { map.onRemoved(this); }
}
