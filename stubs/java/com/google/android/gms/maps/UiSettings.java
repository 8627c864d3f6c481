package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps (play-services-maps cannot draw a map without Google Play services):
 * the map's control settings.
 */
public class UiSettings {

    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
