package com.valrenor.freefit.utils;

import android.graphics.Color;

public class ColorUtils {


    // 渐变色计算算法，0--1的百分比
    public static int getColor(int startColor, int endColor, float fraction) {
        int startRed = Color.red(startColor);
        int startBlue = Color.blue(startColor);
        int startGreen = Color.green(startColor);
        int endRed = Color.red(endColor);
        int endBlue = Color.blue(endColor);
        int endGreen = Color.green(endColor);

        int currentRed = (int) (startRed + ((endRed - startRed) * fraction + 0.5));
        int currentGreen = (int) (startGreen + ((endGreen - startGreen) * fraction + 0.5));
        int currentBlue = (int) (startBlue + ((endBlue - startBlue) * fraction + 0.5));
        return Color.argb(255, currentRed, currentGreen, currentBlue);
    }

    // 将颜色转换为 rgb 565 格式的两个字节
    public static byte[] transColorTo565(int color) {

        int r_value = Color.red(color);
        int g_value = Color.green(color);
        int b_value = Color.blue(color);

        r_value = r_value >> 3;
        g_value = g_value >> 2;
        b_value = b_value >> 3;


        // Packs the bits as 5-6-5, high byte first: white gives 0xFFFF, sent as 0xFF, 0xFF.
        int color_msg = (r_value << 11) | (g_value << 5) | (b_value);
        byte[] colors = new byte[2];
        colors[0] = (byte) (color_msg >> 8);
        colors[1] = (byte) (color_msg & 0X00FF);
        return colors;
    }

    public static int rgb565To888(int rgb565) {
        int res = 0;
        int red = (rgb565 >> 11) & 0x1f;
        int green = (rgb565 >> 5) & 0x3f;
        int blue = rgb565 & 0x1f;

        // Copying the top bits into the empty low bits maps full intensity back to 255: 0x1F
        // becomes 0xF8 | 0x07 = 0xFF.
        int newRed = (red << 3) | (red >> 2);
        int newGreen = (green << 2) | (green >> 4);
        int newBlue = (blue << 3) | (blue >> 2);

        res = 0xff000000 | (newRed << 16) | (newGreen << 8) | newBlue;
        return res;
    }
}
