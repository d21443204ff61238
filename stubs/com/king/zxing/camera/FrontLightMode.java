// Stand-in for ZXingLite 1.x (JitPack only, not served): the torch modes CaptureHelper takes.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
