/*
 * Builds the Retrofit service for the pulse API and makes the request signatures. The oversea flag
 * is static: setOverseaMode turns it on, and makeAPIService reads it. As a result, the flag
 * changes only services created after it is set. A URL stored in Hawk under "pulse_base_url"
 * overrides both hosts.
 */
package com.pridalor.health.pulsesdk.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.orhanobut.hawk.Hawk;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIHelper {

    private static final String HOST = "https://service.example:31000";
    private static final String HOST_OVERSEA = "https://global.example:31000";

    public static volatile APIHelper instance = null;
    public static boolean overseaMode = false;

    /**
     * Double-checked locking on the volatile instance field creates a single shared instance even
     * when threads race.
     */
    public static APIHelper getDefault() {
        if (instance == null) {
            synchronized (APIHelper.class) {
                if (instance == null) {
                    instance = new APIHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 使用海外服务器
     */
    public void setOverseaMode() {
        // This only turns the flag on; services that already exist keep their old host.
        APIHelper.overseaMode = true;
    }

    public boolean isOverseaMode() {
        return APIHelper.overseaMode;
    }

    //=========================================================================
    //============================= API Service  ==============================
    //=========================================================================

    public static APIService makeAPIService() {
        // The Hawk setting "pulse_base_url" points the service elsewhere (e.g. a server on this machine).
        String host = Hawk.get("pulse_base_url", overseaMode ? HOST_OVERSEA : HOST);
        // A new Retrofit and service are built on each call, and Retrofit rejects a base URL whose
        // path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }

    //=========================================================================
    //=============================== Others  =================================
    //=========================================================================

    public static String genSign(String channel, String secret, long nonce) {
        // The signed text is channel, secret and the decimal nonce joined with no separator: "c",
        // "s" and 1000 give "cs1000".
        String text = channel + secret + nonce;
        try {
            byte[] bytes = text.getBytes();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            bytes = md5.digest();

            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking makes a negative byte positive: byte -13 becomes 243 and prints as "f3",
                // while byte 10 is padded to "0a", so the 16 MD5 bytes always give 32 hex
                // characters.
                int i = b & 0xFF;
                if (i < 0x10) builder.append('0');
                builder.append(Integer.toHexString(i));
            }
            return builder.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; the empty string is then sent as the sign.
        return "";
    }
}
