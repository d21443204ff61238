/*
 * Lets the user pick an audio mode code for the connected device and save it, sending and querying
 * over one of two transports chosen by the stored is_bt_blue flag. The stored audio_mode_type
 * decides which of two radio groups is shown: type 0 offers codes 0 and 1, and type 1 offers 0, 6,
 * 7, 8 and 9. The static model field is shared by the radio listeners, the save button and the
 * EventBus subscriber, so it holds the code last picked, last reported by the device, or reset to
 * 0 by updateChecked. A save sets isSend and arms a timeout, and the device's reply, arriving as
 * an OnZwsvibeAudioModel event, cancels it.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import butterknife.OnClick;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.blue.ConnectBlueDevice;
import com.valrenor.freefit.blue.SendDataUtil;
import com.valrenor.freefit.databinding.ActivityAudioModelSetBinding;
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

public class AudioModelSetActivity extends BaseActivity<EqSetView, EqSetPresenter, ViewBinding> implements EqSetView {

  private ActivityAudioModelSetBinding viewBinding;
  private FreeFitDevice freeFitDevice;


  /**
   * True only while a save is waiting for the device's reply; it decides whether an incoming mode
   * event shows a result toast or only refreshes the buttons.
   */
  private boolean isSend = false;
  /**
   * Static, so the value outlives this activity instance and a reopened screen starts from the
   * last code seen; it starts at 0.
   */
  private static int model;
  /**
   * Message 0 is the save timeout: if it fires before a reply, loading is hidden, the pending flag
   * is cleared and a failure toast is shown, unless the activity is already finishing.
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
    }
    return false;
  });

  @Override
  public ViewBinding getViewBinding() {
    // viewBinding is assigned only here, so initView and initData rely on this having run first.
    viewBinding = ActivityAudioModelSetBinding.inflate(getLayoutInflater());
    return viewBinding;
  }

  @Override
  public EqSetPresenter createPresenter() {
    return new EqSetPresenter();
  }

  @Override
  public void initView() {
    EventBus.getDefault().register(this);
    viewBinding.toolbar.setNavigationOnClickListener(view -> finish());
    // Any stored value other than 0 or 1 leaves both groups at their layout visibility.
    int audio_mode_type = Hawk.get("audio_mode_type", 0);
    switch (audio_mode_type) {
      case 0:
        viewBinding.audioModelCustom1SetRg.setVisibility(View.GONE);
        viewBinding.audioModelSetRg.setVisibility(View.VISIBLE);
        break;
      case 1:
        viewBinding.audioModelCustom1SetRg.setVisibility(View.VISIBLE);
        viewBinding.audioModelSetRg.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void initData() {
    if (Hawk.get("audio_mode_type", 0) != 0) {
      viewBinding.toolbarTitle.setText(getString(R.string.zwsvibe_listen_mode));
    }
    // Checks the button for the current static model before the listeners are attached.
    updateChecked();

    viewBinding.audioModelSetRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
      switch (checkedId) {
        case R.id.audio_model_set_rb1:
          model = 0;
          break;

        case R.id.audio_model_set_rb2:
          model = 1;
          break;
      }
    });
    viewBinding.audioModelCustom1SetRg.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.audio_model_set_custom1_rb1:
          model = 0;
          break;

        case R.id.audio_model_set_custom1_rb2:
          model = 6;
          break;

        case R.id.audio_model_set_custom1_rb3:
          model = 7;
          break;

        case R.id.audio_model_set_custom1_rb4:
          model = 8;
          break;

        case R.id.audio_model_set_custom1_rb5:
          model = 9;
          break;
      }
    });
    try {
      // If the lookup throws, for example on the cast, the error is only printed and freeFitDevice
      // stays null, which checked() then treats as not connected on the non-is_bt_blue path.
      freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // When no device is usable the screen closes at once instead of waiting for a query reply.
    if (checked()) {
      if (Hawk.get("is_bt_blue", false)) {
        SendDataUtil.queryAudioModel();
      } else {
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
          freeFitDevice.queryAudioModel();
        }
      }
    } else {
      finish();
    }
  }

  /**
   * Returns true only if AppUtils.checked passes and the transport picked by is_bt_blue reports a
   * connection; on the is_bt_blue path the result is returned directly, so the not-connected toast
   * appears only on the other path.
   */
  private boolean checked() {
    if (!AppUtils.checked(this)) {
      return false;
    }
    if (Hawk.get("is_bt_blue", false)) {
      return ConnectBlueDevice.isConnect();
    } else {
      if (freeFitDevice != null && freeFitDevice.isConnected()) {
        return true;
      }
    }
    ToastUtils.showToast(getString(R.string.device_not_connect));
    return false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onZwsvibeAudioModel(EventManager.OnZwsvibeAudioModel audioModel) {
    model = audioModel.getModel();
    // Only a reply to a pending save cancels the timeout and shows a toast; unrequested reports,
    // such as the answer to the query in initData, just refresh the buttons.
    if (isSend) {
      isSend = false;
      hideLoading();
      handler.removeMessages(0);
      // Code 2 gets its own toast, and a success toast appears only when the code belongs to the
      // visible group; for example a reply of 6 under type 0 hides loading with no toast, and
      // updateChecked then resets model to 0.
      if (model == 2) {
        showToast(getString(R.string.zwsvibe_please_pair_first));
      } else if (Hawk.get("audio_mode_type", 0) == 0) {
        if (model == 0 || model == 1) {
          showToast(getString(R.string.qr_code_set_success));
        }
      } else if (Hawk.get("audio_mode_type", 0) == 1) {
        if (model == 0 || model == 6 || model == 7 || model == 8 || model == 9) {
          showToast(getString(R.string.qr_code_set_success));
        }
      }
    }
    updateChecked();
  }

  /**
   * Any code not listed falls back to the first button of the visible group and its mode 0.
   */
  private void updateChecked() {
    if (Hawk.get("audio_mode_type", 0) == 0) {
      if (model == 1) {
        viewBinding.audioModelSetRg.check(R.id.audio_model_set_rb2);
      } else {
        model = 0;
        viewBinding.audioModelSetRg.check(R.id.audio_model_set_rb1);
      }
    } else if (Hawk.get("audio_mode_type", 0) == 1) {
      if (model == 6) {
        viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb2);
      } else if (model == 7) {
        viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb3);
      } else if (model == 8) {
        viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb4);
      } else if (model == 9) {
        viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb5);
      } else {
        model = 0;
        viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb1);
      }
    }

  }

  @OnClick(R.id.audio_model_set_save)
  public void onViewClicked(View view) {
    int viewId = view.getId();
    if (viewId == R.id.audio_model_set_save) {
      if (!checked()) {
        return;
      }
      // The pending flag is set and any older timeout removed before a new one is armed, so
      // repeated taps leave only one timeout queued.
      isSend = true;
      showLoading("");
      handler.removeMessages(0);
      handler.sendEmptyMessageDelayed(0, 2 * 1000);// 2 秒后没有收到数据就提示失败
      if (Hawk.get("is_bt_blue", false)) {
        SendDataUtil.setAudioModel(model);
      } else {
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
          freeFitDevice.setAudioModel(model);
        }
      }
    }
  }


  @Override
  public void onDataSuccess() {

  }

  @Override
  public void onDataFail(Throwable e) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initView.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Launches this screen from the given activity with request code 0.
   */
  public static void newInstance(Activity activity) {
    Intent intent = new Intent(activity, AudioModelSetActivity.class);
    activity.startActivityForResult(intent, 0);
  }
}
