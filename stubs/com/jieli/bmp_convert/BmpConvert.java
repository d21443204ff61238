// Stand-in for the JieLi bitmap converter (com.jieli.bmp_convert), which turns pictures into the watch's format in native code. The stand-in writes one plain form for every type: the picture's width and height (two bytes each), then its pixels row by row as RGB565 (two bytes each), all big-endian. A picture that cannot be decoded or written ends unsuccessfully.
package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BmpConvert {
    /** The converter's code for a conversion that could not run. */
    public static final int ERR_NOT_SUPPORTED = -1;

    public void bitmapConvert(int type, String inFilePath, String outFilePath, OnConvertListener listener) {
        listener.onStart(inFilePath);
        boolean success = write(BitmapFactory.decodeFile(inFilePath), outFilePath);
        listener.onStop(new ConvertResult(success, success ? 0 : ERR_NOT_SUPPORTED), outFilePath);
        listener.onStop(success, outFilePath);
    }

    private static boolean write(Bitmap picture, String outFilePath) {
        if (picture == null) return false;
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outFilePath)))) {
            out.writeShort(width);
            out.writeShort(height);
            for (int pixel : pixels) out.writeShort(pixel >> 8 & 0xF800 | pixel >> 5 & 0x07E0 | pixel >> 3 & 0x001F);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void release() { }
}
