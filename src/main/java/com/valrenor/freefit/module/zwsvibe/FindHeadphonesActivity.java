/*
 * Drives the headphones' find function from one screen. On open it sends start (1), and the button
 * then switches between stop (0) and start (1). Each command goes through SendDataUtil when the
 * stored "is_bt_blue" flag is set, and otherwise through the FreeFitDevice looked up from the
 * stored "DEVICE" key. A click toggles the UI first, then sends the command, shows loading and
 * arms a 2-second timeout, which a device event cancels. A GIF plays while finding, and leaving
 * the screen sends stop.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.blue.ConnectBlueDevice;
import com.valrenor.freefit.blue.SendDataUtil;
import com.valrenor.freefit.databinding.ActivityFindHeadphonesBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.zwsvibe.presenter.EqSetPresenter;
import com.valrenor.freefit.module.zwsvibe.view.EqSetView;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindHeadphonesActivity extends BaseActivity<EqSetView, EqSetPresenter, ViewBinding> implements EqSetView {
    private ActivityFindHeadphonesBinding viewBinding;

    /**
     * True while a find is active: the GIF plays and the button offers stop. It starts true
     * because initData already sends the start command.
     */
    private boolean isStart = true;
    /**
     * Set while a clicked command awaits its device event; further clicks are ignored until that
     * event or the 2-second timeout clears it.
     */
    private boolean isSend = false;
    private GifDrawable gifDrawable;
    /**
     * Message 0 is the reply timeout armed by onViewClicked; message 1 reads the GIF drawable once
     * Glide has had time to load it. Messages arriving once the activity is finishing are ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (isFinishing()) {
            return false;
        }

        switch (message.what) {
            case 0:
                hideLoading();
                isSend = false;
                showToast(getString(R.string.qr_code_set_failed));
                break;
            case 1:
                getGif();
                break;
            default:
                break;
        }

        return false;
    });

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityFindHeadphonesBinding.inflate(getLayoutInflater());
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
        viewBinding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    private FreeFitDevice freeFitDevice;

    @Override
    public void initData() {
        Glide.with(this).asGif().load(R.mipmap.zwsvibe_find_headphones).into(viewBinding.imageView);
        try {
            // A failed lookup or cast leaves freeFitDevice null, so the non-Bluetooth-flag
            // branches below send nothing.
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a connection the screen closes at once; otherwise the find starts with no click
        // needed.
        if (checked()) {
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.findHeadphones(1);
            } else if (freeFitDevice != null && freeFitDevice.isConnected()) {
                freeFitDevice.findHeadphones(1);
            }
        } else {
            finish();
        }

        // Glide loads the GIF asynchronously, so the drawable is read 1.5 seconds later rather
        // than here.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    private boolean checked() {
        if (!AppUtils.checked(FindHeadphonesActivity.this)) {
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
     * Only a pending click (isSend) gets its timeout removed and a toast. State 2 means the
     * headphones must be paired first, and it also calls updateUi, which reverses the toggle the
     * click already made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZwsvibeFindHeadphones(EventManager.OnZwsvibeFindHeadphones event) {
        if (isSend) {
            isSend = false;
            handler.removeMessages(0);
            hideLoading();

            if (event.getState() == 2) {
                showToast(getString(R.string.zwsvibe_please_pair_first));
            } else {
                showToast(getString(R.string.qr_code_set_success));
            }
        }

        if (event.getState() == 2) {
            updateUi();
        }
    }

    @OnClick({R.id.find_headphones_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.find_headphones_tv) {
            if (checked()) {
                if (!isSend) {
                    // Toggling before sending makes the sent value the new state: with isStart
                    // true, updateUi sets it false and 0 (stop) is sent; the next press sends 1
                    // (start).
                    updateUi();

                    isSend = true;
                    showLoading("");
                    handler.removeMessages(0);
                    // Removing any earlier message keeps a single timeout pending; after 2 seconds
                    // with no event, message 0 clears isSend and shows the failure toast.
                    handler.sendEmptyMessageDelayed(0, 2000);
                    if (Hawk.get("is_bt_blue", false)) {
                        SendDataUtil.findHeadphones(isStart ? 1 : 0);
                    } else if (freeFitDevice != null && freeFitDevice.isConnected()) {
                        freeFitDevice.findHeadphones(isStart ? 1 : 0);
                    }
                }
            }
        }
    }

    /**
     * When gifDrawable is still null, getGif only posts the fetch, so this call changes the labels
     * but not the animation.
     */
    private void updateUi() {
        if (gifDrawable == null) {
            getGif();
        }

        if (isStart) {
            isStart = false;

            if (gifDrawable != null) {
                gifDrawable.stop();
            }

            System.out.println("chong----------gifDrawable==" + gifDrawable);

            viewBinding.findHeadphonesTv.setText(getString(R.string.start_find));
            viewBinding.findingHeadphonesTv.setVisibility(View.INVISIBLE);
        } else {
            isStart = true;

            if (gifDrawable != null) {
                gifDrawable.start();
            }

            viewBinding.findHeadphonesTv.setText(getString(R.string.stop_find));
            viewBinding.findingHeadphonesTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies the animation state on return so the GIF matches isStart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isStart) {
            if (gifDrawable != null) {
                gifDrawable.start();
            }
        } else {
            if (gifDrawable != null) {
                gifDrawable.stop();
            }
        }
    }

    /**
     * Posted to the view so the drawable is read after pending view work; the cast expects Glide
     * to have set a GifDrawable.
     */
    private void getGif() {
        viewBinding.imageView.post(() -> {
            gifDrawable = (GifDrawable) viewBinding.imageView.getDrawable();
        });
    }

    /**
     * Sends stop (0) on leaving if the connection check still passes; in non-Bluetooth-flag mode a
     * failed check shows the not-connected toast.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (checked()) {
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.findHeadphones(0);
            } else if (freeFitDevice != null && freeFitDevice.isConnected()) {
                freeFitDevice.findHeadphones(0);
            }
        }
    }

    public static void newInstance(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FindHeadphonesActivity.class), 0);
    }
}
