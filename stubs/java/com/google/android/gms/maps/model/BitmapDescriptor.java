package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * names the drawable resource of a marker icon.
 */
public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
