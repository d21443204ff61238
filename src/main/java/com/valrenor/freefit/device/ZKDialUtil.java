/*
 * Builds the byte frames that push a dial binary file to the watch. An enter call loads the file
 * into binData and returns a start frame carrying the frame count, file length and per-frame
 * payload size. That payload size is the MTU minus a 14-byte header. Frames are then cut from
 * binData in one of two ways. enterDial pairs with dialDataPackat, one frame per index. enterDials
 * pairs with dialDataPackats, which returns all frames of one 4096-byte block. The singleton's
 * fields carry this state between calls, so the matching enter call must run first with the same
 * MTU.
 */
package com.valrenor.freefit.device;

import com.valrenor.freefit.notification.NotificationMonitor;
import com.valrenor.freefit.utils.ImgToBmpUtil;
import com.orhanobut.hawk.Hawk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ZKDialUtil {
    private static ZKDialUtil zkDialUtil;
    String TAG = "ZKDialUtil";
    /**
     * File bytes being sent. This is null until an enter call loads them.
     */
    byte[] binData;
    int mtuNum;
    /**
     * After enterDial this is the number of frames. After enterDials it is the number of 4096-byte
     * blocks.
     */
    int totalPacket = 0;
    /**
     * Frames across all blocks, set by enterDials and used for the progress byte.
     */
    int total = 0;
    /**
     * Frames per full 4096-byte block.
     */
    int oneCount = 0;
    /**
     * Running unsigned byte sum over every frame payload produced by dialDataPackats since the
     * last enterDials.
     */
    long totalSum = 0;


    synchronized public static ZKDialUtil getInstance() {
        if (zkDialUtil == null) {
            zkDialUtil = new ZKDialUtil();
        }
        return zkDialUtil;
    }

    public int getTotalPacket() {
        return totalPacket;
    }


    /**
     * 20-byte query frame with command 0x53; only the first four bytes are non-zero.
     */
    public byte[] getDialInfo() {
        byte[] bytes = new byte[20];
        bytes[0] = -28;
        bytes[1] = 0x53;
        bytes[2] = 1;
        bytes[3] = 0;
        return bytes;
    }

    public byte[] enterDial(String filePath, int mtuSize) {
        // 14 bytes of each frame are header, so an MTU of 247 leaves 233 payload bytes.
        mtuNum = mtuSize - 14;
        binData = ImgToBmpUtil.transBinFileToByte(null, filePath);

        if (binData == null) {
            System.out.println("zwzn-------binData==null---" + "filePath==" + filePath);
            return new byte[]{};
        }
        // Ceiling division. For example, 1000 bytes at 233 per frame gives 4 full frames plus a
        // remainder, which is 5 frames.
        totalPacket = binData.length / mtuNum;
        if (binData.length % mtuNum != 0) {
            totalPacket++;
        }
        // Bytes 4-5 hold the frame count, bytes 6-9 the file length and bytes 11-12 the payload
        // size, all big-endian.
        byte[] bytes = {-28, 0x51, 1, 0, (byte) (totalPacket >> 8), (byte) totalPacket, intToBytes(binData.length)[0], intToBytes(binData.length)[1], intToBytes(binData.length)[2], intToBytes(binData.length)[3], 0, (byte) (mtuNum >> 8), (byte) mtuNum, 0, 1, 0, 0, 0, 0, 0,};
        return bytes;
    }

    public byte[] enterDials(String filePath, int mtuSize) {
        System.out.println("zwzn-------mtuSize==" + mtuSize + "--");
        mtuNum = mtuSize - 14;
        boolean hawkBoolean = Hawk.get("is_support_store_dial_id", false);
        // When the device stores a dial id, a 32-byte prefix is added before the image. Byte 0
        // holds the id's UTF-8 length, the id follows, and the image starts at 32. The encoded id
        // must fit in 31 bytes, or the copy throws.
        if (hawkBoolean) {
            byte[] byDrawable = ImgToBmpUtil.transBinFileToByte(null, filePath);
            if (byDrawable == null || byDrawable.length == 0) {

                return new byte[]{};
            }
            String stirng = Hawk.get("store_dial_id", "zw");

            String dataNoEnd = NotificationMonitor.getDataNoEnd(stirng, 15);
            byte[] data = dataNoEnd.getBytes(StandardCharsets.UTF_8);
            binData = new byte[32 + byDrawable.length];
            binData[0] = (byte) data.length;
            System.arraycopy(data, 0, binData, 1, data.length);
            System.arraycopy(byDrawable, 0, binData, 32, byDrawable.length);
        } else {
            binData = ImgToBmpUtil.transBinFileToByte(null, filePath);

        }

        if (binData == null) {
            System.out.println("zwzn-------binData==null---" + "filePath==" + filePath);
            return new byte[]{};
        }
        // Example with mtuNum 233: 4096/233 is 17, with a remainder of 135, so oneCount is 18.
        oneCount = 4096 / mtuNum + (4096 % mtuNum == 0 ? 0 : 1);
        totalPacket = binData.length / 4096 + (binData.length % 4096 == 0 ? 0 : 1);
        // A 10000-byte file has 2 full blocks plus 1808 bytes. 1808/233 gives 7 frames with 177
        // left over, so 8 frames. That makes total = 2*18+8 = 44 and totalPacket = 3.
        total = (binData.length / 4096) * oneCount + (binData.length % 4096) / mtuNum + ((binData.length % 4096) % mtuNum == 0 ? 0 : 1);

        byte[] intTotal = intToBytes(binData.length);
        byte[] intbinData = intToBytes(binData.length);
        // The reset here makes the running checksum in dialDataPackats start fresh for each
        // transfer.
        totalSum = 0;
        long sum = 0;
        // Unsigned sum of every file byte. Only its low 16 bits are sent, in the last two bytes of
        // the 21-byte start frame.
        for (byte b : binData) {
            long b_sum = b & 0xFF;
            sum += b_sum;
        }
        // Bytes 4-5 carry the total frame count, not the number of 4096-byte blocks.
        byte[] bytes = {-28, 0x51, 1, 0, (byte) (total >> 8), (byte) total, intTotal[0], intbinData[1], intbinData[2], intbinData[3], 0, (byte) (mtuNum >> 8), (byte) mtuNum, 0, 1, 0, 0, 0, 0, (byte) (sum >> 8), (byte) sum,};

        return bytes;
    }

    /**
     * Big-endian split, high byte first.
     */
    private byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) ((n >> 24) & 0xff);
        b[1] = (byte) ((n >> 16) & 0xff);
        b[2] = (byte) ((n >> 8) & 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }

    /**
     * Single-frame variant for an enterDial transfer. blockIndex counts frames here, so the offset
     * is blockIndex*mtuNum.
     */
    public byte[] dialDataPackat(String imgPath, int mtuSize, int blockIndex) {
        mtuNum = mtuSize - 14;
        byte[] dadda = binData;
        byte[] fileHandAndLeng = getfileHeader();
        int off = blockIndex * mtuNum;
        byte[] fileData = getFileData(off, mtuNum, totalPacket, blockIndex, dadda.length);
        byte[] bytes = getfilePackage(mtuSize, fileHandAndLeng, fileData, blockIndex, totalPacket, off, false);


        return bytes;
    }

    /**
     * offSetLevel counts 4096-byte blocks. For example, 2 blocks of a 10000-byte file gives 81.92.
     * The result is capped at 100, and 0 is returned before any file is loaded.
     */
    public float getProgress(int offSetLevel) {
        if (binData == null) return 0;
        int off = offSetLevel * 4096;

        float v = ((float) (off * 100f)) / (float) binData.length;
        if (v > 100) v = 100;
        return v;
    }

    /**
     * Splits block blockIndex into MTU-sized frames. Frame numbers are global,
     * i+1+blockIndex*oneCount. The offset in bytes 6-9 is relative to the block start.
     */
    public List<byte[]> dialDataPackats(String imgPath, int mtuSize, int blockIndex) {
        List<byte[]> list = new ArrayList<>();
        byte[] dadda = binData;
        int off = blockIndex * 4096;
        byte[] fileData = getFileData(off, 4096, totalPacket, blockIndex, dadda.length);
        int count = fileData.length / (mtuSize - 14) + (fileData.length % (mtuSize - 14) == 0 ? 0 : 1);

        System.out.println("zwzn-----------count==" + count + "--" + (fileData.length % (mtuSize - 14) == 0 ? 0 : 1));
        for (int i = 0; i < count; i++) {
            int len = mtuSize - 14;
            // The last frame takes whatever is left. For example, 1808 bytes leaves 177 in the
            // eighth frame.
            if (i == count - 1) {
                len = fileData.length - i * (mtuSize - 14);
            }
            byte[] bytes = new byte[len + 14];
            bytes[0] = (byte) -28;
            bytes[1] = (byte) 0x52;
            bytes[2] = 1;
            bytes[3] = 2;
            bytes[4] = (byte) ((i + 1 + blockIndex * oneCount) >> 8);
            bytes[5] = (byte) ((i + 1 + blockIndex * oneCount));
            bytes[6] = (byte) ((i * (mtuSize - 14)) >> 24);
            bytes[7] = (byte) ((i * (mtuSize - 14)) >> 16);
            bytes[8] = (byte) ((i * (mtuSize - 14)) >> 8);
            bytes[9] = (byte) (i * (mtuSize - 14));
            // Percent of all frames sent, using total from enterDials.
            bytes[10] = (byte) (((i + 1 + blockIndex * oneCount) * 100) / total);
            bytes[11] = 0;
            System.out.println("zwzn-----mtuSize==" + mtuSize + "--14--" + len + "--" + fileData.length + "--" + totalPacket + "--" + blockIndex + "--" + oneCount);
            System.arraycopy(fileData, i * (mtuSize - 14), bytes, 14, len);
            // totalSum is never reset between blocks, so each frame's checksum covers every
            // payload byte produced since enterDials. Requesting a block twice adds its bytes
            // twice.
            for (int byteIndex = 14; byteIndex < bytes.length; byteIndex++) {
                long b_sum = bytes[byteIndex] & 0xFF;
                totalSum += b_sum;
            }
            bytes[12] = (byte) (totalSum >> 8);
            bytes[13] = (byte) (totalSum);
            list.add(bytes);
        }

        return list;
    }

    private byte[] getfileHeader() {
        return new byte[]{-28, (byte) 0x52, 1, 2};
    }

    /**
     * Only the last index is trimmed. If the bytes left exceed the chunk, it uses length % chunk;
     * otherwise it uses what is left. For example, length 10000, chunk 4096, i=2 gives 1808.
     */
    private byte[] getFileData(int end, int mtuCount, int total1, int i, int length) {
        if (i == total1 - 1) {
            int leve = length - end;
            if (leve > mtuCount) {
                int mo = length % mtuCount;
                if (mo != 0) {
                    mtuCount = mo;
                }
            } else {
                mtuCount = leve;
            }
        }
        byte[] buf = new byte[mtuCount];
        System.arraycopy(binData, end, buf, 0, mtuCount);
        return buf;
    }

    /**
     * The frame is always mtuSize long, so a short last payload leaves trailing zero bytes.
     */
    private byte[] getfilePackage(int mtuSize, byte[] handLen, byte[] buf, int curr, int total1, int end, boolean last) {
        boolean last1 = total1 - 1 == curr;
        byte[] bytes = new byte[mtuSize];
        //拷贝包头和长度标识
        System.arraycopy(handLen, 0, bytes, 0, handLen.length);
        //拷贝当前包编号
        bytes[4] = (byte) ((curr + 1) >> 8);
        bytes[5] = (byte) ((curr + 1) & 0xFF);
        //拷贝数据偏移量
        bytes[6] = intToBytes(end)[0];
        bytes[7] = intToBytes(end)[1];
        bytes[8] = intToBytes(end)[2];
        bytes[9] = intToBytes(end)[3];
        bytes[10] = (byte) (((curr + 1) * 100) / total1);
        // Byte 11 flags the last frame of an enterDial transfer.
        bytes[11] = (byte) (last1 ? 1 : 0);
        //校验和：包头字节与数据字节之和
        int stm = 0;
        // Sums the first 15 bytes before the checksum and payload are written, so bytes 12-14 add
        // zero here.
        for (int i = 0; i < 15; i++) {
            int s = bytes[i];
            if (s < 0) {
                s = s & 0xff;
            }
            stm += s;
        }
        int num = 0;
        for (int i = 0; i < buf.length; i++) {
            int s = buf[i];
            if (s < 0) {
                s = s & 0xff;
            }
            num += s;
        }
        int stm1 = stm + num;
        bytes[12] = (byte) (stm1 >> 8);
        bytes[13] = (byte) (stm1);
        //拷贝数据
        System.arraycopy(buf, 0, bytes, 14, buf.length);
        return bytes;
    }

}
