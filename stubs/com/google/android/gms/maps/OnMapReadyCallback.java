// Stand-in for Google Maps (Play services, not served on Maven Central): the members the app calls; keeps what it is given.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
