// Stand-in for the JieLi bitmap converter (com.jieli.bmp_convert), which turns pictures into the watch's format in native code. The stand-in cannot convert, so each conversion ends unsuccessfully.
package com.jieli.bmp_convert;

public class BmpConvert {
    /** The converter's code for a conversion that could not run. */
    public static final int ERR_NOT_SUPPORTED = -1;

    public void bitmapConvert(int type, String inFilePath, String outFilePath, OnConvertListener listener) {
        listener.onStart(inFilePath);
        listener.onStop(new ConvertResult(false, ERR_NOT_SUPPORTED), outFilePath);
        listener.onStop(false, outFilePath);
    }

    public void release() { }
}
