package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * makes marker icons from drawable resources.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
