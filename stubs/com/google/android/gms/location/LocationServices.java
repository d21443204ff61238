// Stand-in for Google Play services (not served on Maven Central): the members the app calls. Play services count as not installed; locations come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.Map;
import java.util.WeakHashMap;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    private static final Map<Context, FusedLocationProviderClient> CLIENTS = new WeakHashMap<>();

    public static synchronized FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return CLIENTS.computeIfAbsent(context.getApplicationContext(), FusedLocationProviderClient::new);
    }
}
