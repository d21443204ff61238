/*
 * Turns queued diagnosis packets into batches of 100 values. A main-looper handler takes one
 * packet every 100 ms, reads 4-byte values after a 3-byte header, and posts a batch event each
 * time 100 values are collected.
 */
package com.valrenor.freefit.device.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.utils.ByteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName ParseDeviceDataUtil
 */
public class ParseDeviceDataUtil {
    /**
     * The same array is posted with every batch and then overwritten by the following values.
     */
    private static final long[] sendData = new long[100];
    private static int index = 0;
    private static final List<byte[]> datas = new ArrayList<>();
    private static final Handler dataHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler schedules itself again every 100 ms until end removes the pending
            // message.
            if (msg.what==0){
                if (datas.size()>0){
                    byte[] data = datas.get(0);
                    if (data.length>5){
                        int num = data.length;
                        // An 11-byte packet gives values at offsets 3 and 7; trailing bytes that
                        // do not make a full value are ignored.
                        for (int i = 3; i <= num-4; i+=4) {
                            if (index<sendData.length){
                                sendData[index] = ByteUtil.bytes2Int(data[i],data[i+1],data[i+2],data[i+3]);
                            }
                            index++;
                            // Post a batch every 100 values
                            if (index/100==1){
                                index = 0;
                                EventBus.getDefault().post(new EventManager.onHealthDiagnosisUpLoadData(sendData));
                                System.out.println(" --"+ Arrays.toString(sendData));
                            }
                        }
                    }
                    datas.remove(0);
                }
                dataHandler.removeMessages(0);
                dataHandler.sendEmptyMessageDelayed(0,100);
            }
            return false;
        }
    });

    public static void addDiagnosisData(byte[] data){
        datas.add(data);
    }

    public static void start(){
        index = 0;
        dataHandler.removeMessages(0);
        dataHandler.sendEmptyMessage(0);
    }

    /**
     * Stops polling without emptying the queue.
     */
    public static void end(){
        index = 0;
        dataHandler.removeMessages(0);
    }
}
