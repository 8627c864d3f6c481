package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * a line that the map keeps.
 */
public final class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }
}
