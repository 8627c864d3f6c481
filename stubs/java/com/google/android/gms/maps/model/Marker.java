package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * a marker that the map keeps.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }
}
