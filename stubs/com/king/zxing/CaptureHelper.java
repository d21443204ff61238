// Stand-in for ZXingLite 1.x (JitPack only, not served): keeps the scan settings; there is no camera,
// so a code arrives only through onResult.
package com.king.zxing;

import com.king.zxing.camera.FrontLightMode;

public class CaptureHelper {
    private final OnCaptureCallback callback;
    boolean playBeep, vibrate, supportVerticalCode, continuousScan, supportLuminanceInvert;
    FrontLightMode frontLightMode = FrontLightMode.OFF;
    float tooDarkLux, brightEnoughLux;

    public CaptureHelper(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public CaptureHelper playBeep(boolean playBeep) { this.playBeep = playBeep; return this; }

    public CaptureHelper vibrate(boolean vibrate) { this.vibrate = vibrate; return this; }

    public CaptureHelper supportVerticalCode(boolean b) { this.supportVerticalCode = b; return this; }

    public CaptureHelper frontLightMode(FrontLightMode mode) { this.frontLightMode = mode; return this; }

    public CaptureHelper tooDarkLux(float lux) { this.tooDarkLux = lux; return this; }

    public CaptureHelper brightEnoughLux(float lux) { this.brightEnoughLux = lux; return this; }

    public CaptureHelper continuousScan(boolean b) { this.continuousScan = b; return this; }

    public CaptureHelper supportLuminanceInvert(boolean b) { this.supportLuminanceInvert = b; return this; }

    /** A decoded code: handed to the screen's callback. */
    public boolean onResult(String result) {
        return callback.onResultCallback(result);
    }
}
