/*
 * Edits what one, two and three clicks and a long press do on each earbud. All state lives in the
 * 9-byte data array: data[0] is the left/right sync flag, data[1..4] hold the left actions and
 * data[5..8] the right ones. Each action byte is an index into values, or 255 to hide the row. The
 * screen queries the device on open and fills data from the reply event. Tapped rows go to
 * KeyCodeSetDetailsActivity, its result is written back, and save sends the whole array through
 * SendDataUtil or FreeFitDevice, chosen by "is_bt_blue".
 */
package com.valrenor.freefit.module.zwsvibe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.blue.ConnectBlueDevice;
import com.valrenor.freefit.blue.SendDataUtil;
import com.valrenor.freefit.databinding.ActivityKeyCodeSetBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.zwsvibe.presenter.EqSetPresenter;
import com.valrenor.freefit.module.zwsvibe.view.EqSetView;
import com.valrenor.freefit.net.bean.response.DeviceImageUrl;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.freefit.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyCodeSetActivity extends BaseActivity<EqSetView, EqSetPresenter, ViewBinding> implements EqSetView {
    private ActivityKeyCodeSetBinding viewBinding;

    @BindView(R.id.key_code_set_zwsvibe_ear_iv)
    ImageView earIv;
    @BindView(R.id.switchCompat)
    SwitchCompat switchCompat;
    @BindView(R.id.key_code_set_rg)
    RadioGroup rg;
    @BindView(R.id.key_code_set_one_click_value_tv)
    TextView oneClickValueTv;
    @BindView(R.id.key_code_set_two_click_value_tv)
    TextView twoClickValueTv;
    @BindView(R.id.key_code_set_three_click_value_tv)
    TextView threeClickValueTv;
    @BindView(R.id.key_code_set_long_click_value_tv)
    TextView longClickValueTv;
    @BindView(R.id.key_code_set_save)
    TextView save;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * data[0] starts at 1, meaning the sync switch is off, until a device reply overwrites all
     * nine bytes.
     */
    private final byte[] data = new byte[]{1, 0, 0, 0, 0, 0, 0, 0, 0};
    private String[] values;
    /**
     * Titles for one, two and three clicks and long press, indexed by clickType minus 1.
     */
    private final String[] titles = new String[4];
    /**
     * Handles only the save timeout (message 0): loading ends with the failure toast unless a
     * key-code event removed the message first.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
               return false;
            }

            if (msg.what == 0) {
                hideLoading();
                showToast(getString(R.string.qr_code_set_failed));
            }

            return true;
        }
    });
    /**
     * Ear image URLs from the server; updateUi falls back to the bundled icons through Glide's
     * error drawable.
     */
    private String leftUrl = "";
    private String rightUrl = "";

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityKeyCodeSetBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public EqSetPresenter createPresenter() {
        return new EqSetPresenter();
    }

    @Override
    public void onDataSuccess() {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Seven actions always exist, and stored support flags add more. With the Bluetooth flag
        // only ANC can add one, and the sync switch is hidden; otherwise keycode ANC and low
        // latency can each add one, so values has 7 to 9 entries.
        int size = 7;
        if (Hawk.get("is_bt_blue", false)) {
            if (Hawk.get("is_support_anc", false)) {
                size++;
            }
            viewBinding.switchCompatRl.setVisibility(View.GONE);
        } else {
            if (Hawk.get("is_support_keycode_anc", false)) {
                size++;
            }
            if (Hawk.get("is_support_low_latency", false)) {
                size++;
            }
        }
        values = new String[size];
        values[0] = getString(R.string.title_key_code_set_value1);
        values[1] = getString(R.string.title_key_code_set_value2);
        values[2] = getString(R.string.title_key_code_set_value3);
        values[3] = getString(R.string.title_key_code_set_value4);
        values[4] = getString(R.string.title_key_code_set_value5);
        values[5] = getString(R.string.title_key_code_set_value6);
        values[6] = getString(R.string.title_key_code_set_value7);
        // Example: with keycode ANC and low latency both supported, values has 9 entries, ANC at 7
        // and low latency at 8; with only low latency, it has 8 entries and low latency sits at 7.
        if (Hawk.get("is_bt_blue", false)) {
            if (Hawk.get("is_support_anc", false)) {
                values[7] = getString(R.string.title_key_code_set_value8);
            }
        } else {
            // the low-latency entry follows the ANC entry when both are supported
            int lowLatencyIndex = 7;
            if (Hawk.get("is_support_keycode_anc", false)) {
                values[7] = getString(R.string.title_key_code_set_value8);
                lowLatencyIndex = 8;
            }
            if (Hawk.get("is_support_low_latency", false)) {
                values[lowLatencyIndex] = getString(R.string.title_key_code_set_value9);
            }
        }

        titles[0] = getString(R.string.title_key_code_set_one_click);
        titles[1] = getString(R.string.title_key_code_set_two_click);
        titles[2] = getString(R.string.title_key_code_set_three_click);
        titles[3] = getString(R.string.title_key_code_set_long_click);
    }

    private FreeFitDevice freeFitDevice;

    @Override
    public void initData() {
        // The image lookup key is DEVICE_MODE, a dash, then dial_type; with neither stored it is
        // "0-2".
        int dialType = Hawk.get("dial_type", 2);
        String customerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch();
        getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0) + "-" + dialType, customerBranch);

        try {
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switching ears only redraws, since one data array holds both ears.
        rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            updateUi();
        });

        switchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A checked switch stores 0. Turning it on copies the shown ear onto the other ear;
            // turning it off copies nothing.
            data[0] = (byte) (isChecked ? 0 : 1);

            if (isChecked) {
                syncData();
            }
        });

        // The query reply arrives as OnZwsvibeKeyCodeData; without a connection the screen closes.
        if (checked()) {
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.queryKeyCodeSet();
            } else if (freeFitDevice != null && freeFitDevice.isConnected()) {
                freeFitDevice.queryKeyCodeSet();
            }
        } else {
            finish();
        }
    }

    /**
     * bindToLifecycle ties the request to this activity's lifecycle; success hands the result data
     * on and failure is only logged.
     */
    private void getDeviceImageUrl(String deviceMode, String customerBranch) {
        App.getInstance().getRepository().getDeviceImageUrl(deviceMode, customerBranch)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(bindToLifecycle())
                .subscribe(deviceImageUrlBaseResult -> onDeviceImageUrlSuccess(deviceImageUrlBaseResult.getResultData())
                        , this::onDeviceImageUrlFail);
    }

    /**
     * Ext image 2 is the left ear and 3 the right; updateUi reloads the image for the ear now
     * chosen.
     */
    private void onDeviceImageUrlSuccess(DeviceImageUrl data) {
        leftUrl = data.getBackgroundSizeVO().getExtImageUrl2();
        rightUrl = data.getBackgroundSizeVO().getExtImageUrl3();
        updateUi();
    }


    private void onDeviceImageUrlFail(Throwable e) {
        Log.e(TAG, e.toString());
    }

    /**
     * Same gate as the find screen: the Bluetooth-flag path returns ConnectBlueDevice.isConnect()
     * with no toast, and the other path toasts when no connected device is found.
     */
    private boolean checked() {
        if (!AppUtils.checked(KeyCodeSetActivity.this)) {
            return false;
        }

        if (Hawk.get("is_bt_blue", false)) {
            return ConnectBlueDevice.isConnect();
        } else if (freeFitDevice == null || !freeFitDevice.isConnected()) {

            ToastUtils.showToast(getString(R.string.device_not_connect));
            return false;
        }

        return true;
    }

    /**
     * index starts at 0 for left or 4 for right and is incremented before each read, so the four
     * rows read data[1..4] or data[5..8].
     */
    private void updateUi() {
        switchCompat.setChecked(data[0] == 0);

        int index;
        if (rg.getCheckedRadioButtonId() == R.id.key_code_set_left_rb) {
            index = 0;
            if(Hawk.get("is_bt_blue", false)){
                earIv.setImageResource(R.mipmap.zwsvibe_key_code_set_left_icon);
            } else{
                Glide.with(this).load(leftUrl).
                        error(R.mipmap.zwsvibe_key_code_set_left_icon).into(earIv);
            }
        } else {
            index = 4;
            if(Hawk.get("is_bt_blue", false)){
                earIv.setImageResource(R.mipmap.zwsvibe_key_code_set_right_icon);
            } else{
                Glide.with(this).load(rightUrl).
                        error(R.mipmap.zwsvibe_key_code_set_right_icon).into(earIv);
            }
        }

        index++;
        // Masking turns the signed byte into 0 to 255, so -1 from the device reads as 255 and
        // hides the row. Codes past the last action are clamped by Math.min: code 9 with 8 values
        // shows values[7].
        int code = data[index] & 0xff;
        if (code != 255) {
            oneClickValueTv.setText(values[Math.min(code, values.length - 1)]);
            viewBinding.keyCodeSetOneClickRl.setVisibility(View.VISIBLE);
        } else {
            viewBinding.keyCodeSetOneClickRl.setVisibility(View.GONE);
        }

        index++;
        code = data[index] & 0xff;
        if (code != 255) {
            twoClickValueTv.setText(values[Math.min(code, values.length - 1)]);
            viewBinding.keyCodeSetTwoClickRl.setVisibility(View.VISIBLE);
        } else {
            viewBinding.keyCodeSetTwoClickRl.setVisibility(View.GONE);
        }

        index++;
        code = data[index] & 0xff;
        if (code != 255) {
            threeClickValueTv.setText(values[Math.min(code, values.length - 1)]);
            viewBinding.keyCodeSetThreeClickRl.setVisibility(View.VISIBLE);
        } else {
            viewBinding.keyCodeSetThreeClickRl.setVisibility(View.GONE);
        }

        index++;
        code = data[index] & 0xff;
        if (code != 255) {
            longClickValueTv.setText(values[Math.min(code, values.length - 1)]);
            viewBinding.keyCodeSetLongClickRl.setVisibility(View.VISIBLE);
        } else {
            viewBinding.keyCodeSetLongClickRl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.key_code_set_one_click_rl, R.id.key_code_set_two_click_rl,
            R.id.key_code_set_three_click_rl, R.id.key_code_set_long_click_rl,
            R.id.key_code_set_save})
    public void onViewClicked(View view) {
        int clickType = 0;

        switch (view.getId()) {
            case R.id.key_code_set_one_click_rl:
                clickType = 1;
                break;
            case R.id.key_code_set_two_click_rl:
                clickType = 2;
                break;
            case R.id.key_code_set_three_click_rl:
                clickType = 3;
                break;
            case R.id.key_code_set_long_click_rl:
                clickType = 4;
                break;
            case R.id.key_code_set_save:
                if (checked()) {
                    // Saves less than 1 second apart are ignored; if no reply arrives within 3
                    // seconds, loading ends with a failure toast.
                    if (System.currentTimeMillis() - saveTime > 1000) {
                        showLoading("");
                        saveTime = System.currentTimeMillis();
                        handler.sendEmptyMessageDelayed(0, 3000);
                        if (Hawk.get("is_bt_blue", false)) {
                            SendDataUtil.setKeyCode(data);
                        } else if (freeFitDevice != null && freeFitDevice.isConnected()) {
                            freeFitDevice.setKeyCode(data);
                        }
                    }
                }

                break;
            default:
                break;
        }

        if (clickType != 0) {
            // The title is picked before the right-ear offset: a right long press gives clickType
            // 4 and titles[3], then 8, so data[8] is passed as the current value.
            String title = titles[clickType - 1];
            if (rg.getCheckedRadioButtonId() == R.id.key_code_set_right_rb) {
                clickType += 4;
            }
            KeyCodeSetDetailsActivity.newInstance(this, title, clickType, data[clickType]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("chong----------resultCode==" + resultCode + "--" + requestCode + "--" + data);
        // A result carries the data index (1..8) and the chosen action code. With sync on,
        // syncData then copies the edited side, which is the side shown, onto the other.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            int id = data.getIntExtra("index", 0);
            this.data[id] = (byte) data.getIntExtra("value", 0);
            System.out.println("chong------------index==" + id + "--" + this.data[id]);

            if (switchCompat.isChecked()) {
                syncData();
            }

            // Left and right indexes share one text view per row, since only the chosen ear is
            // shown.
            switch (id) {
                case 1:
                case 5:
                    oneClickValueTv.setText(values[this.data[id]]);
                    break;
                case 2:
                case 6:
                    twoClickValueTv.setText(values[this.data[id]]);
                    break;
                case 3:
                case 7:
                    threeClickValueTv.setText(values[this.data[id]]);
                    break;
                case 4:
                case 8:
                    longClickValueTv.setText(values[this.data[id]]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left chosen copies data[1..4] to data[5..8]; right chosen copies the reverse.
     */
    private void syncData() {
        if (rg.getCheckedRadioButtonId() == R.id.key_code_set_left_rb) {
            this.data[5] = this.data[1];
            this.data[6] = this.data[2];
            this.data[7] = this.data[3];
            this.data[8] = this.data[4];
        } else {
            this.data[1] = this.data[5];
            this.data[2] = this.data[6];
            this.data[3] = this.data[7];
            this.data[4] = this.data[8];
        }
    }

    /**
     * Time of the last sent save; it stays 0 until then, so the reply to the opening query shows
     * no success toast.
     */
    private long saveTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZwsvibeKeyCodeData(EventManager.OnZwsvibeKeyCodeData event) {
        // Every reply ends loading and cancels the timeout, including the reply to the opening
        // query.
        hideLoading();
        handler.removeMessages(0);

        byte[] data = event.getData();
        if (data.length < 15) {
            return;
        }

        // Only a reply within 2 seconds of a save counts as its confirmation and shows the success
        // toast.
        if (System.currentTimeMillis() - saveTime < 2000) {
            showToast(getString(R.string.qr_code_set_success));
        }

        // Device bytes 4 to 12 become the nine data bytes, which the 15-byte minimum covers.
        System.arraycopy(data, 4, this.data, 0, this.data.length);
        updateUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, KeyCodeSetActivity.class));
    }
}
