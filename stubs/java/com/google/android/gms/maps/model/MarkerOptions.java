package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * where a marker stands, its title and its icon.
 */
public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String text) {
        title = text;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }
}
