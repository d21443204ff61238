// Stand-in for Google Play services (not served on Maven Central): the members the app calls. Play services count as not installed; locations come from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** The older API: answers from the same LocationManager, per client. */
public final class FusedLocationProviderApi {
    private FusedLocationProviderClient clientFor(GoogleApiClient client) {
        return LocationServices.getFusedLocationProviderClient(client.getContext());
    }

    public Location getLastLocation(GoogleApiClient client) {
        return clientFor(client).getLastLocation().getResult();
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        clientFor(client).request(request, listener, listener::onLocationChanged, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        clientFor(client).removeLocationUpdates(listener);
    }
}
