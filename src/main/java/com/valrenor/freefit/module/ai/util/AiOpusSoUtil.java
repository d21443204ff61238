package com.valrenor.freefit.module.ai.util;

/**
 * opus解码工具类
 */
public class AiOpusSoUtil {
    static {
        // Both libraries load once, the first time the class is used; if either is missing,
        // UnsatisfiedLinkError is thrown here.
        System.loadLibrary("opus");
        System.loadLibrary("opusJni");
    }
    public static long initDecoderOpus(){
        return initDecoder();
    }
    public static byte[] decoderOpus(long handlerPoint,byte [] in,int frameNum){
        // frameNum is multiplied by 8 before it reaches the native decoder, e.g. 20 becomes 80.
        return decoder(handlerPoint,in,frameNum*8);
    }
    public static void destroyDecoderOpus(long handlerPoint){
        destroyDecoder(handlerPoint);
    }

    private static native long initDecoder();

    private static native byte[] decoder(long handlerPoint,byte[] in,int frameSize);

    private static native void destroyDecoder(long handlerPoint);

}
