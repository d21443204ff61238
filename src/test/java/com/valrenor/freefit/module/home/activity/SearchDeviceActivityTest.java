package com.valrenor.freefit.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import watch.StandInWatch;
import watch.WatchOverShadows;

@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void forgetTheWatch() {
        MeSetup.unbindWatch();
    }

    @Test
    public void aScanFindsTheWatchAndTheActivityBindsIt() throws Exception {
        StandInWatch watch = new StandInWatch("C0:11:22:33:44:99", "FF Watch");
        SearchDeviceActivity activity = scanWith(watch);
        RecyclerView list = activity.findViewById(R.id.rvDevice);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tvConnect).performClick();
        MeSetup.await(activity::isFinishing);

        assertTrue(FirBluetoothManager.getInstance().getDevice(watch.address).isConnected());
        assertEquals(watch.address, Hawk.get("DEVICE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aHeadsetNearbyIsNotListedBesideTheWatch() throws Exception {
        // The headset advertises its battery service, the LE general discoverable flag and its name.
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:66:01");
        byte[] advertisement = {3, 0x03, 0x0F, 0x18, 2, 0x01, 0x02, 8, 0x09, 'H', 'e', 'a', 'd', 's', 'e', 't'};
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) advertisement);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(headset, record, -50, 0));
        RecyclerView list = scanWith(new StandInWatch("C0:11:22:33:44:98", "FF Watch")).findViewById(R.id.rvDevice);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Switches the watch on and opens the search screen on a phone with BLE, once its scan lists a device. */
    private SearchDeviceActivity scanWith(StandInWatch watch) throws Exception {
        WatchOverShadows.switchOn(watch);
        // The activity scans only on a phone with BLE; Robolectric reports no features by default.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SearchDeviceActivity activity = screens.open(SearchDeviceActivity.class).get();
        RecyclerView list = activity.findViewById(R.id.rvDevice);

        // The scan is asked for 200 ms after start (main-looper time, so the clock has to move);
        // it runs on the activity's scan thread and its results come back to the main thread.
        MeSetup.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void withBluetoothOffTheDialogOffersCancel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        screens.open(SearchDeviceActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }
}
