/*
 * Builds the catalogue of sport kinds the app can list, pairing each byte code with a localized
 * label and an icon resource in a SportBean. getInstance lazily creates one shared SportType, but
 * the catalogue itself lives in a static SparseArray, so every caller of getSportTypeList reads
 * and refills the same map no matter which instance it holds. Each call creates fresh beans for
 * codes 0 through 56, puts them over the previous ones and returns the map. Labels therefore
 * reflect the resources at the moment of the call, for example after a language change.
 */
package com.valrenor.freefit.base.constant;

import android.util.SparseArray;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.sport.SportBean;

public class SportType {
    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private SportType(){}
    /**
     * Stays null until the first getInstance call, then is kept for the life of the class.
     */
    private static SportType sportType;

    /**
     * Marked synchronized so the null check and the assignment act as one step. Two threads
     * arriving at once still end up with the same object, and later calls just return it.
     */
    public static synchronized SportType getInstance(){
        if(sportType == null){
            sportType = new SportType();
        }
        return sportType;
    }

    /**
     * Static and shared by every caller, with sport codes as keys. The only puts use the
     * contiguous keys 0 to 56, so an entry's index equals its key: valueAt(9) and get(9) both give
     * the indoor running bean.
     */
    private static SparseArray <SportBean> sportTypeList = new SparseArray<>();

    /**
     * Returns the shared map itself, not a copy. Changes a caller makes to a bean last only until
     * the next call, which puts new beans whose last argument is false. A bean fetched before that
     * call stays a separate, outdated object.
     */
    public SparseArray <SportBean> getSportTypeList() {
        // Each bean takes a label read from App at this moment, an icon, a byte code equal to the
        // key it is put under below, and false. App.getInstance().getString and
        // getResources().getString return the same text, so the mixed forms in this list behave
        // alike.
        SportBean swimming = new SportBean(App.getInstance().getString(R.string.sport_swimming), R.mipmap.sports_type_16, (byte) 0, false);
        SportBean rodeSkipping = new SportBean(App.getInstance().getResources().getString(R.string.sport_rope_skipping), R.mipmap.sports_type_8, (byte) 1, false);
        SportBean yoga = new SportBean(App.getInstance().getResources().getString(R.string.sport_yoga), R.mipmap.sports_type_14, (byte) 2, false);
        SportBean walking = new SportBean(App.getInstance().getResources().getString(R.string.sport_walking), R.mipmap.sports_type_1, (byte) 3, false);
        SportBean football = new SportBean(App.getInstance().getResources().getString(R.string.sport_football), R.mipmap.sports_type_11, (byte) 4, false);
        SportBean basketball = new SportBean(App.getInstance().getResources().getString(R.string.sport_basketball), R.mipmap.sports_type_10, (byte) 5, false);
        SportBean baseball = new SportBean(App.getInstance().getResources().getString(R.string.sport_baseball), R.mipmap.sports_type_12, (byte) 6, false);
        SportBean mountain = new SportBean(App.getInstance().getResources().getString(R.string.sport_mountain), R.mipmap.sports_type_6, (byte) 7, false);
        SportBean rowingMachine = new SportBean(App.getInstance().getString(R.string.sport_rowing_machine), R.mipmap.sports_type_17, (byte) 8, false);
        // For codes 0 to 21 the icon number does not follow the code: swimming (0) uses
        // sports_type_16 and indoor running (9) uses sports_type_3. A new or moved entry in this
        // range needs its icon checked by hand.
        SportBean indoorRunning = new SportBean(App.getInstance().getResources().getString(R.string.indoor_running), R.mipmap.sports_type_3, (byte) 9, false);
        SportBean ellipticalMachine = new SportBean(App.getInstance().getString(R.string.sport_elliptical_machine), R.mipmap.sports_type_19, (byte) 10, false);
        SportBean outerRunning = new SportBean(App.getInstance().getResources().getString(R.string.outer_running), R.mipmap.sports_type_2, (byte) 11, false);
        SportBean indoorCycling = new SportBean(App.getInstance().getResources().getString(R.string.indoor_cycling), R.mipmap.sports_type_5, (byte) 12, false);
        SportBean outdoorCycling = new SportBean(App.getInstance().getResources().getString(R.string.outdoor_cycling), R.mipmap.sports_type_4, (byte) 13, false);
        SportBean golf = new SportBean(App.getInstance().getString(R.string.sport_golf), R.mipmap.sports_type_18, (byte) 14, false);
        // Free training, code 15. Code 56 further down reuses its label and icon.
        SportBean freeTraining = new SportBean(App.getInstance().getString(R.string.sport_free_training), R.mipmap.sports_type_13, (byte) 15, false);
        SportBean pingpang = new SportBean(App.getInstance().getResources().getString(R.string.sport_pingpang), R.mipmap.sports_type_9, (byte) 16, false);
        SportBean badminton = new SportBean(App.getInstance().getResources().getString(R.string.sport_badminton), R.mipmap.sports_type_15, (byte) 17, false);
        SportBean rugby = new SportBean(App.getInstance().getResources().getString(R.string.sport_rugby), R.mipmap.sports_type_7, (byte) 18, false);
        SportBean volleyball = new SportBean(App.getInstance().getString(R.string.sport_volleyball), R.mipmap.sports_type_20, (byte) 19, false);
        SportBean abdominalCurl = new SportBean(App.getInstance().getString(R.string.abdominal_curl), R.mipmap.sports_type_21, (byte) 20, false);
        SportBean tennis = new SportBean(App.getInstance().getString(R.string.sport_tennis), R.mipmap.sports_type_22, (byte) 21, false);

        // From code 22 on, the resources are numbered after the code: code 30 reads sport_type_30
        // and sports_type_img_30. A new code n therefore needs both resources named with n.
        SportBean boshanlu = new SportBean(App.getInstance().getString(R.string.sport_type_22), R.mipmap.sports_type_img_22, (byte) 22, false);
        SportBean youyang = new SportBean(App.getInstance().getString(R.string.sport_type_23), R.mipmap.sports_type_img_23, (byte) 23, false);
        SportBean hangmu = new SportBean(App.getInstance().getString(R.string.sport_type_24), R.mipmap.sports_type_img_24, (byte) 24, false);
        SportBean jijia = new SportBean(App.getInstance().getString(R.string.sport_type_25), R.mipmap.sports_type_img_25, (byte) 25, false);
        SportBean juanpao = new SportBean(App.getInstance().getString(R.string.sport_type_26), R.mipmap.sports_type_img_26, (byte) 26, false);
        SportBean lanqiu = new SportBean(App.getInstance().getString(R.string.sport_type_27), R.mipmap.sports_type_img_27, (byte) 27, false);
        SportBean jianshen = new SportBean(App.getInstance().getString(R.string.sport_type_28), R.mipmap.sports_type_img_28, (byte) 28, false);
        SportBean wumengbabi = new SportBean(App.getInstance().getString(R.string.sport_type_29), R.mipmap.sports_type_img_29, (byte) 29, false);
        SportBean jianbing = new SportBean(App.getInstance().getString(R.string.sport_type_30), R.mipmap.sports_type_img_30, (byte) 30, false);
        SportBean zuqiu = new SportBean(App.getInstance().getString(R.string.sport_type_31), R.mipmap.sports_type_img_31, (byte) 31, false);

        // Every code here fits in a byte. The casts stay exact up to 127; from 128 on a value
        // would wrap to a negative number.
        SportBean qianshen = new SportBean(App.getInstance().getString(R.string.sport_type_32), R.mipmap.sports_type_img_32, (byte) 32, false);
        SportBean huaxue = new SportBean(App.getInstance().getString(R.string.sport_type_33), R.mipmap.sports_type_img_33, (byte) 33, false);
        SportBean tuoguanyingos = new SportBean(App.getInstance().getString(R.string.sport_type_34), R.mipmap.sports_type_img_34, (byte) 34, false);
        SportBean jijiahouya = new SportBean(App.getInstance().getString(R.string.sport_type_35), R.mipmap.sports_type_img_35, (byte) 35, false);
        SportBean yadishangma = new SportBean(App.getInstance().getString(R.string.sport_type_36), R.mipmap.sports_type_img_36, (byte) 36, false);
        SportBean qianbingqiushen = new SportBean(App.getInstance().getString(R.string.sport_type_37), R.mipmap.sports_type_img_37, (byte) 37, false);
        SportBean zhishengji = new SportBean(App.getInstance().getString(R.string.sport_type_38), R.mipmap.sports_type_img_38, (byte) 38, false);
        SportBean yadishenshi = new SportBean(App.getInstance().getString(R.string.sport_type_39), R.mipmap.sports_type_img_39, (byte) 39, false);
        SportBean hezuozai = new SportBean(App.getInstance().getString(R.string.sport_type_40), R.mipmap.sports_type_img_40, (byte) 40, false);
        SportBean kaimendangji = new SportBean(App.getInstance().getString(R.string.sport_type_41), R.mipmap.sports_type_img_41, (byte) 41, false);

        SportBean shuangratui = new SportBean(App.getInstance().getString(R.string.sport_type_42), R.mipmap.sports_type_img_42, (byte) 42, false);
        SportBean zhijiashou = new SportBean(App.getInstance().getString(R.string.sport_type_43), R.mipmap.sports_type_img_43, (byte) 43, false);
        SportBean changpaozu = new SportBean(App.getInstance().getString(R.string.sport_type_44), R.mipmap.sports_type_img_44, (byte) 44, false);
        SportBean juanfushenti = new SportBean(App.getInstance().getString(R.string.sport_type_45), R.mipmap.sports_type_img_45, (byte) 45, false);
        SportBean zhengtishimadan = new SportBean(App.getInstance().getString(R.string.sport_type_46), R.mipmap.sports_type_img_46, (byte) 46, false);
        SportBean shicetuiqu = new SportBean(App.getInstance().getString(R.string.sport_type_47), R.mipmap.sports_type_img_47, (byte) 47, false);
        SportBean zhenqianbawan = new SportBean(App.getInstance().getString(R.string.sport_type_48), R.mipmap.sports_type_img_48, (byte) 48, false);
        SportBean daotiqianshen = new SportBean(App.getInstance().getString(R.string.sport_type_49), R.mipmap.sports_type_img_49, (byte) 49, false);
        SportBean daotihouya = new SportBean(App.getInstance().getString(R.string.sport_type_50), R.mipmap.sports_type_img_50, (byte) 50, false);
        SportBean hongshuixian = new SportBean(App.getInstance().getString(R.string.sport_type_51), R.mipmap.sports_type_img_51, (byte) 51, false);

        SportBean huangshuiyan = new SportBean(App.getInstance().getString(R.string.sport_type_52), R.mipmap.sports_type_img_52, (byte) 52, false);
        SportBean luozimajiabing = new SportBean(App.getInstance().getString(R.string.sport_type_53), R.mipmap.sports_type_img_53, (byte) 53, false);
        SportBean dachuizugong = new SportBean(App.getInstance().getString(R.string.sport_type_54), R.mipmap.sports_type_img_54, (byte) 54, false);
        SportBean cubudangshang = new SportBean(App.getInstance().getString(R.string.sport_type_55), R.mipmap.sports_type_img_55, (byte) 55, false);
        // Code 56 repeats free training's label and icon under its own key, so a lookup of 15 or
        // of 56 shows the same text and picture.
        SportBean elseSportStr = new SportBean(App.getInstance().getString(R.string.sport_free_training), R.mipmap.sports_type_13, (byte) 56, false);


        // Each key must equal the byte given to its bean. A put on an existing key replaces the
        // bean in place, so repeated calls keep the map at 57 entries instead of growing it.
        sportTypeList.put(0, swimming);
        sportTypeList.put(1, rodeSkipping);
        sportTypeList.put(2, yoga);
        sportTypeList.put(3, walking);
        sportTypeList.put(4, football);
        sportTypeList.put(5, basketball);
        sportTypeList.put(6, baseball);
        sportTypeList.put(7, mountain);
        sportTypeList.put(8, rowingMachine);
        sportTypeList.put(9, indoorRunning);
        sportTypeList.put(10, ellipticalMachine);
        sportTypeList.put(11, outerRunning);
        sportTypeList.put(12, indoorCycling);
        sportTypeList.put(13, outdoorCycling);
        sportTypeList.put(14, golf);
        sportTypeList.put(15, freeTraining);
        sportTypeList.put(16, pingpang);
        sportTypeList.put(17, badminton);
        sportTypeList.put(18, rugby);
        sportTypeList.put(19, volleyball);
        sportTypeList.put(20, abdominalCurl);
        sportTypeList.put(21, tennis);

        // Codes 22 to 55 are put in the order they were built: runs of ten, then a last run of
        // four, followed by code 56.
        sportTypeList.put(22, boshanlu);
        sportTypeList.put(23, youyang);
        sportTypeList.put(24, hangmu);
        sportTypeList.put(25, jijia);
        sportTypeList.put(26, juanpao);
        sportTypeList.put(27, lanqiu);
        sportTypeList.put(28, jianshen);
        sportTypeList.put(29, wumengbabi);
        sportTypeList.put(30, jianbing);
        sportTypeList.put(31, zuqiu);

        sportTypeList.put(32, qianshen);
        sportTypeList.put(33, huaxue);
        sportTypeList.put(34, tuoguanyingos);
        sportTypeList.put(35, jijiahouya);
        sportTypeList.put(36, yadishangma);
        sportTypeList.put(37, qianbingqiushen);
        sportTypeList.put(38, zhishengji);
        sportTypeList.put(39, yadishenshi);
        sportTypeList.put(40, hezuozai);
        sportTypeList.put(41, kaimendangji);

        sportTypeList.put(42, shuangratui);
        sportTypeList.put(43, zhijiashou);
        sportTypeList.put(44, changpaozu);
        sportTypeList.put(45, juanfushenti);
        sportTypeList.put(46, zhengtishimadan);
        sportTypeList.put(47, shicetuiqu);
        sportTypeList.put(48, zhenqianbawan);
        sportTypeList.put(49, daotiqianshen);
        sportTypeList.put(50, daotihouya);
        sportTypeList.put(51, hongshuixian);

        // 56 is the highest key. A code with no put here makes get return null, so each new sport
        // needs both a bean above and a line in this block.
        sportTypeList.put(52, huangshuiyan);
        sportTypeList.put(53, luozimajiabing);
        sportTypeList.put(54, dachuizugong);
        sportTypeList.put(55, cubudangshang);
        sportTypeList.put(56, elseSportStr);
        // Every caller receives this same object, already refilled by the current call.
        return sportTypeList;
    }

}
