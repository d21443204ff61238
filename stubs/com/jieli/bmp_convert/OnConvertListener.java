// Stand-in for the JieLi bitmap converter (com.jieli.bmp_convert), which turns pictures into the watch's format in native code. The stand-in cannot convert, so each conversion ends unsuccessfully.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String inFilePath);

    void onStop(boolean result, String outFilePath);

    default void onStop(ConvertResult result, String outFilePath) { }
}
