package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * called by SupportMapFragment with the map once its view exists.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
