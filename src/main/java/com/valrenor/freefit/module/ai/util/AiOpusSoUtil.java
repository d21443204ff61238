/*
 * Wraps an Opus decoder behind three static calls that each forward to OpusCodec.INSTANCE: create
 * a decoder handle, decode a byte buffer with that handle, and destroy it, so a caller creates
 * first, decodes with the returned handle, then destroys the same handle.
 */
package com.valrenor.freefit.module.ai.util;

/**
 * opus解码工具类
 */
public class AiOpusSoUtil {
    // The native libopus/opusJni are not in the tree: the calls below go to Concentus (OpusCodec).
    public static long initDecoderOpus(){
        return initDecoder();
    }
    public static byte[] decoderOpus(long handlerPoint,byte [] in,int frameNum){
        // The frame count is multiplied by 8 before it reaches the decoder as its frame size, so a
        // frameNum of 40 is passed on as 320.
        return decoder(handlerPoint,in,frameNum*8);
    }
    public static void destroyDecoderOpus(long handlerPoint){
        destroyDecoder(handlerPoint);
    }

    private static long initDecoder() { return com.valvotor.codec.OpusCodec.INSTANCE.decoderCreate(); }

    private static byte[] decoder(long handlerPoint,byte[] in,int frameSize) { return com.valvotor.codec.OpusCodec.INSTANCE.decodeBytes(handlerPoint, in, frameSize); }

    private static void destroyDecoder(long handlerPoint) { com.valvotor.codec.OpusCodec.INSTANCE.decoderDestroy(handlerPoint); }

}
