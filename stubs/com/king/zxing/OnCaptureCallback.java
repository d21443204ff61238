// Stand-in for ZXingLite 1.x (JitPack only, not served): the scan result callback.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
