package phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Where the phone is: {@link #at} gives the location provider a fix there, and, as this Geocoder
 * shadow (registered in robolectric.properties), names the places a run was at, as a phone's
 * Geocoder does. Robolectric's own Geocoder names nothing unless set on the very instance asked.
 * The places hold for the test (the application) that gave them.
 */
@Implements(Geocoder.class)
public class Place {
    private static Object owner;
    private static final List<Address> places = new ArrayList<>();

    public static synchronized void at(double latitude, double longitude, String city) {
        Context app = RuntimeEnvironment.getApplication();
        if (owner != app) {
            places.clear();
            owner = app;
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(city);
        address.setAddressLine(0, city);
        places.add(address);

        // The app keeps one GpsUtils for the process, holding the context of the application that asked first;
        // this test's application (its location provider) is the phone now. It is made here, not left to the
        // next caller, which may be a late call from an earlier test's screen holding that test's application.
        try {
            Class<?> utils = Class.forName("com.valrenor.freefit.module.home.util.GpsUtils");
            java.lang.reflect.Field gps = utils.getDeclaredField("instance");
            gps.setAccessible(true);
            java.lang.reflect.Constructor<?> make = utils.getDeclaredConstructor(Context.class);
            make.setAccessible(true);
            gps.set(null, make.newInstance(app));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The given places within about 10 km of the point, nearest first. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return near(latitude, longitude, maxResults);
    }

    private static synchronized List<Address> near(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (owner != RuntimeEnvironment.getApplication()) return found;
        for (Address a : places) {
            if (Math.abs(a.getLatitude() - latitude) < 0.1 && Math.abs(a.getLongitude() - longitude) < 0.1) found.add(a);
        }
        found.sort((a, b) -> Double.compare(
                Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude),
                Math.hypot(b.getLatitude() - latitude, b.getLongitude() - longitude)));
        return found.subList(0, Math.min(maxResults, found.size()));
    }
}
