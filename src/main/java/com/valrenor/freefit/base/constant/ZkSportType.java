/*
 * Translates sport codes between two numberings with a pair of switch tables. getSportType maps
 * the twelve codes 1, 3, 5, 7, 11, 13, 14, 16, 17, 19, 20 and 21 onto 0 through 11, and
 * getSportTypeForm maps 0 through 11 back. The tables are exact inverses, so a known code survives
 * a round trip unchanged, and each direction returns its own sentinel for anything else. Both
 * methods log the raw input at error level before mapping.
 */
package com.valrenor.freefit.base.constant;

import android.util.Log;

public class ZkSportType {
    /**
     * Log tag used by both methods.
     */
    static String TAG = "ZkSportType";

    /**
     * 运动类型转换，与 getSportTypeForm 互为反向映射；未知类型返回 -1
     */
    public static byte getSportType(byte sportType) {
        Log.e(TAG, "onDataWrite    getSportType1： " + sportType);

        // The parameter is reused as the result, so the original input survives only in the log
        // line above. Example: 14 becomes 10, and getSportTypeForm(10) gives 14 back.
        switch (sportType) {
            case 1:
                sportType = 5;
                break;
            case 3:
                sportType = 2;
                break;
            case 5:
                sportType = 9;
                break;
            case 7:
                sportType = 3;
                break;
            case 11:
                sportType = 0;
                break;
            case 13:
                sportType = 1;
                break;
            case 14:
                sportType = 10;
                break;
            case 16:
                sportType = 8;
                break;
            case 17:
                sportType = 7;
                break;
            case 19:
                sportType = 6;
                break;
            case 20:
                sportType = 4;
                break;
            case 21:
                sportType = 11;
                break;
            default:
                sportType = -1;
                break;
        }
        return sportType;
    }




    /**
     * 运动类型反向转换；未知类型返回 -2
     */
    public static byte getSportTypeForm(byte sportType) {
        Log.e(TAG, "onDataWrite    getSportType1： " + sportType);

        // Only 0 to 11 are mapped. A -1 from getSportType falls to default here and yields -2, as
        // does any other code outside that range.
        switch (sportType) {
            case 0:
                sportType = 11;
                break;
            case 1:
                sportType = 13;
                break;
            case 2:
                sportType = 3;
                break;
            case 3:
                sportType = 7;
                break;
            case 4:
                sportType = 20;
                break;
            case 5:
                sportType = 1;
                break;
            case 6:
                sportType = 19;
                break;
            case 7:
                sportType = 17;
                break;
            case 8:
                sportType = 16;
                break;
            case 9:
                sportType = 5;
                break;
            case 10:
                sportType = 14;
                break;
            case 11:
                sportType = 21;
                break;
            default:
                sportType = -2;
                break;
        }
        return sportType;
    }
}
