/*
 * Returns the Wi-Fi MAC address that WifiManager reports when ACCESS_WIFI_STATE is granted, and an
 * empty string otherwise.
 */
package app.measure.prefs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

public class WifiMacReader {
    public static String getMacAddress(Context context) {
        // 这里对权限进行判断
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED){
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            return info.getMacAddress();
        }
        return "";
    }
}
