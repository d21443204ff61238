/*
 * Shows the health-reminder screen: switches and intervals for long-sit and drink-water reminders,
 * and a one-week strip of predicted menstrual-cycle states. initData finds the device by the MAC
 * stored in Hawk and, if it is found, asks the presenter for the device settings; those arrive in
 * onDeviceSettingSuccess, which fills the views. Switch changes write into the shared
 * deviceSettings, send it to the device and post it on EventBus, and this activity receives that
 * event too and redraws. Every onResume rebuilds the cycle data from Hawk values and refills the
 * strip and today's status text, while interval edits come back through onActivityResult.
 */
package com.valrenor.freefit.module.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityHealthReminderBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.WomenHealthStatusBean;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.health.util.DateUtil;
import com.valrenor.freefit.module.health.presenter.HealthReminderPresenter;
import com.valrenor.freefit.module.health.view.HealthReminderView;
import com.valrenor.freefit.module.me.setting.SetReminderTimeActivity;
import com.valrenor.freefit.module.me.setting.WomenHealthActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthReminderActivity extends BaseActivity<HealthReminderView,HealthReminderPresenter,ViewBinding> implements HealthReminderView {


    private TextView womenHealthStartTime, womenHealthEndTime;
    private RecyclerView mRecyclerView;
    private WomenHealthAdapter adapter;
    private String sitIntervalTime = "";
    private String drinkIntervalTime = "";
    private SwitchCompat switchButton;

    private TextView tvRemindType, tvRemindTypeDrinkWater;
    private TextView tvStartAndEndDrinkWater;
    private String remindSitTime;
    private String remindDrinkTime;
    private SwitchCompat switchButtonDrinkWater;

    private String deviceMac;
    private FreeFitDevice device;
    private FreeFitDeviceSettings deviceSettings;

    private CardView cardViewDrinkWater;
    private boolean jlWatchReminderState = false;
    private ActivityHealthReminderBinding viewBinding;

    /**
     * The static flag is written after startActivity, which only queues the launch, so the new
     * screen's initData reads the value set here. The value also stays in place for later launches
     * until the next call.
     */
    public static void newInstance(Activity activity,boolean isNewLongSit) {
        Intent intent = new Intent(activity, HealthReminderActivity.class);
        activity.startActivity(intent);
        HealthReminderActivity.isNewLongSit=isNewLongSit;
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityHealthReminderBinding.inflate(getLayoutInflater());
        return viewBinding;

    }

    @Override
    public HealthReminderPresenter createPresenter() {
        return new HealthReminderPresenter();
    }

    private static boolean isNewLongSit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        // Registered for the whole lifetime, so the activity also receives the settings it posts
        // from its own switch listeners.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        switchButton = findViewById(R.id.switch1);
        switchButtonDrinkWater = findViewById(R.id.switchDrinkWater);
        cardViewDrinkWater = findViewById(R.id.cardViewDrinkWater);
        // Without the Hawk flag the drink-water card keeps whatever visibility the layout gives
        // it.
        boolean isSupport = Hawk.get("is_support_drink_water", false);
        if (isSupport) {
            cardViewDrinkWater.setVisibility(View.VISIBLE);
        }
        // When App.isIenjoy() returns true, the long-sit card is hidden.
        if (App.getInstance().isIenjoy()) {
            findViewById(R.id.longSitCardView).setVisibility(View.GONE);
        }
    }

    /**
     * Views, the device and every listener are set up here, so an early return leaves the switches
     * and rows without listeners.
     */
    @Override
    public void initData() {

        List<String> data = new ArrayList<>();
        data.add(String.valueOf(2));
        mRecyclerView = findViewById(R.id.recyclerView);
        womenHealthStartTime = findViewById(R.id.womenHealthStartTime);
        womenHealthEndTime = findViewById(R.id.womenHealthEndTime);
        nxjkRemidmeToday = findViewById(R.id.nxjkRemidmeToday);
        deviceMac = Hawk.get("DEVICE");
        // With no stored MAC the method shows a toast and returns before any click or switch
        // listener is attached.
        if (TextUtils.isEmpty(deviceMac)) {
            showToast(getString(R.string.device_not_connect));
            return;
        }

        // A lookup that throws leaves device null; settings are then never requested and both
        // switch listeners do nothing.
        try {
            device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (device != null) {
            mPresenter.getDeviceSetting();
        }

        findViewById(R.id.realTimeHeart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 belongs to the long-sit row and type 1 to the drink-water row below;
                // onActivityResult reads REMIND_TYPE 1 as drink water and 2 as long sit.
                SetReminderTimeActivity.newInstance(HealthReminderActivity.this, 2);
            }
        });

        findViewById(R.id.realTimeDrinkWater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetReminderTimeActivity.newInstance(HealthReminderActivity.this, 1);
            }
        });

        findViewById(R.id.womenHealth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WomenHealthActivity.newInstance(HealthReminderActivity.this);
            }
        });


        // setChecked in onDeviceSettingSuccess also fires this listener whenever it changes the
        // state, so loading settings can send them to the device and post the event again.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (device != null && deviceSettings != null) {
                    deviceSettings.setEnableLongTimeSit(isChecked);
                    mPresenter.switchDeviceLongSit(deviceSettings);
                    // The presenter is told first, then the device gets the whole settings object,
                    // then the event goes out; this activity receives its own event and redraws
                    // from the same object.
                    device.configDeviceSettings(deviceSettings);
                    //长坐提醒通知
                    EventBus.getDefault().post(new EventManager.onRealTimeRaiseData(deviceSettings));
                }
            }
        });

        switchButtonDrinkWater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (device != null && deviceSettings != null) {
                    deviceSettings.enableDrinkWater = isChecked;
                    // The drink-water toggle also goes through switchDeviceLongSit with the whole
                    // object, but the device is sent only the drink-water settings.
                    mPresenter.switchDeviceLongSit(deviceSettings);
                    device.sendDrinkWaterSettings(deviceSettings);
                    EventBus.getDefault().post(new EventManager.onRealTimeRaiseData(deviceSettings));
                }
            }
        });

        tvRemindType = findViewById(R.id.tvRemindType);
        TextView tvStartAndEnd = findViewById(R.id.tvStartAndEnd);
        // With the static flag set, the long-sit window text becomes 08:00-20:00 in place of the
        // layout's text.
        if (isNewLongSit){
            tvStartAndEnd.setText("08:00-20:00");
        }
        tvRemindTypeDrinkWater = findViewById(R.id.tvRemindTypeDrinkWater);
        tvStartAndEndDrinkWater = findViewById(R.id.tvStartAndEndDrinkWater);
        boolean isSupport = Hawk.get("SUPPORT_WOMEN_HEALTH", false);
        if (isSupport) {
            findViewById(R.id.womenHealth).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.womenHealth).setVisibility(View.GONE);
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * the posting listener finishes before this redraw runs. Passing isLoad false keeps the redraw
     * from sending the settings back to the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRealTimeRaiseData(EventManager.onRealTimeRaiseData entity) {
        // The field is replaced even when device is null, but the views then stay unchanged.
        deviceSettings = entity.getData();
        this.onDeviceSettingSuccess(deviceSettings, false);
    }

    List<WomenHealthStatusBean> womenHealthStatusBeans = new ArrayList<>();

    /**
     * Builds 13 consecutive cycles from the stored first date, gives each day of the current week
     * a status, and writes today's text. It returns at once if the RecyclerView hasn't been looked
     * up yet.
     */
    private void womenhealthData() {
        if (mRecyclerView == null) return;
        // Period, fertile and ovulation dates, the status list and both counters restart on every
        // onResume, so changes made on other screens show on return.
        period.clear();
        yiyun.clear();
        ovulationList.clear();
        ovulation = null;
        womenHealthStatusBeans.clear();
        tipPeriodTime = 0;
        tipYiyunTime = 0;
        // Defaults are a 5-day period and a 28-day cycle. Without a first date, or with a zero
        // length, the prediction is skipped and the list stays empty, though the range labels and
        // the adapter are still set below.
        int periodLength = (int) Hawk.get("PERIOD_LENGTH", 5);
        String firstDate = (String) Hawk.get("FIRST_DATE", "");
        int periodCycle = (int) Hawk.get("PERIOD_CYCLE", 28);
        String curDate = DateUtil.getInstance().getCurDate();
        if (periodLength != 0 && !firstDate.isEmpty()) {
            // Cycle 0 starts at the first date, and cycle i passes an offset of periodCycle * i to
            // getNextPeriod: 28, 56 and so on up to 336 for i = 12 with the default cycle.
            for (int i = 0; i < 13; i++) {
                if (i == 0) {
                    setDatas(firstDate, periodLength);
                } else {
                    setDatas(DateUtil.getInstance().getNextPeriod(firstDate, periodCycle * i), periodLength);
                }
            }
            List<String> curWeek = DateUtil.getInstance().getCurrentWeek(curDate);

            // Period dates take precedence over fertile dates. A period day after today gets
            // status 0 and any other period day gets 1, with the dates compared as strings.
            for (int i = 0; i < curWeek.size(); i++) {
                if (period.contains(curWeek.get(i))) {
                    if (curWeek.get(i).compareTo(curDate) > 0) {
                        womenHealthStatusBeans.add(new WomenHealthStatusBean(0));//预测月经
                    } else {
                        womenHealthStatusBeans.add(new WomenHealthStatusBean(1));//月经
                    }
                } else if (yiyun.contains(curWeek.get(i))) {
                    if (ovulationList.contains(curWeek.get(i))) {
                        ovulation = curWeek.get(i);
                        womenHealthStatusBeans.add(new WomenHealthStatusBean(3));//排卵日
                    } else {
                        womenHealthStatusBeans.add(new WomenHealthStatusBean(2));//易孕期
                    }
                } else {
                    womenHealthStatusBeans.add(new WomenHealthStatusBean(4));//安全期
                }
            }


            // tipPeriodTime counts list positions up to and including today, then wraps by the
            // period length. With a length of 5, position 7 gives 7 % 5 = 2, so day 2; position 10
            // gives 0, which is shown as day 5.
            if (period.contains(curDate)) {
                for (int i = 0; i < period.size(); i++) {
                    tipPeriodTime++;
                    if (period.get(i).equals(curDate)) {
                        break;
                    }
                }
                tipPeriodTime = tipPeriodTime % periodLength == 0 ? periodLength : tipPeriodTime % periodLength;
                nxjkRemidmeToday.setText(getString(R.string.in_the_menstrual_period) + tipPeriodTime + App.getInstance().getString(R.string.day));
            } else if (yiyun.contains(curDate)) {
                // ovulation holds the ovulation day found during this week's loop; today is in
                // that week, so an ovulation day today is always caught here.
                if (curDate.equals(ovulation)) {
                    nxjkRemidmeToday.setText(getString(R.string.ovulation_reminder));
                } else {
                    for (int i = 0; i < yiyun.size(); i++) {
                        tipYiyunTime++;
                        if (yiyun.get(i).equals(curDate)) {
                            break;
                        }
                    }
                    // The same wrap as for the period, with a fixed span of 10: position 13 gives
                    // day 3, and position 20 gives 0, which is shown as day 10.
                    tipYiyunTime = tipYiyunTime % 10 == 0 ? 10 : tipYiyunTime % 10;
                    nxjkRemidmeToday.setText(getString(R.string.in_the_menstrual_yiyun) + tipYiyunTime + App.getInstance().getString(R.string.day));
                }
            } else {
                nxjkRemidmeToday.setText(getString(R.string.safety_period));
            }
        }

        womenHealthStartTime.setText(DateUtil.getInstance().getCurrentStartTime(-3));
        womenHealthEndTime.setText(DateUtil.getInstance().getCurrentStartTime(+3));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on each resume, over the same list object that was cleared and
        // refilled above.
        adapter = new WomenHealthAdapter(womenHealthStatusBeans);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Adds one cycle: its period days, its ovulation day, and the fertile days getYiyun2 derives
     * from that day. The local ovulation shadows the field, so the field is not changed here.
     */
    private void setDatas(String firstDate, int periodLength) {
        List<String> p = DateUtil.getInstance().getPeriod(firstDate, periodLength);
        period.addAll(p);
        String ovulation = DateUtil.getInstance().getOvulation(firstDate);
        ovulationList.add(ovulation);
        List<String> y = DateUtil.getInstance().getYiyun2(ovulation);
        yiyun.addAll(y);
    }

    List<String> period = new ArrayList<>();
    List<String> yiyun = new ArrayList<>();
    List<String> ovulationList = new ArrayList<>();
    /**
     * Set only by the weekly loop and read when today's text is chosen; it is reset to null before
     * each rebuild.
     */
    String ovulation;
    int tipPeriodTime = 0, tipYiyunTime = 0;
    private TextView nxjkRemidmeToday;

    @Override
    protected void onResume() {
        super.onResume();
        womenhealthData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 101 and non-null data is handled; any other
        // return leaves the views as they were. A missing REMIND_TYPE defaults to 1, the
        // drink-water branch.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            int remindType = data.getIntExtra("REMIND_TYPE", 1);
            String start = data.getStringExtra("START_KEY");
            String end = data.getStringExtra("END_KEY");
            String interval = data.getStringExtra("INTERVAL_KEY");

            if (remindType == 1) {
                remindDrinkTime = start + "-" + end;
                drinkIntervalTime = interval;
                //提醒喝水
                tvStartAndEndDrinkWater.setText(remindDrinkTime);
                tvRemindTypeDrinkWater.setText(String.format("%s: %s", getString(R.string.remind_drink), drinkIntervalTime));
            } else if (remindType == 2) {
                remindSitTime = start + "-" + end;
                sitIntervalTime = interval;
                //提醒久坐
                tvRemindType.setText(String.format("%s: %s", getString(R.string.remind_sit_long_time), sitIntervalTime));
            }
        }
    }

    /**
     * Does nothing unless both a device and settings are present. Otherwise it writes defaults
     * into the settings, redraws both reminder rows, and on a load pushes the settings back to the
     * device.
     */
    @Override
    public void onDeviceSettingSuccess(FreeFitDeviceSettings deviceSettings, boolean isLoad) {
        if (device != null && deviceSettings != null) {
            this.deviceSettings = deviceSettings;
            int time = deviceSettings.getLongTimeSit();
            // A zero interval becomes 30 minutes, written into the settings object as well as used
            // for display.
            if (time == 0) {
                this.deviceSettings.setLongTimeSit(30);
                time = 30;
            }
            // Minutes are shown as hours: 30 gives 0.5 and 90 gives 1.5, followed by the hour_1
            // string.
            double hour = time / 60.0;
            sitIntervalTime = hour + getString(R.string.hour_1);
            switchButton.setChecked(this.deviceSettings.getEnableLongTimeSit());
            tvRemindType.setText(String.format("%s: %s", getString(R.string.remind_sit_long_time), sitIntervalTime));

            time = this.deviceSettings.longTimeDrinkWater;
            if (time == 0) {
                this.deviceSettings.longTimeDrinkWater = 30;
                time = 30;
            }

            hour = time / 60.0;
            drinkIntervalTime = hour + getString(R.string.hour_1);
            switchButtonDrinkWater.setChecked(this.deviceSettings.enableDrinkWater);
            remindDrinkTime = this.deviceSettings.remindDrinkTime;
            tvStartAndEndDrinkWater.setText(remindDrinkTime);
            tvRemindTypeDrinkWater.setText(String.format("%s: %s", getString(R.string.remind_drink), drinkIntervalTime));
            // On a load, the settings, including any defaults filled in above, go back to the
            // device; the drink-water part is sent only when the stored support flag is set.
            if (isLoad) {
                device.configDeviceSettings(this.deviceSettings);
                if ((boolean) Hawk.get("is_support_drink_water", false)) {
                    device.sendDrinkWaterSettings(this.deviceSettings);
                }
            }
        }
    }

    @Override
    public void onDeviceSettingFail(Throwable e) {

    }

    /**
     * Colours each day cell by status: 0, 1, 2 and 3 each get their own colour, while status 4
     * sets nothing, so that cell keeps the background its layout gives it.
     */
    class WomenHealthAdapter extends BaseQuickAdapter<WomenHealthStatusBean, BaseViewHolder> {


        public WomenHealthAdapter(List<WomenHealthStatusBean> data) {
            super(R.layout.women_health_status_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, WomenHealthStatusBean womenHealthStatusBean) {
            View statusBg = holder.getView(R.id.statusBg);
            if (womenHealthStatusBean.getStatus() == 1) {
                statusBg.setBackgroundColor(getResources().getColor(R.color.red_f5222d));
            }
            if (womenHealthStatusBean.getStatus() == 0) {
                statusBg.setBackgroundColor(getResources().getColor(R.color.women_health));
            }
            if (womenHealthStatusBean.getStatus() == 2) {
                statusBg.setBackgroundColor(getResources().getColor(R.color.shallow));
            }
            if (womenHealthStatusBean.getStatus() == 3) {
                statusBg.setBackgroundColor(getResources().getColor(R.color.deep));
            }
        }
    }
}
