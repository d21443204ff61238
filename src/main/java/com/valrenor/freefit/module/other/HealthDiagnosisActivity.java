package com.valrenor.freefit.module.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.databinding.ActivityHealthDiagnosisBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.other.bean.diagnosis.UserInfo;
import com.valrenor.freefit.module.other.presenter.HealthDiagnosisPresenter;
import com.valrenor.freefit.module.other.view.HealthDiagnosisView;
import com.valrenor.freefit.net.bean.request.UploadMacRequest;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.pridalor.health.pulsesdk.MeasureAgent;
import com.pridalor.health.pulsesdk.MeasureListener;
import com.pridalor.health.pulsesdk.MeasureStatus;
import com.pridalor.health.pulsesdk.ReportAgent;
import com.pridalor.health.pulsesdk.ReportListener;
import com.pridalor.health.pulsesdk.data.ReportInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人体诊断(脉诊): the watch records the pulse wave, this screen hands its samples to the pulse
 * SDK, which uploads them and opens the report. The last report opens from the record button.
 */
public class HealthDiagnosisActivity extends BaseActivity<HealthDiagnosisView, HealthDiagnosisPresenter, ViewBinding> implements HealthDiagnosisView {
    private ActivityHealthDiagnosisBinding viewBinding;
    private FreeFitDevice freeFitDevice;
    private MeasureAgent measureAgent;
    private FreeFitUserInfo userInfo = new FreeFitUserInfo();

    public static void newInstance(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, HealthDiagnosisActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityHealthDiagnosisBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public HealthDiagnosisPresenter createPresenter() {
        return new HealthDiagnosisPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        viewBinding.toolbar.setNavigationOnClickListener(view -> finish());
        measureAgent = new MeasureAgent(this, viewBinding.mvMeasure);
        // The measure button of the view starts the watch recording and the SDK's session.
        viewBinding.mvMeasure.setMeasureAction(context -> {
            if (!isConnected()) {
                viewBinding.mvMeasure.showHint(MeasureStatus.STATUS_OTHER_ERR);
                return;
            }
            freeFitDevice.onDiagnosis(0);
            measureAgent.start(new DiagnosisListener());
        });
        viewBinding.diagnosisLatestRecord.setOnClickListener(view -> {
            ReportAgent reportAgent = new ReportAgent();
            reportAgent.getLastReport(this, new DiagnosisReportListener(reportAgent));
        });
    }

    @Override
    public void initData() {
        try {
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.getUserInfo();
    }

    @Override
    public void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo) {
        userInfo = freeFitUserInfo;
        if (isConnected()) {
            mPresenter.uploadMacInfo(new UploadMacRequest(freeFitDevice.getDeviceMac(), account(), userInfo.getNickName()));
        }
    }

    @Override
    public void onUserInfoFail(Throwable throwable) {
        throwable.printStackTrace();
    }

    /** The watch's pulse samples, in the order they arrive. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHealthDiagnosisUpLoadData(EventManager.onHealthDiagnosisUpLoadData data) {
        if (measureAgent != null && measureAgent.isMeasuring()) {
            measureAgent.pushdata(data.getData());
        }
    }

    /** State 0: the watch records; any other state: it stopped, e.g. taken off the wrist. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHealthDiagnosisState(EventManager.onHealthDiagnosisState state) {
        if (state.getData() != 0 && measureAgent != null && measureAgent.isMeasuring()) {
            measureAgent.stop(MeasureStatus.STATUS_OFFBODY_ERR);
        }
    }

    /** Result 0: the recording is complete and goes to the server; otherwise it is dropped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHealthDiagnosisResult(EventManager.onHealthDiagnosisResult result) {
        if (measureAgent != null && measureAgent.isMeasuring()) {
            measureAgent.stop(result.getData() == 0 ? MeasureStatus.STATUS_COMPLETE : MeasureStatus.STATUS_OFFBODY_ERR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean isConnected() {
        return null != freeFitDevice && freeFitDevice.isConnected();
    }

    /** The account the reports are kept under: the phone number, else the e-mail address. */
    private static String account() {
        String account = Hawk.get("PHONE", "");
        return account.isEmpty() ? Hawk.get("EMAIL", "") : account;
    }

    private class DiagnosisListener implements MeasureListener {
        @Override
        public void onSuccess(ReportInfo report) {
            if (isConnected()) freeFitDevice.onSendDiagnosisResult(null, 0);
        }

        @Override
        public void onFailure(int status) {
            if (isConnected()) freeFitDevice.onSendDiagnosisResult(null, status);
        }

        @Override
        public String getWatchMAC() {
            return isConnected() ? freeFitDevice.getDeviceMac() : "";
        }

        @Override
        public String getPhoneNumber() {
            return account();
        }

        @Override
        public String getAppUserId() {
            return String.valueOf((Long) Hawk.get("USER_ID", 1L));
        }

        @Override
        public String getChannel() {
            return UserInfo.channel;
        }

        @Override
        public String getSecret() {
            return UserInfo.secret;
        }

        @Override
        public String getNickName() {
            return userInfo.getNickName() == null ? "" : userInfo.getNickName();
        }

        @Override
        public int getSex() {
            return userInfo.getSex();
        }

        @Override
        public int getAge() {
            return userInfo.getAge();
        }
    }

    private class DiagnosisReportListener extends DiagnosisListener implements ReportListener {
        private final ReportAgent reportAgent;

        DiagnosisReportListener(ReportAgent reportAgent) {
            this.reportAgent = reportAgent;
        }

        @Override
        public void onSuccess(ReportInfo info) {
            reportAgent.showReport(HealthDiagnosisActivity.this, info);
        }

        @Override
        public void onFailure(String msg) {
            showToast(msg);
        }
    }
}
