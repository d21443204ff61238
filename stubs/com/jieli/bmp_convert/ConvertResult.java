// Stand-in for the JieLi bitmap converter (com.jieli.bmp_convert), which turns pictures into the watch's format in native code (see BmpConvert for the plain form the stand-in writes).
package com.jieli.bmp_convert;

public class ConvertResult {
    private final boolean convertSuccess;
    private final int result;

    public ConvertResult(boolean convertSuccess, int result) {
        this.convertSuccess = convertSuccess;
        this.result = result;
    }

    public boolean isConvertSuccess() { return convertSuccess; }
    public int getResult() { return result; }
}
