package com.valrenor.freefit.device.jl.udf;

import android.content.Context;

import com.valrenor.bluetoothlib.core.jl.util.HealthUtil;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

import java.io.File;

/**
 * Firmware update of a JieLi watch through the JieLi OTA manager. The firmware is looked for as
 * upgrade/update.ufw in the app's files until a downloaded one is set.
 */
public class OTAManager extends BluetoothOTAManager {

    public OTAManager(Context context) {
        super(context);
        getBluetoothOption().setFirmwareFilePath(
                HealthUtil.createFilePath(context, "upgrade") + File.separator + "update.ufw");
    }
}
