/*
 * Loads the opus and opusJni native libraries once, when the class initializes, and wraps a
 * decoder handle lifecycle: initDecoderOpus returns the handle, decoderOpus uses it, and
 * destroyDecoderOpus releases it.
 */
package com.valrenor.freefit.module.lark.util;

/**
 * Opus so动态库加载类
 */
public class AiOpusSoUtil {

    static {
        System.loadLibrary("opus");
        System.loadLibrary("opusJni");
    }

    /**
     * 解码初始化
     */
    public static long initDecoderOpus() {
        return initDecoder();
    }

    /**
     * opus 解码
     */
    public static byte[] decoderOpus(long decoder,byte[] encodeData,int offset) {
       // The offset is multiplied by 8 before the native call, so 20 becomes 160.
       return decoder(decoder,encodeData,offset*8);
    }

    /**
     * 解码结束
     */
    public static void destroyDecoderOpus(long decoder) {
        destroyDecoder(decoder);
    }

    /**
     * 解码初始化(Native实现)
     */
    private static native long initDecoder();

    /**
     * opus 解码
     */
    private static native byte[] decoder(long decoder,byte[] encodeData,int offset);

    /**
     * 解码结束
     */
    private static native void destroyDecoder(long decoder);

}
