// Stand-in for the JieLi bitmap converter (com.jieli.bmp_convert), which turns pictures into the watch's format in native code (see BmpConvert for the plain form the stand-in writes).
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String inFilePath);

    void onStop(boolean result, String outFilePath);

    default void onStop(ConvertResult result, String outFilePath) { }
}
