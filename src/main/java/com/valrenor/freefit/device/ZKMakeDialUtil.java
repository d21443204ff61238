/*
 * Builds the byte commands that push a watch-face image to the device. A start command describes
 * the whole image, and fixed-size data packets then each carry one slice of it. enterMakeDial must
 * run first: it converts the picture into binData and sets mtuNum and totalPacket, which
 * dialDataPackat later reads to cut and frame each slice. Each data packet is packetLenth bytes
 * long, made of a 14-byte header (page number, offset, progress, last-page flag, checksum)
 * followed by packetLenth − 14 bytes of payload. The singleton keeps these fields between calls.
 */
package com.valrenor.freefit.device;

import android.graphics.Bitmap;

import com.valrenor.freefit.module.me.watchFace.util.FileUtils;
import com.valrenor.freefit.utils.ImgToBmpUtil;
import com.orhanobut.hawk.Hawk;

public class ZKMakeDialUtil {
    private static ZKMakeDialUtil zkDialUtil;
    String TAG = "ZKMakeDialUtil";
    int totalPacket = 0;
    byte[] binData;
    int mtuNum;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards, so
     * all transfer state lives on it.
     */
    public static ZKMakeDialUtil getInstance() {
        if (zkDialUtil == null) {
            zkDialUtil = new ZKMakeDialUtil();
        }
        return zkDialUtil;
    }

    /**
     * Four fixed header bytes followed by sixteen zero bytes.
     */
    public byte[] getDialInfo() {
        byte[] bytes = new byte[20];
        bytes[0] = (byte) 0xE4;
        bytes[1] = 83;
        bytes[2] = 1;
        bytes[3] = 0;
        return bytes;
    }

    public int getTotalPacket() {
        return totalPacket;
    }

    public byte[] enterMakeDial(int packetLenth, Bitmap bitmap, int oldW, int oldH, int postX, int postY, int imageW, int imgH, byte[] uiFormatType, int dialType, Bitmap overlayBitmap, int overlayIndex, boolean widgetFile) {

        // Fourteen bytes of every data packet go to the header written by getFilePackage, and the
        // rest is payload; for example, a packetLenth of 244 leaves 230 bytes.
        this.mtuNum = packetLenth - 14;
        byte[] bytes;
        // Any non-zero stored mode takes the longer command with a checksum, and mode 3 reads a
        // prepared file instead of converting the bitmap.
        int mode = Hawk.get("DEVICE_MODE_DIAL", 0);
        if (mode != 0) {
            if (Hawk.get("is_support_hide_custom_dial_date", false)) {
                bytes = new byte[22];
            } else {
                bytes = new byte[21];
            }
            if (Hawk.get("DEVICE_MODE_DIAL", 0) ==3) {
                this.binData = ImgToBmpUtil.transBinFileToByte(null, FileUtils.createFilePath("watch/jl") + "/watch");
            } else {
                this.binData = ImgToBmpUtil.getNew565BitmapBin(bitmap, postX, postY, imageW, imgH, overlayBitmap,overlayIndex);
            }
            // Only this branch checks for a missing image, and the caller then gets null and no
            // command.
            if (this.binData == null || this.binData.length == 0) {
                System.out.println("zwzn-----binData==" + binData);
                return null;
            }


            // oneCount is the number of packets per 4096-byte block, rounded up, and total counts
            // packets when each block starts a fresh packet; with mtuNum 230 and 10000 bytes,
            // oneCount is 18 (17 full plus 186 left over), two blocks give 36, the 1808-byte tail
            // adds 8, so total is 44, while totalSums is 3 blocks.
            int mtuaimes=4096 % this.mtuNum == 0 ? 0 :1;
            int oneCount = (4096) / this.mtuNum + mtuaimes;
            int totalSums = this.binData.length / 4096 + (this.binData.length % 4096 == 0 ? 0 : 1);
            int total = ((this.binData.length / 4096) ) * oneCount + this.binData.length%4096 / this.mtuNum + (this.binData.length % 4096 % this.mtuNum == 0 ? 0 : 1);
            // Hands the image and block counts to ZKDialUtil's shared instance and resets its
            // totalSum to zero for this image.
            ZKDialUtil.getInstance().binData = this.binData;
            ZKDialUtil.getInstance().oneCount = oneCount;
            ZKDialUtil.getInstance().totalPacket = totalSums;
            ZKDialUtil.getInstance().total = total;
            ZKDialUtil.getInstance().totalSum = 0;
        } else {
            bytes = new byte[20];
            this.binData = ImgToBmpUtil.convertBitmap2Bmp(bitmap, oldW, oldH);

        }
        bytes[0] = (byte) 0xE4;
        bytes[1] = 81;
        bytes[2] = 1;
        bytes[3] = 0;

        // Packet count over the flat image, rounded up: 10000 bytes at 230 per packet gives 43
        // full packets plus one of 110 bytes, so 44.
        if (this.binData.length % this.mtuNum != 0) {
            totalPacket = this.binData.length / this.mtuNum + 1;
        } else {
            totalPacket = this.binData.length / this.mtuNum;
        }
        // Count, length and payload size are written big-endian, and because the count has only
        // two bytes, values above 65535 wrap.
        bytes[4] = (byte) (totalPacket >>8);
        bytes[5] = (byte) (totalPacket & 0xff);
        bytes[6] = intToBytes(binData.length)[0];
        bytes[7] = intToBytes(binData.length)[1];
        bytes[8] = intToBytes(binData.length)[2];
        bytes[9] = intToBytes(binData.length)[3];

        bytes[10] = 0;
        bytes[11] = (byte) (this.mtuNum >>8);
        bytes[12] = (byte) (this.mtuNum & 0xff);
        bytes[13] = (byte) overlayIndex;
        bytes[14] = 1;
        bytes[15] = (byte) dialType;
        bytes[16] = 0;
        bytes[17] = uiFormatType[0];
        bytes[18] = uiFormatType[1];
        if (bytes.length > 20) {
            // Unsigned sum of every image byte, of which only the low 16 bits are sent, high byte
            // first.
            long totalSum = 0;
            for (int i = 0, length = binData.length; i < length; i++) {
                int v = binData[i] & 0xff;
                totalSum += v;
            }
            bytes[19] = (byte) (totalSum >> 8);
            bytes[20] = (byte) (totalSum);
            if (bytes.length > 21) {
                // Only the 22-byte form, chosen by the hide-date flag, carries this widget flag.
                bytes[21] = (byte) (widgetFile ? 1 : 0);
            }
        } else {
            bytes[19] = 0;
        }


        return bytes;
    }

    private byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >>24& 0xff);
        b[1] = (byte) (n >>16& 0xff);
        b[2] = (byte) (n >>8& 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }

    /**
     * cutPageIndex is zero-based and the payload starts at mtuNum times it, so packetLenth must
     * equal the value given to enterMakeDial, or the offsets and the last-page test drift.
     */
    public byte[] dialDataPackat(int packetLenth, int cutPageIndex) {
        this.mtuNum = packetLenth - 14;
        byte[] fileHeader = getfileHeader();
        int start = mtuNum * cutPageIndex;
        byte[] fileData = this.getFileData(start, mtuNum, totalPacket, cutPageIndex);
        return getFilePackage(packetLenth, fileHeader, fileData, cutPageIndex, totalPacket, start, false);
    }

    private byte[] getfileHeader() {
        byte[] fileHeader = new byte[4];
        fileHeader[0] = (byte) 0xE4;
        fileHeader[1] = (byte) 82;
        fileHeader[2] = (byte) 1;
        fileHeader[3] = (byte) 2;
        return fileHeader;
    }

    /**
     * The buffer is always byteLen long and zero-filled: the last page copies only what remains
     * (page 43 of a 10000-byte image copies 110 bytes from offset 9890 and leaves 120 zeros), and
     * a page past the end stays all zero.
     */
    private byte[] getFileData(int cutNum, int byteLen, int totalPageNum, int curDataSN) {
        byte[] currentData;
        byte[] fileData = binData;
        currentData = new byte[byteLen];
        if (curDataSN == totalPageNum - 1) {
            if (fileData != null && fileData.length - cutNum <= byteLen) {
                System.arraycopy(fileData, cutNum, currentData, 0, (fileData.length - cutNum));
            }
        } else if (curDataSN < totalPageNum - 1) {
            System.arraycopy(fileData, cutNum, currentData, 0, byteLen);
        }
        return currentData;
    }

    private byte[] getFilePackage(int packetLenth, byte[] fileHead1, byte[] fileData, int curDataPageSN, int totalDataPageNum, int cutNum, boolean install) {
        byte[] fileData1 = fileData;
        int totalSum = 0;

        // Progress is the percentage of pages sent; for example, index 21 of 44 gives 100*22/44 =
        // 50.
        int progress = 100 * (curDataPageSN + 1) / totalDataPageNum;

        // 2 marks an install packet, 1 the last page and 0 any other page; dialDataPackat always
        // passes install as false.
        int lastPackageFlag = install ? 2 : ((totalDataPageNum - 1) == curDataPageSN ? 1 : 0);

        byte[] byteDatas = new byte[packetLenth];

        System.arraycopy(fileHead1, 0, byteDatas, 0, fileHead1.length);
        byteDatas[4] = (byte) ((curDataPageSN + 1) >>8);
        byteDatas[5] = (byte) ((curDataPageSN + 1) & 0xff);
        byteDatas[6] = intToBytes(cutNum)[0];
        byteDatas[7] = intToBytes(cutNum)[1];
        byteDatas[8] = intToBytes(cutNum)[2];
        byteDatas[9] = intToBytes(cutNum)[3];
        byteDatas[10] = (byte) progress;
        byteDatas[11] = (byte) lastPackageFlag;
        // The loop covers bytes 0 to 14, but bytes 12 to 14 are still zero here, so in effect the
        // twelve header bytes plus all payload bytes, padding included, are summed unsigned.
        for (int i = 0; i < 15; i++) {
            int v = byteDatas[i];
            if (v < 0) {
                v &= 0xff;
            }
            totalSum += v;
        }
        for (int j = 0, len = fileData1.length; j < len; j++) {
            int v = fileData1[j];
            if (v < 0) {
                v &= 0xff;
            }
            totalSum += v;
        }
        byteDatas[12] = (byte) (totalSum >>8);
        byteDatas[13] = (byte) (totalSum & 0xff);
        System.arraycopy(fileData1, 0, byteDatas, 14, fileData1.length);
        return byteDatas;
    }
}
