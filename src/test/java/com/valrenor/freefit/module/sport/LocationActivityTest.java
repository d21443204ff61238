package com.valrenor.freefit.module.sport;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The location screen's Turn on asks Android for location.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void turnOnAsksForLocationWithoutBackgroundFirst() {
        // Android 11 and later refuse a request that names background location beside fine location.
        LocationActivity activity = screens.open(LocationActivity.class).get();
        activity.findViewById(R.id.location_turn_on).performClick();

        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
