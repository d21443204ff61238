// Stand-in for the Bluetrum picture tool (com.bluetrum.abpartool), a native encoder of watch-face pictures; it has no encoder here and returns no data.
package com.bluetrum.abpartool;

import android.graphics.Bitmap;

public class ParTool {
    public static byte[] bitmapToPar(Bitmap bitmap, boolean isNeedCompressHeader, boolean isAddit, boolean isByteCompress) {
        return null;
    }

    public static byte[] bitmapToParv3(Bitmap bitmap, boolean isNeedCompressHeader, boolean isAddit) {
        return null;
    }
}
