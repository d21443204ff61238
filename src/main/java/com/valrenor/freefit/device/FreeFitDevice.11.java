package com.valrenor.freefit.device;
import android.graphics.Bitmap;
import android.util.Log;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.syncphone.ContactModel;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.ImgToBmpUtil;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Device link for the FreeFit band. Every outgoing frame goes through sendData, and parsed replies
 * are reported through DataCallback.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {
    private DataCallback dataCallback;
    /**
     * Packets of the watch-face image being transferred, each 148 bytes. The list is cleared at
     * the start of each transfer.
     */
    private final List<byte[]> dialDataPackets = new ArrayList<>();
    /**
     * Contact frames built by syncPhoneByZk. They are kept here so the sending helpers can work
     * through them, and clearSendDatas drops them.
     */
    private List<byte[]> sendDatas = new ArrayList<>();
    private int sendSuccessCount = 0;
    private boolean isSyncPhoneByZk = false;

    public interface DataCallback {
        void onBattery(int battery);

        void onDeviceAntiLost(boolean enable);

        void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo realTimeMeasureInfo);

        void onVersionInfo(String version);

        void onFunctionList(FreeFitSupportFunction supportFunction);

        void onAnswerWeather(boolean isSuccess);

        void onFindBandResult(boolean complete, int nRet);

        void onSyncSportRecordOver();

        void onRealTimeHeartRateData(FreeFitRealTimeHeartRate realTimeHeartRateInfo);

        void onInfoData(byte data, byte data1);

        void onRealTimeStepSwitch(boolean isChecked);
    }

    /**
     * Sends contacts as 20-byte frames with header 0x9A. Each contact gets a name frame (0x01) and
     * a number frame (0x02), and both carry the same 1-based index, big-endian, in bytes 2-3. An
     * empty list still sends the two end frames. Any exception while building reports
     * OnSyncPhone(1).
     */
    @Override
    public void syncPhone(List<ContactModel> contactModelList) {
        try {
            List<byte[]> datas = new ArrayList<>();
            byte[] dataHead;
            int index = 0;
            for (int i = 0; i < contactModelList.size(); i++) {
                String userName = contactModelList.get(i).getName();
                // Six UTF-16 characters fill bytes 5..16 exactly, two bytes each.
                if (userName.length() > 6) {
                    userName = userName.substring(0, 6);
                }
                dataHead = new byte[20];
                dataHead[0] = (byte) 0x9A;
                dataHead[1] = 0x01;
                index++;
                byte hig = (byte) (index >> 8);
                byte lew = (byte) (index & 0xFF);
                dataHead[2] = hig;
                dataHead[3] = lew;
                dataHead[4] = (byte) userName.length();
                int knum = 4;
                for (int k = 0; k < userName.length(); k++) {
                    byte[] nameData = ByteUtil.chatTo16bitUnicodeWithBytes(userName.charAt(k));
                    dataHead[knum + 1] = nameData[0];
                    knum += 2;
                    dataHead[knum] = nameData[1];
                }
                // Unused name bytes up to 16 become 0xFF. For a 2-character name knum ends at 8,
                // so bytes 9..16 are padded.
                if (knum < 17) {
                    for (int k = knum + 1; k < 17; k++) {
                        dataHead[k] = (byte) 0xFF;
                    }
                }
                dataHead[17] = (byte) 0x0;
                dataHead[18] = 0x0;
                // The checksum is the low 8 bits of the sum of bytes 0..18. Summing signed bytes
                // gives the same low byte as summing them unsigned.
                int sum = 0;
                for (int a = 0; a < 19; a++) {
                    sum += dataHead[a];
                }
                dataHead[19] = (byte) sum;
                // With this flag set, the fixed 20-byte name frame is replaced by the
                // variable-length one from getNewPacket. That frame is built from the full,
                // untruncated name.
                if ((boolean) Hawk.get("is_jieli_contants", false)) {
                    dataHead = getNewPacket(contactModelList.get(i).getName(), i);
                }
                datas.add(dataHead);

                byte[] phoneData = new byte[20];
                String phoneNumber = contactModelList.get(i).getPhoneNumber();
                boolean showPlus = (boolean) Hawk.get("sync_+", false);
                if (!showPlus) {
                    phoneNumber = phoneNumber.replaceAll("\\+", "");
                }
                phoneData[0] = (byte) 0x9A;
                phoneData[1] = 0x02;
                phoneData[2] = hig;
                phoneData[3] = lew;
                // At most 14 characters fit, in bytes 5..18, which is why the length is capped at
                // 14.
                phoneData[4] = (byte) Math.min(phoneNumber.length(), 14);
                int j = 4;
                for (int k = 0; k < phoneNumber.length(); k++) {
                    if (j < 18) {
                        try {
                            // Digits are sent as their numeric value 0-9, not ASCII, and '+' is
                            // sent as its ASCII code. Any other character leaves its byte at 0 but
                            // still uses up a slot.
                            if ('+' == phoneNumber.charAt(k)) {
                                phoneData[j + 1] = (byte) phoneNumber.charAt(k);
                            } else {
                                phoneData[j + 1] = Byte.parseByte(String.valueOf(phoneNumber.charAt(k)));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        j++;
                    }
                }

                int phoneDataSum = 0;
                for (int p = 0; p < 19; p++) {
                    phoneDataSum += phoneData[p];
                }
                phoneData[19] = (byte) phoneDataSum;
                datas.add(phoneData);
            }

            // Index 0xFFFF marks the end of the name frames. The next frame does the same for the
            // numbers.
            byte[] nameEndTotalData = new byte[20];
            nameEndTotalData[0] = (byte) 0x9A;
            nameEndTotalData[1] = 0x01;
            nameEndTotalData[2] = (byte) 0xFF;
            nameEndTotalData[3] = (byte) 0xFF;
            int nameCountSum = 0;
            for (int i = 0; i < 19; i++) {
                nameCountSum += nameEndTotalData[i];
            }
            nameEndTotalData[19] = (byte) nameCountSum;
            datas.add(nameEndTotalData);

            byte[] numberEndTotalData = new byte[20];
            numberEndTotalData[0] = (byte) 0x9A;
            numberEndTotalData[1] = 0x02;
            numberEndTotalData[2] = (byte) 0xFF;
            numberEndTotalData[3] = (byte) 0xFF;
            int numberDataSum = 0;
            for (int i = 0; i < 19; i++) {
                numberDataSum += numberEndTotalData[i];
            }
            numberEndTotalData[19] = (byte) numberDataSum;
            datas.add(numberEndTotalData);

            // Frames are spaced 50 ms apart on dataHandler, so frame c goes out at 50*c ms.
            // Success is posted when the last frame's task runs, just before that frame is
            // written. Failures inside these tasks are not caught by the catch below.
            for (int c = 0; c < datas.size(); c++) {
                int finalI = c;
                dataHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("FereFitDevice", "syncPhone byteData is :" + ByteUtil.bytesToHex(datas.get(finalI)));
                        if (finalI == datas.size() - 1) {
                            EventBus.getDefault().post(new EventManager.OnSyncPhone(0));
                        }
                        sendData(datas.get(finalI));
                    }
                }, 50 * c);

            }
        } catch (Exception ex) {
            EventBus.getDefault().post(new EventManager.OnSyncPhone(1));
            ex.printStackTrace();
        }
    }

    /**
     * Builds the name frame: 0x9A, 0x01, index big-endian, payload length, UTF-8 payload, then one
     * checksum byte. That is 6 bytes plus the payload. The length byte keeps only the low 8 bits
     * of the payload size.
     */
    private byte[] getNewPacket(String userName, int i) {
        String date = NotificationMonitor.getData(userName, 23);

        byte[] bstr = date.getBytes(StandardCharsets.UTF_8);
        int len = bstr.length;
        byte[] sendbyte = new byte[len + 6];
        sendbyte[0] = (byte) 0x9A;
        sendbyte[1] = 1;
        // i is 0-based, so this matches the 1-based index used by the matching number frame.
        int index = i + 1;
        byte hig = (byte) (index >> 8);
        byte lew = (byte) (index & 0xFF);
        sendbyte[2] = hig;
        sendbyte[3] = lew;
        sendbyte[4] = (byte) bstr.length;
        System.arraycopy(bstr, 0, sendbyte, 5, bstr.length);

        //统计累加和
        byte checkByte = 0x00;
        for (int i0 = 0; i0 < sendbyte.length - 1; i0++) {
            checkByte += sendbyte[i0];
        }
        sendbyte[sendbyte.length - 1] = checkByte;
        return sendbyte;
    }

    /**
     * Variant with header 0x2A. A name can span several frames, and the number frame has no length
     * byte. Frames are queued in sendDatas and sent by mode-specific helpers.
     */
    public void syncPhoneByZk(List<ContactModel> contactModelList) {
        try {
            List<byte[]> datas = new ArrayList<>();
            byte[] dataHead;
            int index = 0;
            for (int i = 0; i < contactModelList.size(); i++) {
                String userName = contactModelList.get(i).getName();
                int nameFoot = 0xFF;
                // Names are cut to 12 characters. 0xFE in the last name frame marks a cut name,
                // and 0xFF marks a complete one.
                if (userName.length() > 12) {
                    userName = userName.substring(0, 12);
                    nameFoot =  0xFE;

                }
                dataHead = new byte[20];
                dataHead[0] = (byte) 0x2A;
                dataHead[1] = 0x01;
                index++;
                byte hig = (byte) (index >> 8);
                byte lew = (byte) (index & 0xFF);
                dataHead[2] = hig;
                dataHead[3] = lew;
                dataHead[4] = (byte) userName.length();
                int knum = 4;
                // Counts the name frames emitted so far for this contact.
                int multi = 0;
                for (int k = 0; k < userName.length(); k++) {
                    byte[] nameData = ByteUtil.chatTo16bitUnicodeWithBytes(userName.charAt(k));
                    dataHead[knum + 1] = nameData[0];
                    knum += 2;
                    dataHead[knum] = nameData[1];
                    // A frame is emitted after every 6 characters (knum reaches 16) and after the
                    // last character. Byte 18 carries the frame's running number, or nameFoot on
                    // the final frame. For example, an 8-character name gives a frame with 6
                    // characters and byte 18 = 1, then a frame with 2 characters and byte 18 =
                    // 0xFF. An empty name emits no name frame.
                    if (knum == 16 || k == userName.length() - 1) {
                        multi++;
                        dataHead[17] = (byte) 0x0;
                        if(k==userName.length() - 1){
                            dataHead[18] = (byte) nameFoot;
                        }else{
                            dataHead[18] = (byte) multi;
                        }

                        int sum = 0;
                        for (int a = 0; a < 19; a++) {
                            sum += dataHead[a];
                        }
                        dataHead[19] = (byte) sum;

                        // dataHead is written again for the next frame, so a copy is queued.
                        byte[] bs= new byte[20];
                        System.arraycopy(dataHead,0,bs,0,20);
                        datas.add(bs);
                        knum = 4;
                    }
                }


                byte[] phoneData = new byte[20];
                String phoneNumber = contactModelList.get(i).getPhoneNumber();
                boolean showPlus = (boolean) Hawk.get("sync_+", false);
                if (!showPlus) {
                    phoneNumber = phoneNumber.replaceAll("\\+", "");
                }
                phoneData[0] = (byte) 0x2A;
                phoneData[1] = 0x02;
                phoneData[2] = hig;
                phoneData[3] = lew;

                // Digits occupy bytes 4..18, so up to 15 characters. The encoding is the same as
                // in syncPhone.
                int j = 3;
                for (int k = 0; k < phoneNumber.length(); k++) {
                    if (j < 19) {
                        try {
                            if ('+' == phoneNumber.charAt(k)) {
                                phoneData[j + 1] = (byte) phoneNumber.charAt(k);
                            } else {
                                phoneData[j + 1] = Byte.parseByte(String.valueOf(phoneNumber.charAt(k)));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        j++;
                    }
                }

                // j is the last byte written. The increment moves past it, and the rest up to 18
                // becomes 0xFF. With 11 digits, bytes 4..14 hold digits and bytes 15..18 are 0xFF.
                if (j < 19) {
                    j++;
                    for (int k = j; k < 19; k++) {
                        phoneData[k] = (byte) 0xFF;
                    }
                }
                int sum = 0;
                for (int p = 0; p < 19; p++) {
                    sum += phoneData[p];
                }
                phoneData[19] = (byte) sum;
                datas.add(phoneData);
            }

            byte[] nameEndTotalData = new byte[20];
            nameEndTotalData[0] = (byte) 0x2A;
            nameEndTotalData[1] = 0x01;
            nameEndTotalData[2] = (byte) 0xFF;
            nameEndTotalData[3] = (byte) 0xFF;
            int nameCountSum = 0;
            for (int i = 0; i < 19; i++) {
                nameCountSum += nameEndTotalData[i];
            }
            nameEndTotalData[19] = (byte) nameCountSum;
            datas.add(nameEndTotalData);

            byte[] numberEndTotalData = new byte[20];
            numberEndTotalData[0] = (byte) 0x2A;
            numberEndTotalData[1] = 0x02;
            numberEndTotalData[2] = (byte) 0xFF;
            numberEndTotalData[3] = (byte) 0xFF;
            int numberDataSum = 0;
            for (int i = 0; i < 19; i++) {
                numberDataSum += numberEndTotalData[i];
            }
            numberEndTotalData[19] = (byte) numberDataSum;
            datas.add(numberEndTotalData);

            // The new frames replace any queued from an earlier sync.
            sendDatas.clear();
            sendDatas.addAll(datas);
            // In JL mode success is posted as soon as the frames are handed off. Otherwise the
            // flag is set before the transfer starts.
            if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                sendJlBleDatas();
                EventBus.getDefault().post(new EventManager.OnSyncPhone(0));
            } else {
                isSyncPhoneByZk = true;
                sendZkBleDatas();
            }
        } catch (Exception ex) {
            EventBus.getDefault().post(new EventManager.OnSyncPhone(1));
            ex.printStackTrace();
        }
    }

    /**
     * Sends 0x98 'Q' and five settings bytes: clock, unit, the two height bytes, and language.
     * Out-of-range values fall back to clock 1, unit 5 and language 0. height must hold at least 2
     * bytes.
     */
    @Override
    public void startUpdateUI(int clock, int unit, byte[] height, int language) {
        // Only b[2..6] are used. The first two slots are left free so the indices line up with the
        // frame offsets.
        byte[] b = new byte[7];
        if (clock == 0) {
            b[2] = 0x00;
        } else if (clock == 1) {
            b[2] = 0x01;
        } else if (clock == 2) {
            b[2] = 0x02;
        } else if (clock == 3) {
            b[2] = 0x03;
        } else {
            b[2] = 0x01;
        }

        if (unit == 0) {
            b[3] = 0x00;
        } else if (unit == 1) {
            b[3] = 0x01;
        } else if (unit == 2) {
            b[3] = 0x02;
        } else if (unit == 3) {
            b[3] = 0x03;
        } else if (unit == 4) {
            b[3] = 0x04;
        } else if (unit == 5) {
            b[3] = 0x05;
        } else {
            b[3] = 0x05;
        }

        b[4] = height[0];
        b[5] = height[1];

        if (language == 0) {
            b[6] = 0x00;
        } else if (language == 1) {
            b[6] = 0x01;
        } else if (language == 2) {
            b[6] = 0x02;
        } else if (language == 3) {
            b[6] = 0x03;
        } else if (language == 4) {
            b[6] = 0x04;
        } else {
            b[6] = 0x00;
        }
        byte[] startData = new byte[7];
        startData[0] = (byte) 0x98;
        startData[1] = 'Q';
        System.arraycopy(b, 0, startData, 2, 5);
        sendData(startData);
    }

    public void sendVolumeForMusic(int maxVolume, int currentVolume) {

    }

    /**
     * Sends an image, or raw bytes when bitmap is null, as 148-byte packets. The layout is shown
     * in sendClockDialToDevice.
     */
    public void sendClockDialToDeviceByArray(byte[] data, Bitmap bitmap, int width, int height) {
        dialDataPackets.clear();
        Log.e("FereFitDevice", "Send background to device:" + bitmap);

        try {

            byte[] data2send = null;
            if (bitmap != null) {
                data2send = ImgToBmpUtil.convertBitmap2Bmp(bitmap, width, height);
            } else {
                data2send = data;
            }

            // Reset for each new transfer.
            sendSuccessCount = 0;

            int dataIndex = 0;
            byte[] sendData = new byte[140 + 8];
            int sendDataCount = data2send.length / 140;
            Log.e("FereFitDevice", "data len:" + data2send.length);

            if ((data2send.length % 140) != 0) {
                sendDataCount++;
            }

            byte dh = 0, dl = (byte) (140 + 8);
            for (int i = 0; i < data2send.length; i++) {
                if (dataIndex == 0 && (data2send.length - i) <= 140) {
                    sendData[0] = (byte) 0x98;
                    sendData[1] = 0x53;
                    sendData[2] = dh;
                    sendData[3] = dl;
                    sendData[4] = data2send[i];
                    dataIndex += 5;
                } else {
                    if (dataIndex == 0 && (data2send.length - i) > 140) {
                        sendData[0] = (byte) 0x98;
                        sendData[1] = 0x52;
                        sendData[2] = dh;
                        sendData[3] = dl;
                        sendData[4] = data2send[i];
                        dataIndex += 5;
                    } else {
                        sendData[dataIndex] = data2send[i];
                        sendData[144] = (byte) (sendDataCount >> 8);
                        sendData[145] = (byte) (sendDataCount & 0xff);

                        if (dataIndex == 143) {
                            byte sum = 0;

                            for (int j = 0; j < 146; j++) {
                                sum += sendData[j];
                            }
                            sendData[146] = (byte) (sum >> 8);
                            sendData[147] = (byte) (sum & 0xff);
                            dataIndex = 147;
                        }

                        if (dataIndex == 147 || i == (data2send.length - 1)) {
                            dialDataPackets.add(sendData);
                            sendData = new byte[140 + 8];
                            dataIndex = 0;
                        } else {
                            dataIndex++;
                        }
                    }
                }
            }

            XLog.e("FereFitDevice", "拆包完毕");
            sendDialData(0);
        } catch (Exception ex) {
            long endTime = System.currentTimeMillis();
            Log.e("FereFitDevice", "send address failed. error:" + ex.getMessage(), ex);
        }

    }


    @Override
    public void startSendDialData(String fileUrl, Bitmap bitmap, int width, int height) {
        sendClockDialToDevice(fileUrl, bitmap, width, height);
    }

    /**
     * 向设备发送表盘背景
     */
    private void sendClockDialToDevice(String bmpFileDir, Bitmap bitmap, int width, int height) {
        dialDataPackets.clear();
        Log.e("FereFitDevice", "Send background to device:" + bitmap);

        try {

            byte[] data2send = null;
            if (bitmap == null) {
                data2send = ImgToBmpUtil.transBinToByte1(context, bmpFileDir);
            } else {
                data2send = ImgToBmpUtil.convertBitmap2Bmp(bitmap, width, height);
            }

            sendSuccessCount = 0;

            int dataIndex = 0;
            byte[] sendData = new byte[140 + 8];
            // Packet count rounds up. For example, 300 bytes gives 3 packets carrying 140, 140 and
            // 20 bytes.
            int sendDataCount = data2send.length / 140;
            Log.e("FereFitDevice", "data len:" + data2send.length);

            if ((data2send.length % 140) != 0) {
                sendDataCount++;
            }

            byte dh = 0, dl = (byte) (140 + 8);
            for (int i = 0; i < data2send.length; i++) {
                if (dataIndex == 0 && (data2send.length - i) <= 140) {
                    sendData[0] = (byte) 0x98;
                    sendData[1] = 0x53;
                    sendData[2] = dh;
                    sendData[3] = dl;
                    sendData[4] = data2send[i];
                    dataIndex += 5;
                } else {
                    if (dataIndex == 0 && (data2send.length - i) > 140) {
                        sendData[0] = (byte) 0x98;
                        sendData[1] = 0x52;
                        sendData[2] = dh;
                        sendData[3] = dl;
                        sendData[4] = data2send[i];
                        dataIndex += 5;
                    } else {
                        sendData[dataIndex] = data2send[i];
                        sendData[144] = (byte) (sendDataCount >> 8);
                        sendData[145] = (byte) (sendDataCount & 0xff);

                        // Once byte 143 is filled the packet is full. The check is the 8-bit sum
                        // of bytes 0..145.
                        if (dataIndex == 143) {
                            byte sum = 0;

                            for (int j = 0; j < 146; j++) {
                                sum += sendData[j];
                            }
                            sendData[146] = (byte) (sum >> 8);
                            sendData[147] = (byte) (sum & 0xff);
                            dataIndex = 147;
                        }

                        // A packet is queued when it is full or when the data runs out, and a
                        // fresh array is started so the queued one is not overwritten.
                        if (dataIndex == 147 || i == (data2send.length - 1)) {
                            dialDataPackets.add(sendData);
                            sendData = new byte[140 + 8];
                            dataIndex = 0;
                        } else {
                            dataIndex++;
                        }
                    }
                }
            }

            XLog.e("FereFitDevice", "拆包完毕");
            // Only the first packet is sent here.
            sendDialData(0);
        } catch (Exception ex) {
            long endTime = System.currentTimeMillis();
            Log.e("FereFitDevice", "send address failed. error:" + ex.getMessage(), ex);
        }

    }

    /**
     * 发送表盘数据
     */
    private void sendDialData(int index) {
        if (index < dialDataPackets.size()) {
            byte a = dialDataPackets.get(index)[145];
            byte b = dialDataPackets.get(index)[146];
            byte c = dialDataPackets.get(index)[147];
            sendData(dialDataPackets.get(index));
        }
    }

    @Override
    public void onWriteError(String callbackTag, String serviceUuid, String characteristicUuid, String errorCodeAndMessage) {
        Log.e("FereFitDevice", String.format("onWriteError:  error:%s", errorCodeAndMessage));
    }

    @Override
    public void onReadError(String callbackTag, String serviceUuid, String characteristicUuid, String errorCodeAndMessage) {
        Log.e("FereFitDevice", String.format("onReadError:  error:%s", errorCodeAndMessage));
    }

    public void setDataCallback(DataCallback dataCallback) {
        Log.e("FereFitDevice", "setDataCallback---dataCallback:" + dataCallback);
        this.dataCallback = dataCallback;
    }

    /**
     * Frame 0xFE 11.
     */
    public void syncTestSleepData() {
        sendData(new byte[]{(byte) 0xFE, 11});
    }

    /**
     * Frame 0x98 'U'.
     */
    public void getFirmInfo() {
        sendData(new byte[]{(byte) 0x98, 'U'});
    }


    public void clearSendDatas() {
        sendDatas.clear();
    }

    public void setBTMac(String macAddr) {

    }

    public void sendStaticData(byte[] data) {
        sendData(data);
    }


    private void onDeviceRealTimeData(byte[] data) {

    }


    private void onMetricSystem(byte[] data) {


    }

}
