/*
 * Watches Bluetooth advertisements for the bound device reappearing in firmware-update mode, then
 * opens the update screen. initOta starts a scan with this object as the listener. onDeviceFounded
 * reads the MAC saved under Hawk "DEVICE", uses deviceISOTA to classify each advertisement and
 * store the board, firmware and branch numbers, and uses checkedDevice to match the update-mode
 * address against the saved one. A match stops the scan and posts message 2 to a main-looper
 * handler, which opens ZkStartOtaActivity with a cached firmware URL, or first fetches one through
 * getNewFirmwareVersion.
 */
package com.valrenor.freefit.module.home.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valrenor.bluetoothlib.bean.ScanDeviceBean;
import com.valrenor.bluetoothlib.core.BluetoothScanner;
import com.valrenor.bluetoothlib.listener.BluetoothScanListener;
import com.valrenor.bluetoothlib.util.BleUtil;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity;
import com.valrenor.freefit.module.me.ota.ZkStartOtaActivity;
import com.valrenor.freefit.utils.DataUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OtaUtils implements BluetoothScanListener {
	private static OtaUtils otaUtils;
	private BluetoothDevice device;
	private Context context;
	public static String TAG = "zwzn----ota----";

	private OtaUtils(Context context) {
		this.context = context;
	}

	/**
	 * Keeps a single shared instance. The Context passed on the first call is stored, and the
	 * argument of every later call is ignored.
	 */
	public static synchronized OtaUtils getInstance(Context context) {
		if (otaUtils == null) {
			otaUtils = new OtaUtils(context);
		}
		return otaUtils;
	}

	/**
	 * Scans only when the device search screen has no search flagged as running. Results for this
	 * scan come back through the listener methods below.
	 */
	public void initOta() {
		if (SearchDeviceActivity.isSearchDevice) {
			return;
		}
		BluetoothScanner.startScan(context, 6, this);
	}

	@Override
	public void onStartScan(boolean result) {
		handler.sendEmptyMessageDelayed(1, 15 * 1000);
		Log.e(TAG, "onStartScan");

	}

	@Override
	public void onRemove(String mac) {
		Log.e(TAG, "onScanFailed");
	}

	@Override
	public void onDeviceFounded(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, int deviceType) {
		if (bluetoothDevice == null) {
			return;
		}
		// Ignores advertisements that carry no name, either from the system or from the parsed
		// scan record.
		if (TextUtils.isEmpty(bluetoothDevice.getName()) && BleUtil.parseAdertisedData(scanRecord).getName() == null) {
			return;
		}
		String deviceName = Hawk.get("DEVICE", "");
		if (TextUtils.isEmpty(deviceName)) {
			return;
		}
		// The saved device seen at its own address with a normal advertisement means no update is
		// pending, so the OTA flag is cleared and scanning ends.
		if (deviceName.equals(bluetoothDevice.getAddress()) && !deviceISOTA(scanRecord, deviceType)) {
			SPUtils.setDeviceISOTA(false);
			BluetoothScanner.stopScanCallBack();
			return;
		}
		// The && runs deviceISOTA before checkedDevice, which matters: the long-record branch of
		// deviceISOTA sets DEVICE_MODE_DIAL to 2, and checkedDevice reads that value.
		if (deviceISOTA(scanRecord, deviceType) && checkedDevice(deviceName, bluetoothDevice.getAddress(), deviceType)) {
			BluetoothScanner.stopScanCallBack();
			handler.sendEmptyMessage(2);
		}

	}


	/**
	 * Runs on the main thread. Only what == 2 does any work, and it returns early while the OTA
	 * page is already showing.
	 */
	private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 2) {
				if (SPUtils.getISOTAPage()) {
					return false;
				}
				System.out.println("chong--------------ZkStartOtaActivity");
				if (TextUtils.isEmpty(Hawk.get("firmwareFileUrl", ""))) {
					// With no cached URL, the query joins board, firmware and branch with dashes,
					// e.g. "05-4660-01". The response handler then caches the URL and opens the
					// update screen itself.
					getNewFirmwareVersion("0", SPUtils.getDevicePlate() +
							"-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch(), context);
				} else {
					try {
						Intent intent = new Intent(context, ZkStartOtaActivity.class);
						intent.putExtra("firmwareFileUrl", (String) Hawk.get("firmwareFileUrl", ""));
						intent.putExtra("isFacOTA", true);
						// NEW_TASK is required because the activity is started from the
						// application context, which is not an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.getApplicationContext().startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			return false;
		}
	});

	@Override
	public void onStopScan(List<ScanDeviceBean> list) {
		Log.e(TAG, "B====== Stop scan bluetooth device.");
	}

	/**
	 * Returns true when the scan record carries the update-mode marker. A type-6 device needs more
	 * than 8 bytes and is checked at offsets 4 to 8. Any other type needs more than 19 bytes and
	 * is checked at offsets 13 to 15, which also saves the version fields as a side effect.
	 */
	public boolean deviceISOTA(byte[] scanRecord, int deviceType) {
		if (scanRecord == null) {
			return false;
		}
		boolean isOta = false;
		System.out.println("chong----------scanRecord.length==" + scanRecord.length + "--" + deviceType + "--" + DataUtils.bytesToHex(scanRecord));

		if (scanRecord.length > 8 && deviceType == 6) {
			Log.e("chong", "Bluetooth is. deviceISOTA:" + scanRecord[4] + "--:" + scanRecord[5] + " -- " + scanRecord[6] + "--:" + scanRecord[7] + " -- " + scanRecord[8]);
			if (scanRecord[4] == 65 && scanRecord[5] == 84 && scanRecord[6] == 79 && scanRecord[7] == 76 && scanRecord[8] == 74) {
				isOta = true;
			}
		} else if (scanRecord.length > 19) {
			//ASCII码对应的就是 OTA
			if (scanRecord[13] == 79 && scanRecord[14] == 84 && scanRecord[15] == 65) {
				isOta = true;
			}
			if (isOta) {
				Hawk.put("DEVICE_MODE_DIAL",2);
			}
			System.out.println("chong----------isOta==" + isOta + "--" + scanRecord[13]);

			// Each byte is masked with 0xFF so it reads as unsigned. Firmware is little-endian
			// over bytes 17 and 18, so 0x34, 0x12 gives 0x1234 = 4660.
			int device_plate = (scanRecord[16] & 0xFF);//方案商
			int device_plate_firmware = (scanRecord[17] & 0xFF) + ((scanRecord[18] & 0xFF) << 8);//固件版本
			int device_plate_firmware_customer_branch = (scanRecord[19] & 0xFF);//分支

			// Values under 10 get a leading zero, so 5 is stored as "05" and 12 as "12".
			SPUtils.setDevicePlate((device_plate > 9 ? "" : "0") + device_plate);
			SPUtils.setDevicePlateFirmware((device_plate_firmware > 9 ? "" : "0") + device_plate_firmware);
			SPUtils.setDevicePlateFirmwareCustomerBranch((device_plate_firmware_customer_branch > 9 ? "" : "0") + device_plate_firmware_customer_branch);


		}
		return isOta;
	}

	private String bytesToHex(byte[] bytes) {
		StringBuilder str = new StringBuilder();
		for (byte b : bytes) {
			str.append(String.format("%02x", b));
		}

		return str.toString();
	}


	/**
	 * Matches in two cases. Either the saved MAC equals the scanned MAC with its first octet
	 * lowered by one and the dial mode is 2, or it equals the scanned MAC with its last octet
	 * lowered by one and the device type is 6.
	 */
	private boolean checkedDevice(String deviceName, String macAddress, int deviceType) {
		if (deviceName.equals(getMacSubHighOne(macAddress)) && (int) Hawk.get("DEVICE_MODE_DIAL", 0) == 2) {
			return true;
		} else if (deviceName.equals(getMacSubLowOne(macAddress)) && deviceType == 6) {
			return true;
		}
		return false;
	}

	/**
	 * Lowers the first octet by one. Since '-' binds tighter than '&', the result wraps through &
	 * 0xFF and is padded to two digits: "A1:22:33:44:55:66" gives "A0:22:33:44:55:66", and
	 * "00:..." gives "FF:...".
	 */
	public static String getMacSubHighOne(String macAddress) {
		String substring = macAddress.substring(2);
		String hexString = Integer.toHexString(Integer.valueOf(macAddress.split(":")[0], 16) - 1 & 0xFF).toUpperCase();
		hexString = hexString.length() != 2 ? "0" + hexString : hexString;
		return hexString + substring;
	}

	/**
	 * Does the same to the last octet: "...:55:66" gives "...:55:65", and "...:05" gives "...:04".
	 */
	public static String getMacSubLowOne(String macAddress) {
		String substring = macAddress.substring(0, macAddress.length() - 2);
		String hexString = Integer.toHexString(Integer.valueOf(macAddress.split(":")[macAddress.split(":").length - 1], 16) - 1 & 0xFF).toUpperCase();
		return substring + (hexString.length() != 2 ? "0" + hexString : hexString);
	}

	/**
	 * Fetches firmware info on the IO scheduler and handles it on the main thread. A successful
	 * non-null result caches firmwareFileUrl, so later handler runs skip the fetch, and then opens
	 * the update screen. Errors are dropped.
	 */
	public Disposable getNewFirmwareVersion(String firmwareTypes, String parameters, Context context) {
		return App.getInstance().getRepository().getNewFirmwareVersion(firmwareTypes, parameters)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {

					if (response.getResultStatus() && response.getResultData() != null) {
						Hawk.put("firmwareFileUrl", response.getResultData().getFirmwareFileUrl());
						try {
							Intent intent = new Intent(context, ZkStartOtaActivity.class);
							intent.putExtra("firmwareFileUrl", (String) Hawk.get("firmwareFileUrl", ""));
							intent.putExtra("isFacOTA", true);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.getApplicationContext().startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, throwableConsumer -> {
				});
	}
}
