package com.valrenor.freefit.utils;

import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataUtils {

    /**
     * Copies count bytes starting at begin. Throws if begin + count is past the end of the array.
     */
    public static byte[] subByte (byte[] byte_3, int begin, int count) {
        byte[] byte_4 = new byte[count];
        System.arraycopy(byte_3, begin, byte_4, 0, count);
        return byte_4;
    }

    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2){
        byte[] byte_3 = new byte[byte_1.length+byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }
    /**
     *
     * @param num 数值
     * @param scal 保留小数点位数，0为不保留
     */
    public static String fixWeiDate(double num, int scal) {
        // For example, 2.5 with scale 0 gives "3".
        return new BigDecimal(num).setScale(scal, BigDecimal.ROUND_HALF_UP).toString();
    }
    //保留2位x小数
    public static String fixWeiDateNew(double num) {
        // Truncates toward zero to two decimals before formatting, so 1.239 gives "1.23". setScale
        // then mostly pads: 1.2 gives "1.20".
        double numCopy = (int)(num*100)/100.0;
        return BigDecimal.valueOf(numCopy).setScale(2, RoundingMode.HALF_DOWN).toString();
    }
    public static String fixWeiDateNew(float num) {
        return fixWeiDateNew(num*1.0);
    }

    /**
     * 数据类型转换 String和double
     */
    public static double transDataStrToDou(String strData) {
        double douData = 0.00;
        try {
            // Unparsable text yields 0.0 after logging. Null is not caught here, because
            // parseDouble throws NullPointerException for it.
            douData = Double.parseDouble(strData);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            XLog.e("数据类型转换失败，数据存在问题" + strData);
        }
        return douData;
    }


   public static String bytesToHex(byte[] originalBytes)
    {
        StringBuilder strBuilder = new StringBuilder(originalBytes.length * 2);
        for (byte temp : originalBytes)
        {
            // Masking stops sign extension, so byte -1 becomes "ff" rather than "ffffffff". A
            // single digit gets a leading zero.
            String bas32 = Integer.toHexString(0xFF & temp);
            if (bas32.length() == 1)
            {
                strBuilder.append('0');
            }
            strBuilder.append(bas32);
        }
        return strBuilder.toString().toUpperCase();
    }

    public static String changedName(String name,int mode){
        if(!App.getInstance().isIenjoy()) {
            if (mode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                // The hyphenated suffix is checked first, so "X-Call" becomes "X" rather than
                // "X-".
                if (name.endsWith("-Call")) {
                    name = name.substring(0, name.lastIndexOf("-Call"));
                } else if (name.endsWith("Call")) {
                    name = name.substring(0, name.lastIndexOf("Call"));
                } else if (name.endsWith("-audio")) {
                    name = name.substring(0, name.lastIndexOf("-audio"));
                } else if (name.endsWith("audio")) {
                    name = name.substring(0, name.lastIndexOf("audio"));
                }
            }
        }
        return name;
    }

    public static void saveRecords(byte[] records) {
        if (records != null && records.length != 0) {
            String strRe = bytesToHex(records).toLowerCase();
            // Long records are matched on hex substrings first, then at fixed offsets up to index
            // 13, which the length check keeps in range.
            if (records.length > 14) {
                if (strRe.contains("1effd605") || strRe.contains("0202ff1700") || strRe.contains("ff1702")) {
                    Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
                } else {
                    if ((records[1] == (byte) 0xFF && records[2] == (byte) 0xD6 && records[3] == 0x05)
                            || (records[1] == (byte) 0xFF && records[2] == 0x18 && records[3] == 0x00)) {
                        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
                    } else if ((records[4] == (byte) 0xFF && records[5] == (byte) 0x17 && (records[6] == (byte) 0x00 || records[6] == (byte) 0x01))
                            || records[6] == (byte) 0x02
                            || (records[4] == (byte) 0xFF && records[5] == (byte) 0x16 && records[6] == (byte) 0x00)
                    ) {
                        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_ZK_MODE);
                    } else if (records[12] == (byte) 0xFF && records[13] == (byte) 0x16) {
                        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_FIR_MODE);
                    } else {
                        return;
                    }
                }
                // Reached only when a mode was stored. A record that matches nothing returns
                // before any value is written.
                Hawk.put("is_bt_blue", false);
            } else {
                // Short records are compared as text, not as hex.
                String revData = new String(records);
                if ("0202ff1701".equals(revData)) {
                    Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_ZK_MODE);
                    Hawk.put("is_bt_blue", true);
                } else {
                    return;
                }
            }
            saveIsSupportIenjoy(strRe);
        }
    }


    private static void saveIsSupportIenjoy(String mData) {
        if (null != mData) {
            SPUtils.setRecord(mData);
            Hawk.put("isNewJL", mData.contains("0202ff1700")||mData.contains("ff1702"));
            // Hex offset 26 is byte 13. The check needs at least 40 hex characters, which is 20
            // bytes.
            if (mData.length() >= 40 && (mData.startsWith("ee", 26) || mData.startsWith("ef", 26) || mData.startsWith("f0", 26))) {
                Hawk.put("is_support_ienjoy", true);
            } else {
                Hawk.put("is_support_ienjoy", false);
            }
        }
    }
}
