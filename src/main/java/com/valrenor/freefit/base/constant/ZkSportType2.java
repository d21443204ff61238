/*
 * Converts sport-type codes between two numbering schemes, one byte at a time, through two fixed
 * lookup tables. getSportType maps a small set of codes (19 inputs between 1 and 21) to another
 * set (0 to 56). getSportTypeForm maps every code from 0 to 51 into a range of 1 to 55. For 18 of
 * getSportType's 19 inputs, getSportTypeForm maps the result back to the input, as in 4 → 12 → 4.
 * Neither method keeps state, and either can be called at any time.
 */
package com.valrenor.freefit.base.constant;

import android.util.Log;

public class ZkSportType2 {
    /**
     * Shared log tag for both methods, which log every input at error level before looking it up.
     */
    static String TAG="ZkSportType";
    //运动类型编号转换
    public static byte  getSportType(byte sportType) {
        int nSportType = -1;
        Log.e(TAG, "onDataWrite    getSportType1： " + sportType);
        // Bytes are signed, so any negative input, and any input above 21 or without a case here
        // (0, 2, 9), falls to the default and returns -1.
        switch (sportType) {
            case 4:
                nSportType = 12;
                break;
            case 14:
                nSportType = 10;
                break;
            case 8:
                nSportType = 29;
                break;
            case 16:
                nSportType = 8;
                break;

            case 19:
                nSportType = 6;
                break;
            case 20:
                nSportType = 4;
                break;
            case 5:

                nSportType = 9;
                break;
            case 18:
                nSportType = 48;
                break;

            case 7:
                nSportType = 3;
                break;
            case 1:
                nSportType = 5;
                break;
            case 13:
                nSportType = 1;


                break;
            case 6:
                nSportType =13;
                break;

            case 3:
                nSportType =2;
                break;
            case 12:
                nSportType =17;
                break;
            // 56 is the largest value either method returns, and getSportTypeForm has no case for
            // it, so getSportTypeForm(getSportType(15)) yields -1 instead of 15.
            case 15:
                nSportType =56;
                break;
            case 10:
                nSportType =25;
                break;

            case 17:
                nSportType =7;
                break;
            case 21:
                nSportType =11;
                break;
            case 11:
                nSportType =0;
                break;

            default:
                nSportType= -1;
        }
        // Every mapped value lies in 0..56 and fits a byte without change; -1 comes only from the
        // default case, so callers can treat it as "unknown".
        return (byte) nSportType;
    }
    /**
     * Maps the other way with a dense table covering each code from 0 to 51. Example:
     * getSportTypeForm((byte) 25) returns 10, matching getSportType((byte) 10) == 25. Anything
     * outside 0..51 returns -1.
     */
    public static byte  getSportTypeForm(byte sportType) {
        int nSportType = -1;
        Log.e(TAG, "onDataWrite    getSportType1： " + sportType);
        switch (sportType) {
            case 0:
                nSportType = 11;
                break;
            case 1:
                nSportType = 13;
                break;
            case 2:
                nSportType = 3;
                break;
            case 3:
                nSportType = 7;
                break;
            case 4:
                nSportType = 20;
                break;
            case 5:
                nSportType = 1;
                break;
            case 6:
                nSportType = 19;
                break;
            case 7:
                nSportType = 17;
                break;
            case 8:
                nSportType = 16;
                break;
            case 9:
                nSportType = 5;
                break;
            case 10:
                nSportType = 14;
                break;
            case 11:
                nSportType = 21;
                break;
            case 12:
                nSportType = 4;
                break;
            case 13:
                nSportType = 6;
                break;
            // From here on, most inputs map to codes that getSportType never accepts, e.g. 14 → 22
            // and 40 → 45, so those results cannot be sent back through getSportType.
            case 14:
                nSportType = 22;
                break;
            case 15:
                nSportType = 23;
                break;





            case 16:
                nSportType = 24;
                break;
            case 17:
                nSportType = 12;
                break;
            case 18:
                nSportType = 25;
                break;
            case 19:
                nSportType = 26;
                break;
            case 20:
                nSportType = 27;
                break;
            case 21:
                nSportType = 28;
                break;
            case 22:
                nSportType = 29;
                break;
            case 23:
                nSportType = 30;
                break;
            case 24:
                nSportType = 31;
                break;
            case 25:
                nSportType = 10;
                break;
            case 26:
                nSportType = 32;
                break;
            case 27:
                nSportType = 33;
                break;
            case 28:
                nSportType = 34;
                break;
            case 29:
                nSportType = 8;
                break;
            case 30:
                nSportType = 35;
                break;
            case 31:
                nSportType = 36;
                break;
            case 32:
                nSportType = 37;
                break;
            case 33:
                nSportType = 38;
                break;
            case 34:
                nSportType = 39;
                break;
            case 35:
                nSportType = 40;
                break;
            case 36:
                nSportType = 41;
                break;
            case 37:
                nSportType = 42;
                break;
            case 38:
                nSportType = 43;
                break;
            case 39:
                nSportType = 44;
                break;
            case 40:
                nSportType = 45;
                break;
            case 41:
                nSportType = 46;
                break;
            case 42:
                nSportType = 47;
                break;
            case 43:
                nSportType = 48;
                break;
            case 44:
                nSportType = 49;
                break;
            case 45:
                nSportType = 50;
                break;
            case 46:
                nSportType = 51;
                break;
            case 47:
                nSportType = 52;
                break;
            case 48:
                nSportType = 18;
                break;
            case 49:
                nSportType = 53;
                break;
            case 50:
                nSportType = 54;
                break;
            case 51:
                nSportType = 55;
                break;

            default:
                nSportType= -1;
        }
        // Outputs range from 1 to 55, so -1 only ever marks an input with no case.
        return (byte) nSportType;
    }

}
