package com.valrenor.freefit.device;

import android.graphics.Bitmap;
import android.util.Log;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.other.bean.diagnosis.DiagnosisResultBean;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DataUtils;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Watch link for the FreeFit protocol. Outgoing frames start with a command byte; replies to dial
 * commands arrive in ZKDIAL. Dial state (MTU, screen geometry, packet counter, stop flag) lives in
 * these fields between calls.
 */
public class FreeFitDevice extends BluetoothLEDevice
        implements IFreeFitCommand, BluetoothDeviceDataCallback {

    //点阵表盘
    int scroWidth;
    int scroHeight;
    int corners;
    int rotaAngle;
    Bitmap mBitmap;
    int mReqWidth;
    int mReqHeight;
    private List<byte[]> sendDatas = new ArrayList<>();
    private boolean isEnd = false;
    int jl = 0;
    boolean isEndData = false;
    boolean isDialCenter = true;//是否未自定义表盘
    boolean ModeDial = false;//手动模式
    private boolean isStopWatchFace = false;

    /**
     * These are static, so every instance shares them. They keep the defaults below until a 0x53
     * dial-info reply overwrites them, and a short reply resets them to 0.
     */
    public static int jpegCorner, jpegWidth, jpegHeight, jpegMaxSize, jpegMaxDuration = 10, jpegFrame = 8;
    public static int gifCorner, gifWidth, gifHeight, maxCount = 9;
    /**
     * 向设备发送消息
     *
     * @param type
     * @param msg
     */
    public void sendMessage(int type, String msg) {
        // The literal string "null" is treated like a null message, so nothing is sent. The text
        // is cut into 17-byte UTF-8 chunks, each behind a 3-byte header (0x73, chunk index, type),
        // giving packets of up to 20 bytes. For example, 40 bytes give size=2 and remainder 6, so
        // packets of 20, 20 and 9 bytes. An exact multiple of 17 still ends with a 3-byte
        // header-only packet.
        if (msg == null || msg.equals("null")) return;

        byte[] dataByte = msg.getBytes(StandardCharsets.UTF_8);
        int size = dataByte.length / 17;
        int dataByteLength = dataByte.length % 17;
        int lastMark = size + 1;
        List<byte[]> byteList = new ArrayList<>();
        for (int i = 0; i < lastMark; i++) {
            byteList.add(new byte[]{(byte) 0x73, (byte) i, (byte) type});
        }
        for (int i = 0; i < lastMark; i++) {
            if (i < size) {
                byte[] b = DataUtils.subByte(dataByte, (i * 17), 17);
                byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                byteList.set(i, merger);
            } else {
                byte[] b = DataUtils.subByte(dataByte, (i * 17), dataByteLength);
                byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                byteList.set(i, merger);
            }
        }

        byte[] sendByte = new byte[(dataByte.length < 17) ? dataByteLength + 3 : size * 20 + dataByteLength + 3];
        for (int i = 0; i < byteList.size(); i++) {
            byte[] temp = byteList.get(i);
            System.arraycopy(temp, 0, sendByte, i * 20, temp.length);
            byte[] sendPacket = byteList.get(i);

            // Packet i is posted i*100 ms later, so packets go out in order about 100 ms apart.
            dataHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("FereFitDevice", "send message unicode:"+ByteUtil.bytesToHex(sendPacket));
                    sendData(sendPacket);
                }
            },i*100);
        }
    }

    /**
     * Same 17+3 split as sendMessage, but with header 0x23. Packets are queued in sendDatas and
     * sent as a batch by the transport chosen below, not sent one by one.
     */
    public void sendMessageByZk(int type, String msg) {
        try {
            if (msg == null || msg.equals("null")) return;

            byte[] dataByte = msg.getBytes(StandardCharsets.UTF_8);
            int size = dataByte.length / 17;
            int dataByteLength = dataByte.length % 17;
            int lastMark = size + 1;
            List<byte[]> byteList = new ArrayList<>();
            for (int i = 0; i < lastMark; i++) {
                byteList.add(new byte[]{(byte) 0x23, (byte) i, (byte) type});
                // After the loop, jl holds the last chunk index (lastMark - 1), which
                // sendMessageEnd uses as its index.
                jl = i;
            }
            for (int i = 0; i < lastMark; i++) {
                if (i < size) {
                    byte[] b = DataUtils.subByte(dataByte, (i * 17), 17);
                    byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                    byteList.set(i, merger);
                } else {
                    byte[] b = DataUtils.subByte(dataByte, (i * 17), dataByteLength);
                    byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                    byteList.set(i, merger);
                }
            }

            byte[] sendByte = new byte[(dataByte.length < 17) ? dataByteLength + 3 : size * 20 + dataByteLength + 3];
            for (int i = 0; i < byteList.size(); i++) {
                byte[] temp = byteList.get(i);
                System.arraycopy(temp, 0, sendByte, i * 20, temp.length);
                byte[] sendPacket = byteList.get(i);

                // Only the final packet can be shorter than 20 bytes (remainder + 3 is at most
                // 19), so the 0xFF end marker is appended to it.
                if (sendPacket.length < 20) {
                    isEndData = true;
                    byte[] bytess = new byte[sendPacket.length + 1];
                    for (int j = 0; j < sendPacket.length; j++) {
                        bytess[j] = sendPacket[j];
                        if (j == sendPacket.length - 1) {
                            bytess[sendPacket.length] = (byte) 0XFF;
                        }
                    }
                    sendPacket = bytess;
                }

                sendDatas.add(sendPacket);

                if (i == byteList.size() - 1 ) {
                    if (!isEndData)
                        sendMessageEnd(jl, type);
                }
            }
            // The queue is flushed through the JL sender in DEVICE_JL_MODE and through the ZK
            // sender otherwise.
            if(FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()){
                sendJlBleDatas();
            }else{
                sendZkBleDatas();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a standalone 4-byte terminator (0x23, index, type, 0xFF) instead of sending it at
     * once.
     */
    public void sendMessageEnd(int index, int type) {
        byte[] bytess = new byte[]{(byte) 0x23, (byte) index, (byte) type, (byte) 0XFF};
        sendDatas.add(bytess);
    }

    /**
     * 点阵设备设置表盘
     */
    int mtuNum = 240;

    /**
     * isDialCenter=true routes the 0x51/0x52 replies to the ZKDialUtil path. A nonzero
     * DEVICE_MODE_DIAL selects enterDials. mtuNum stays at 240 until a 0x53 reply reports the
     * watch's value.
     */
    public void setDial(String dialId) {
        System.out.println("zwzn----this==" + this);
        sendzkSuccessCount = 0;
        isDialCenter = true;
        byte[] datas = Hawk.get("DEVICE_MODE_DIAL",0)!=0?ZKDialUtil.getInstance().enterDials(dialId,mtuNum):ZKDialUtil.getInstance().enterDial(dialId,mtuNum);
        sendData(datas);
    }


    public void getDialInfo() {
        byte[] datas = ZKMakeDialUtil.getInstance().getDialInfo();
        sendData(datas);
    }

    public void getAllDialIds() {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) 0xE4;
        bytes[1] = (byte) 0x56;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x00;
        sendData(bytes);
    }

    /**
     * The byte at index 4 is the total frame length, header included. For example, a 10-byte id
     * gives 15. Ids longer than 250 UTF-8 bytes do not fit that byte.
     */
    public void deleteDial(String id) {
        if (id != null && !id.isEmpty()) {
            byte[] bytes = id.getBytes(StandardCharsets.UTF_8);
            int size = bytes.length + 5;
            byte[] datas = new byte[size];
            datas[0] = (byte) 0xE4;
            datas[1] = (byte) 0x56;
            datas[2] = (byte) 0x01;
            datas[3] = (byte) 0x03;
            datas[4] = (byte) size;
            System.arraycopy(bytes, 0, datas, 5, bytes.length);
            sendData(datas);
        } else {
            System.out.println("chong----------deleteDial----id==null");
        }
    }

    /**
     * The interval goes out as 16 bits, low byte first. For example, 300 gives 0x2C, 0x01. Bits
     * above 16 are dropped.
     */
    public void setDialInterval(int time) {
        byte[] data = new byte[4];
        data[0] = (byte) 0xE4;
        data[1] = (byte) 0x58;
        data[2] = (byte) time;
        data[3] = (byte) (time >> 8);
        sendData(data);
    }

    /**
     * 初始化
     */

    public void initStart() {
        byte[] data = new byte[2];
        data[0] = (byte) 0x9c;
        data[1] = (byte) 0x00;
        sendData(data);
    }

    /**
     * 设置自定义表盘时间方向和位置
     *
     * @param direction
     * @param position
     */
    public void enterMakeDialTextDirection(int direction, int position) {
        // The extra position byte is added only when the watch has reported support for hiding the
        // custom-dial date. Otherwise the shorter frame is used.
        if (Hawk.get("is_support_hide_custom_dial_date", false)) {
            byte[] datas = {(byte) 0xE4, (byte) 0x54, (byte) direction, (byte) position};
            sendData(datas);
        } else {
            byte[] datas = {(byte) 0xE4, (byte) 0x54, (byte) direction};
            sendData(datas);
        }
    }

    /**
     * 设置自定义表盘文字颜色
     *
     * @param rgb
     */
    public void enterMakeDialTextColor(byte[] rgb, int align) {
        // The colour must be exactly two bytes; anything else sends nothing.
        if (rgb == null || rgb.length != 2) {
            return;
        }

        if (Hawk.get("is_support_hide_custom_dial_date", false)) {
            byte[] datas = {(byte) 0xE4, (byte) 0x55, rgb[0], rgb[1], (byte) align};
            sendData(datas);
        } else {
            byte[] datas = {(byte) 0xE4, (byte) 0x55, rgb[0], rgb[1]};
            sendData(datas);
        }
    }

    /**
     * 设置自定义表盘隐藏日期，仅在支持隐藏日期时发送
     */
    public void enterMakeDialHideDate(int hide_date, int date_turnOn) {
        // Nothing is sent unless the hide-date feature is supported.
        if (Hawk.get("is_support_hide_custom_dial_date", false)) {
            byte[] datas = {(byte) 0xE4, (byte) 0x57, (byte) hide_date, (byte) date_turnOn};
            sendData(datas);
        }
    }

    int sendzkSuccessCount = 0;

    /**
     * 设置自定义表盘 开始发送
     */
    public void enterMakeDial(Bitmap bitmap, int reqWidth, int reqHeight,
                              byte[] rgb, int align, Bitmap mBitmap1,
                              int reqWidth1, boolean isNew) {
        // isDialCenter=false routes 0x52 replies to the ZKMakeDialUtil path. Screen size, corners
        // and rotation come from the last 0x53 reply and are still 0 if none has arrived.
        sendzkSuccessCount = 0;
        isDialCenter = false;
        mBitmap = bitmap;
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;

        System.out.println("chong------------rotaAngle==" + rotaAngle);
        byte[] datas = ZKMakeDialUtil.getInstance()
                .enterMakeDial(mtuNum, bitmap, reqWidth, reqHeight, scroWidth,
                        scroHeight, corners, rotaAngle, rgb, align, mBitmap1,
                        reqWidth1, isNew);


        if (datas != null) {
            sendData(datas);
            Log.e("FereFitDevice", "MTU message ZKDIAL..enterMakeDial:" + ByteUtil.bytesToHex(datas) +
                    "--" + datas.length);
        }
    }

    public void stopWatchFace() {
        // This flag stops ZKDIAL from requesting the next packet. The next accepted 0x51 reply
        // clears it.
        isStopWatchFace = true;
        byte[] datas = {(byte) 0xE4, 0x5A};
        sendData(datas);
    }

    /**
     * 表盘相关回调处理，由设备返回
     *
     * @param data
     */
    public void ZKDIAL(byte[] data) {
        // data[1] selects the reply kind. Every branch reads fixed offsets, so each kind needs at
        // least that many bytes.
        byte type = data[1];
        if (type == 0x51) {//是否可以设置自定义表盘
            // A missing status byte, or a status of 2 or less, means the watch accepts the dial
            // transfer. Any other status is posted as OnDialInfoState and nothing is sent.
            if (data.length <= 2 || (int) (data[2] & 0xFF) <= 0x02) {
                isStopWatchFace = false;
                sendzkSuccessCount = 0;
                ModeDial = Hawk.get("DEVICE_MODE_DIAL",0)!=0;
                //下载表盘时候会检测这里。
                if (!isDialCenter && !ModeDial) {
                    startSendzkDialData();
                } else {
                    zkSendByMtu("");
                }
                // Message 2 on dataHandler works as the transfer timeout. It is armed here for 10
                // s, re-armed for 6 s after each packet reply, and removed on completion or
                // failure.
                dataHandler.removeMessages(2);
                dataHandler.sendEmptyMessageDelayed(2, 10*1000);
            } else {
                EventBus.getDefault().post(new EventManager.OnDialInfoState(data[2]));
            }

        } else if (type == 0x52) {//表盘发送结果回调
            if(isDialCenter || ModeDial){
                // Byte 9 is the per-packet result, where 0 means that packet succeeded. Progress
                // is posted with the count taken before the increment.
                if (data[9] == 0) {//表盘某个包完成发送，0x00是发送成功
                    //表盘数据分包发送中
                    EventBus.getDefault().post(new EventManager.OnWatchFaceProgress(
                            ZKDialUtil.getInstance().getProgress(sendzkSuccessCount)));
                    sendzkSuccessCount++;
                    // Completion is reached when the acknowledged count reaches the total packets
                    // held by the matching dial utility.
                    if (ZKDialUtil.getInstance().getTotalPacket() <= sendzkSuccessCount) {//百分百发送成功以后
                        EventBus.getDefault().post(new EventManager.OnDialSyncOverzk());
                        dataHandler.removeMessages(2);
                        return;
                    }
                    //继续发送后续数据包，直至下载完成
                    if(!isStopWatchFace){
                        zkSendByMtu("");
                    }
                } else {
                    dataHandler.removeMessages(2);
                    EventBus.getDefault().post(new EventManager.OnDialSyncFailedzk());
                }
            }else {
                if (data[9] == 0) {
                    //表盘数据分包发送中
                    EventBus.getDefault().post(new EventManager.OnWatchFaceProgress(
                            ZKDialUtil.getInstance().getProgress(sendzkSuccessCount)));
                    sendzkSuccessCount++;
                    if (ZKMakeDialUtil.getInstance().getTotalPacket() <= sendzkSuccessCount) {//百分百发送成功以后
                        EventBus.getDefault().post(new EventManager.OnDialSyncOverzk());
                        dataHandler.removeMessages(2);
                        return;
                    }
                    //继续发送后续数据包，直至下载完成
                    if(!isStopWatchFace){
                        startSendzkDialData();
                    }
                } else {
                    dataHandler.removeMessages(2);
                    EventBus.getDefault().post(new EventManager.OnDialSyncFailedzk());
                }
            }
            // Replies that did not finish the transfer fall through to here and re-arm the 6 s
            // timeout.
            dataHandler.removeMessages(2);
            dataHandler.sendEmptyMessageDelayed(2, 6*1000);
        } else if (type == 0x53) {//查询自定义表盘回调
            //表盘类型
            if (data.length > 10) {
                // Short replies fall back to dial type 2.
                Hawk.put("dial_type", (int)(data[10]&0xff));
                EventBus.getDefault().post(new EventManager.OnDialInfoOver((int)(data[10]&0xff)));
            }else{
                Hawk.put("dial_type", 2);
                EventBus.getDefault().post(new EventManager.OnDialInfoOver(2));
            }
            //获取手表对应MTU大小、自定义表盘宽高以及圆角
            if(data.length > 12){
                sendzkSuccessCount = 0;
                // The two bytes form a big-endian 16-bit value. For example, 0x00, 0xF4 gives an
                // MTU of 244. If the reply is too short, mtuNum, screen size and corners keep
                // their previous values.
                mtuNum = ((data[11] << 8) & 0xff00) + (data[12] & 0xff);
            }

            if(data.length>16){
                scroWidth = ((data[13] << 8) & 0xff00) + (data[14] & 0xff);
                scroHeight = ((data[15] << 8) & 0xff00) + (data[16] & 0xff);
            }

            if(data.length>18){
                corners = ((data[17] << 8) & 0xff00) + (data[18] & 0xff);
            }

            //表盘旋转角度
            if (data.length>19) {
                // Codes 0 to 3 map to 0, 90, 180 and 270 degrees. Any other code leaves rotaAngle
                // unchanged.
                switch (0xff & data[19]) {
                    case 0: //0度
                        rotaAngle = 0;
                        break;
                    case 1: //90度
                        rotaAngle = 90;
                        break;
                    case 2: //180度
                        rotaAngle = 180;
                        break;
                    case 3: //270度
                        rotaAngle = 270;
                        break;
                }
            }else {
                rotaAngle = 0;
            }

            //jpeg表盘
            if(data.length>27){
                // These are read as 16-bit big-endian values, like the MTU.
                jpegWidth = ((data[20] << 8) & 0xff00) + (data[21] & 0xff);
                jpegHeight = ((data[22] << 8) & 0xff00) + (data[23] & 0xff);
                jpegMaxSize = ((data[24] << 8) & 0xff00) + (data[25] & 0xff);
                jpegCorner = ((data[26] << 8) & 0xff00) + (data[27] & 0xff);
            }else{
                jpegWidth = 0;
                jpegHeight = 0;
                jpegMaxSize = 0;
                jpegCorner = 0;
            }

            if (data.length>28) {
                jpegMaxDuration = (data[28] & 0xff);
            }else{
                jpegMaxDuration = 0;
            }

            if(data.length>29){
                jpegFrame = (data[29] &0xff);
                System.out.println("chong-------------jpegFrame==" + jpegFrame);
            }else{
                jpegFrame = 0;
            }


            //gif表盘 maxCount, gifCorner, gifWidth, gifHeight
            if(data.length>30){
                maxCount = (data[30] & 0xff);
            }else{
                maxCount = 0;
            }

            if(data.length>32){
                gifCorner = ((data[31] << 8) & 0xff00) + (data[32] & 0xff);
            }else{
                gifCorner = 0;
            }

            if(data.length>34){
                gifWidth = ((data[33] << 8) & 0xff00) + (data[34] & 0xff);
            }else{
                gifWidth = 0;
            }

            if(data.length>36){
                gifHeight = ((data[35] << 8) & 0xff00) + (data[36] & 0xff);
            }else{
                gifHeight = 0;
            }
            System.out.println("zwzn-----------scroWidth==" + scroWidth + "--" + scroHeight + "--" +
                    corners + "--mtu==" + mtuNum+"--"+rotaAngle+"--"+this);
        } else if (type == (byte) 0x56) {//设备已安装表盘ID信息
            if (data.length < 4) {
                return;
            }
            // Subtypes 0x00 and 0x04 carry an installed-dial id. 0x03 carries a delete result.
            int typeDialId = data[3] & 0xFF;
            if (typeDialId == 0x00 || typeDialId == 0x04) {
                String dialId = "";
                // When byte 6 is nonzero, the id is every byte from index 7 to the end of the
                // reply.
                if (data[6] != 0) {//0表示无ID，否则有ID，进一步读取
                    if (data.length < 8) {
                        return;
                    }
                    byte[] bytes = new byte[data.length - 7];
                    System.arraycopy(data, 7, bytes, 0, bytes.length);
                    dialId = new String(bytes, StandardCharsets.UTF_8);
                }
                // Byte 4 picks the store key. Each key holds a single id string, so a new reply
                // replaces the old one.
                if (data[4] == 0) {//不支持删除的表盘id
                    Hawk.put("not_support_delete_ids", dialId);
                } else {//支持删除的表盘id
                    Hawk.put("is_support_delete_ids", dialId);
                }
                EventBus.getDefault().post(new EventManager.OnInstalledDialInfoOver(typeDialId));
            } else if (typeDialId == 0x03) {//删除
                if (data.length < 6) {
                    return;
                }
                if (data[5] == 0) {//删除成功
                    EventBus.getDefault().post(new EventManager.OnInstalledDialInfoOver(typeDialId));
                } else {//删除失败
                    System.out.println("chong-------delete_dial_failed---" + data[5]);
                }
            }
        } else if(type==(byte)0x59){/**图片弹幕*/
            // Fields are read from bytes 3 to 9. The max width is big-endian from bytes 7 and 8.
            Hawk.put("picture_barrage_text_small_size",(int) (data[3]&0xff));
            Hawk.put("picture_barrage_text_mid_size",(int) (data[4]&0xff));
            Hawk.put("picture_barrage_text_large_size",(int) (data[5]&0xff));
            Hawk.put("picture_barrage_text_max_length",(int) (data[6]&0xff));
            Hawk.put("picture_barrage_text_max_width",(int) (((data[7]&0xff) << 8) + (data[8]&0xff)));
            Hawk.put("picture_barrage_text_is_rotation",(int) (data[9]&0xff)==1);
            EventBus.getDefault().post(new EventManager.OnPictureBarrage());
        }
    }

    public void zkSendByMtu(String dialId) {
        // An MTU below 20 is treated as unusable and replaced with the 240 default.
        if (mtuNum < 20) {
            mtuNum = 240;
        }
        // In manual mode, a whole batch starting at sendzkSuccessCount replaces sendDatas and goes
        // through the queued sender.
        if(ModeDial){//手动
            sendDatas = ZKDialUtil.getInstance().dialDataPackats(dialId,mtuNum,sendzkSuccessCount);
            if(FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()){
                sendJlBleDatas();
            }else{
                sendZkBleDatas();
            }
        }else {
            // Otherwise, one packet at offset sendzkSuccessCount is written directly, and the next
            // 0x52 reply asks for the one after.
            byte[] datas = ZKDialUtil.getInstance().dialDataPackat(dialId,mtuNum,sendzkSuccessCount);
            writeCharacteristic1(datas);
        }
    }

    /**
     * Sends the custom-dial packet at index sendzkSuccessCount. ZKDIAL calls this again after each
     * successful 0x52 reply.
     */
    public void startSendzkDialData() {
        byte[] datas = ZKMakeDialUtil.getInstance().dialDataPackat(mtuNum, sendzkSuccessCount);
        writeCharacteristic1(datas);
    }


    /**
     * 向智能手表发送地址
     *
     * @param address
     */
    private void sendAddressToDevice(String address) {
        Log.e("FereFitDevice", "Send address to device:" + address);
        List<Byte> byteAddressArray = new ArrayList<>();
        try {
            // Addresses longer than 64 chars are cut to 61 chars plus "...", which is 64 chars.
            if (address.length() > 64) {
                address = address.substring(0, 61) + "...";
            }

            for (int i = 0; i < address.length(); i++) {
                byte[] unicodeBytes = ByteUtil.chatTo16bitUnicodeWithBytes(address.charAt(i));
                // Each char's bytes are added in reverse order.
                for (int j = unicodeBytes.length - 1; j >= 0; j--) {
                    byteAddressArray.add(unicodeBytes[j]);
                }
            }

            int byteAddressArraySize = byteAddressArray.size();
            byte[] byteAddressArr = new byte[byteAddressArraySize];
            for (int i = 0; i < byteAddressArray.size(); i++) {
                byteAddressArr[i] = byteAddressArray.get(i);
            }
            byteAddressArray.clear();

            // The output is split into 20-byte packets. The first has header 07 00 FF FE and
            // carries 16 data bytes. Middle packets have 07 and a running index, with 18 data
            // bytes. The last packet starts 07 FF. Unused tail bytes stay 0. For example, 40 bytes
            // become 16, 18 and 6, sent after 100, 200 and 300 ms.
            int receiveIndex = 0;
            byte[] sendPackage = new byte[20];
            int packageIndex = 0;
            for (int i = 0; i < byteAddressArraySize; i++) {
                if (receiveIndex == 0 && i == 0) {
                    sendPackage[0] = (byte) 0x07;
                    sendPackage[1] = (byte) 0x00;
                    sendPackage[2] = (byte) 0xff;
                    sendPackage[3] = (byte) 0xfe;
                    sendPackage[4] = byteAddressArr[i];
                    receiveIndex += 5;
                } else if (receiveIndex == 0 && (byteAddressArraySize - i) > 18) {
                    sendPackage[0] = (byte) 0x07;
                    sendPackage[1] = (byte) packageIndex;
                    sendPackage[2] = byteAddressArr[i];
                    receiveIndex += 3;
                } else if (receiveIndex == 0 && (byteAddressArraySize - i) <= 18) {
                    //end package
                    sendPackage[0] = (byte) 0x07;
                    sendPackage[1] = (byte) 0xff;
                    sendPackage[2] = byteAddressArr[i];
                    receiveIndex += 3;
                } else {
                    sendPackage[receiveIndex] = byteAddressArr[i];
                    if (receiveIndex == 19 || i == byteAddressArraySize - 1) {
                        packageIndex += 1;

                        byte[] sendPacket = sendPackage;
                        dataHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("FereFitDevice", "send address unicode:"+ByteUtil.bytesToHex(sendPacket));
                                sendData(sendPacket);
                            }
                        },packageIndex*100);

                        receiveIndex = 0;
                        sendPackage = new byte[20];
                    } else {
                        receiveIndex += 1;
                    }
                }
            }
        } catch (Exception e) {
            // A null address throws inside the try block and only the log line records it.
            Log.e("FereFitDevice", "send address failed. error:" + e.getMessage(), e);
        }
        isEnd = false;
    }

    /**
     * 向设备发送当前位置信息
     *
     * @param temperature
     * @param weatherType
     * @param sunR_s_hour
     * @param sunR_s_min
     * @param uv_val
     */
    @Override
    public void getPositionInfo(byte temperature, int weatherType, byte sunR_s_hour, byte sunR_s_min, byte uv_val) {
        byte[] dateSet = new byte[9];
        dateSet[0] = 0x18;
        dateSet[1] = 0x00;

        // Only weather types 0 to 3 are copied. Any other type leaves byte 2 as 0.
        switch (weatherType) {
            case 3:
                dateSet[2] = 3;
                break;
            case 2:
                dateSet[2] = 2;
                break;
            case 0:
                dateSet[2] = 0;
                break;
            case 1:
                dateSet[2] = 1;
                break;
            default:

                break;
        }
        dateSet[3] = sunR_s_hour;
        dateSet[4] = sunR_s_min;
        dateSet[5] = uv_val;//紫外线
        dateSet[6] = temperature;//温度值

        dateSet[7] = 0;
        dateSet[8] = 0x05;

        //格式化当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String strPosition = formatter.format(curDate);

        byte[] bytes = dateSet;
        // The frame goes out 500 ms after this call, not immediately.
        dataHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("FereFitDevice", "run: "+ByteUtil.bytesToHexSegment(bytes));
                sendData(bytes);
            }
        },500);
    }

    @Override
    public void onDiagnosis(int diag) {
        byte[] datas = new byte[2];
        datas[0] = (byte) 0xA4;
        datas[1] = (byte) diag;
        sendData(datas);
    }

    @Override
    public void onGame(int game) {
        byte[] datas = new byte[2];
        datas[0] = (byte) 0xAB;
        datas[1] = (byte) game;
        sendData(datas);
    }

    @Override
    public void onReadyGame() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0xB7;
        sendData(datas);
    }

    @Override
    public void onSendDiagnosisResult(DiagnosisResultBean resultBean, int diagnosis) {
        byte[] datas = new byte[13];
        datas[0] = (byte) 0xA8;
        datas[1] = (byte) diagnosis;
        // With a null result, bytes 2 to 12 stay 0 and only the diagnosis code is sent. Each field
        // keeps only its low 8 bits.
        if (resultBean != null) {
            datas[2] = (byte) resultBean.heartRate;
            datas[3] = (byte) resultBean.hypertensionState;
            datas[4] = (byte) resultBean.depressionState;
            datas[5] = (byte) resultBean.chronicPharyngitisCoughState;
            datas[6] = (byte) resultBean.cervicalIrregularState;
            datas[7] = (byte) resultBean.hyperglycemiaState;
            datas[8] = (byte) resultBean.immunityState;
            datas[9] = (byte) resultBean.sleepProblemsState;
            datas[10] = (byte) resultBean.gastritisState;
            datas[11] = (byte) resultBean.cervicalSpondylosisState;
            datas[12] = (byte) resultBean.anxietyState;
        }
        sendData(datas);

    }
}
