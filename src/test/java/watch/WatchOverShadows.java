package watch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import com.valrenor.bluetoothlib.core.BluetoothScanner;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.device.FreeFitDevice;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Puts a StandInWatch on the air of Robolectric's Bluetooth shadows (test scope, so it lives
 * here; the watch's protocol is in stubs/watch): Bluetooth on and permitted, the watch's
 * advertisement handed to every LE scan, and each GATT connection to it answered by the watch.
 */
public final class WatchOverShadows {
    private WatchOverShadows() {
    }

    /** Switches the watch on and returns the BluetoothDevice a scan will report. */
    public static BluetoothDevice switchOn(StandInWatch watch) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The app's scanner keeps the adapter of the process in static fields; each test has its own.
        for (String field : new String[] {"mBluetoothAdapter", "mTimeOutHandler", "isScanning"}) {
            Field f = BluetoothScanner.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? (Object) false : null);
        }
        BluetoothDevice device = adapter.getRemoteDevice(watch.address);
        shadowOf(device).setName(watch.name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            BluetoothGattService service = watch.service();
            shadowGatt.addDiscoverableService(service);
            shadowGatt.allowCharacteristicNotification(service.getCharacteristic(StandInWatch.NOTIFY));
            shadowGatt.setGattCallback(watch.link(shadowGatt.getGattCallback()));
            shadowGatt.notifyConnection(watch.address);
            // As on a phone, the system then lists the GATT link (BluetoothManager.getConnectionState).
            BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        });
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) watch.advertisement());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, 0));
        return device;
    }

    /** Switches the watch on and connects the app to it as a FreeFitDevice (ZK mode), as a bound watch is connected. */
    public static FreeFitDevice connect(StandInWatch watch) throws Exception {
        FreeFitDevice device = new FreeFitDevice();
        device.setDeviceMode(FirNewDeviceConstant.DEVICE_ZK_MODE);
        device.setBluetoothDevice(switchOn(watch));
        FirBluetoothManager.getInstance().connect(device);
        shadowOf(Looper.getMainLooper()).idle();
        if (!device.isConnected()) throw new AssertionError("the stand-in watch did not connect");
        return device;
    }

    /**
     * Lets the watch, as earbuds, answer on a classic (SPP) socket the app opened to it: each
     * chunk the app writes is one frame, and the answers go back on the socket's input.
     */
    public static void serveSpp(StandInWatch watch, BluetoothSocket socket) {
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        Thread earbuds = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                for (int n; (n = fromApp.read(buffer)) > 0; ) {
                    for (byte[] reply : watch.answer(Arrays.copyOf(buffer, n))) {
                        toApp.write(reply);
                        toApp.flush();
                    }
                }
            } catch (IOException closed) {
                // the app closed the link
            }
        }, "stand-in earbuds");
        earbuds.setDaemon(true);
        earbuds.start();
    }
}
