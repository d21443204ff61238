package com.valrenor.freefit.module.home.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.TopItemViewAdapter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.module.me.ota.ZkOtaActivity;
import com.valrenor.freefit.module.me.udf.JieDufActivity;
import com.valrenor.freefit.module.record.RecordBloodOxygenActivity;
import com.valrenor.freefit.module.record.RecordBloodPressureActivity;
import com.valrenor.freefit.module.record.RecordBloodSugarActivity;
import com.valrenor.freefit.module.record.RecordHeartRateActivity;
import com.valrenor.freefit.module.record.RecordSportActivity;
import com.valrenor.freefit.module.record.RecordTemperatureActivity;
import com.valrenor.freefit.module.record.RecordWeightActivity;
import com.valrenor.freefit.module.record.TodaySleepActivity;
import com.valrenor.freefit.utils.DialogUtils;
import com.valrenor.freefit.widget.BaseDialog;

import java.util.List;
import java.util.Locale;

/**
 * The home cards (TopItemBean by topic id: 1 sport, 2 heart rate, 3 sleep, 4 weight, 5 blood
 * oxygen, 6 blood pressure, 9 body temperature, 10 blood sugar): opening a card's record screen,
 * writing the latest reading into it, and the firmware prompt.
 */
public class HomeFragmentUtil {

    /** Opens the record screen of a card. Ids without a screen (7, 8) do nothing. */
    public static void startActivity(Activity activity, int topicId) {
        if (activity == null) return;
        switch (topicId) {
            case 1:
                RecordSportActivity.newInstance(activity);
                break;
            case 2:
                RecordHeartRateActivity.newInstance(activity);
                break;
            case 3:
                TodaySleepActivity.newInstance(activity);
                break;
            case 4:
                RecordWeightActivity.newInstance(activity);
                break;
            case 5:
                RecordBloodOxygenActivity.newInstance(activity);
                break;
            case 6:
                RecordBloodPressureActivity.newInstance(activity);
                break;
            case 9:
                RecordTemperatureActivity.newInstance(activity);
                break;
            case 10:
                RecordBloodSugarActivity.newInstance(activity);
                break;
            default:
                break;
        }
    }

    /** Distance of the latest workout; records keep metres, the card shows km. */
    public static boolean updateHomeShowStepsView(FreeFitSportRecord record, TopItemViewAdapter adapter) {
        if (record == null) return false;
        String date = String.format(Locale.US, "%d-%02d-%02d", record.getYear(), record.getMonth(), record.getDay());
        return update(adapter, 1, String.valueOf(record.getDistance() / 1000), date);
    }

    public static boolean updateHomeShowHeartView(FreeFitHeartBean bean, TopItemViewAdapter adapter) {
        if (bean == null) return false;
        return update(adapter, 2, String.valueOf(bean.getHeart()), bean.getTimeStr());
    }

    /**
     * Sleep time (deep and light, not awake) as hours with the hundredths after an "h", which is
     * how the card reads it: 450 minutes give "7h50", shown as 7 h 30.
     */
    public static boolean updateHomeShowSleepView(List<FreeFitSleepBean> beans, TopItemViewAdapter adapter) {
        if (beans == null || beans.isEmpty()) return false;
        int minutes = 0;
        for (FreeFitSleepBean bean : beans) {
            if (bean.getSleepType() == 1 || bean.getSleepType() == 2) minutes += bean.getSleepTime();
        }
        String content = String.format(Locale.US, "%.2f", minutes / 60.0).replace(".", "h");
        return update(adapter, 3, content, beans.get(beans.size() - 1).getTimeStr());
    }

    public static boolean updateHomeShowWeightView(WeightBean bean, TopItemViewAdapter adapter) {
        if (bean == null) return false;
        return update(adapter, 4, String.valueOf(bean.getWeight()), bean.getTimeStr());
    }

    public static boolean updateHomeShowBloodOxygenView(FreeFitBloodOxygenBean bean, TopItemViewAdapter adapter) {
        if (bean == null) return false;
        return update(adapter, 5, String.valueOf(bean.getBloodOxygen()), bean.getTimeStr());
    }

    public static boolean updateHomeShowBloodPressureView(FreeFitBloodPressure bean, TopItemViewAdapter adapter) {
        if (bean == null) return false;
        return update(adapter, 6, bean.getSystolicPressure() + "/" + bean.getDiastolicPressure(), bean.getTimeStr());
    }

    public static boolean updateHomeShowTempView(FreeFitTempBean bean, TopItemViewAdapter adapter) {
        if (bean == null) return false;
        return update(adapter, 9, String.valueOf(bean.getBodyTemp()), bean.getTimeStr());
    }

    public static boolean updateHomeShowBloodSugarView(FreeFitBloodSugarBean bean, TopItemViewAdapter adapter) {
        if (bean == null) return false;
        return update(adapter, 10, String.valueOf(bean.getBloodSugar()), bean.getTimeStr());
    }

    /** Writes value and date into the card with the id; true when the card is there and changed. */
    private static boolean update(TopItemViewAdapter adapter, int topicId, String content, String date) {
        if (adapter == null) return false;
        boolean changed = false;
        for (TopItemBean item : adapter.getData()) {
            if (item.getTopicId() != topicId) continue;
            if (!TextUtils.equals(item.getTopicContent(), content) || !TextUtils.equals(item.getDate(), date)) {
                item.setTopicContent(content);
                item.setDate(date);
                changed = true;
            }
        }
        return changed;
    }

    /** Keeps the settings the watch was last sent. */
    public static void setFreeFitDeviceSettings(FreeFitDeviceSettings settings) {
        if (settings == null) return;
        DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(settings);
    }

    /**
     * Asks whether to update the firmware; confirming opens the update screen of the device kind
     * (JL: JieDufActivity, ZK: ZkOtaActivity), as the About screen does.
     */
    public static BaseDialog showOTADialog(FreeFitDevice device, Activity activity) {
        BaseDialog dialog = DialogUtils.showCenterOTADialog(activity, activity.getString(R.string.ota_upgrade),
                activity.getString(R.string.upgradeNow), false, activity.getString(R.string.cancel),
                activity.getString(R.string.confirm), (d, view) -> {
                    d.dismiss();
                    int mode = Hawk.get("DEVICE_MODE", 0);
                    if (mode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                        activity.startActivity(new Intent(activity, JieDufActivity.class));
                    } else if (mode == FirNewDeviceConstant.DEVICE_ZK_MODE) {
                        activity.startActivity(new Intent(activity, ZkOtaActivity.class));
                    }
                });
        if (!dialog.isShowing()) dialog.show();
        return dialog;
    }
}
