// Stand-in for play-services-maps' Marker (Play services can't run here): a marker of the stand-in GoogleMap, holding what its
// MarkerOptions and setters give it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private float zIndex;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setZIndex(float zIndex) { this.zIndex = zIndex; }

    /**
     * Shows the info window even while the marker is hidden, unlike the real marker, which shows
     * it only when visible.
     */
    public void showInfoWindow() { map.showInfoWindow(this); }

    public boolean isInfoWindowShown() { return map.isInfoWindowShown(this); }

    public void remove() { map.onRemoved(this); }
}
