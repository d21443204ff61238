/*
 * Fetches a user's latest pulse-detection report from the server and opens it in a web view.
 * getLastReport copies identity and profile values from the listener, checks the five required
 * ones and builds the API service. If a watchId is already stored for the phone number, it goes
 * straight to requestReport. Otherwise it sends a signed init request, and ReportInitCallback
 * receives the response. requestReport signs a fetch-all request and turns a successful reply into
 * a ReportInfo for the listener, and showReport later opens that ReportInfo's URL.
 */
package com.pridalor.health.pulsesdk;

import app.measure.sdk.core.BaseAgent;
import app.measure.ReportInitCallback;
import app.measure.prefs.PrefsStore;
import app.measure.prefs.WifiMacReader;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.pridalor.health.pulsesdk.data.ReportInfo;
import com.pridalor.health.pulsesdk.data.TCMInfo;
import com.pridalor.health.pulsesdk.data.TCMLast;
import com.pridalor.health.pulsesdk.net.APIHelper;
import com.pridalor.health.pulsesdk.net.req.TcmAllReq;
import com.pridalor.health.pulsesdk.net.req.TcmInitReq;
import com.pridalor.health.pulsesdk.net.rsp.TcmAllRsp;
import com.pridalor.health.pulsesdk.net.rsp.TcmInitRsp;
import com.pridalor.health.pulsesdk.webview.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAgent extends BaseAgent {

    private static final String TAG = "ReportAgent";
    public Context context;
    public ReportListener listener;

    /**
     * Passes msg to the agent's stored listener and does nothing when none is stored, which is the
     * case until a getLastReport call gets past all of its checks.
     */
    public static void notifyFailure(ReportAgent agent, String msg) {
        ReportListener listener = agent.listener;
        if (listener != null) listener.onFailure(msg);
    }

    public void getLastReport(Context context, ReportListener listener) {
        if (listener == null) {
            Log.e(TAG, "listener参数为空!");
            return;
        }

        this.context = context;

        watchMac = listener.getWatchMAC();
        phoneNumber = listener.getPhoneNumber();
        appUserId = listener.getAppUserId();
        channel = listener.getChannel();
        secret = listener.getSecret();

        nickName = listener.getNickName();
        sex = listener.getSex();
        age = listener.getAge();

        // A missing watchMAC, phone number, appUserId, channel or secret ends the call with only a
        // log line, so the listener is neither called nor stored; nickName, sex and age are not
        // checked.
        if (TextUtils.isEmpty(watchMac)) {
            Log.e(TAG, "watchMAC为空");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            Log.e(TAG, "手机号码为空");
            return;
        }
        if(TextUtils.isEmpty(appUserId)){
            Log.e(TAG, "appUserId为空");
            return;
        }
        if(TextUtils.isEmpty(channel)){
            Log.e(TAG, "channel为空");
            return;
        }
        if(TextUtils.isEmpty(secret)){
            Log.e(TAG, "secret为空");
            return;
        }
        // Stored only after validation, so the callbacks of this request and later ones report to
        // this listener.
        this.listener = listener;

        apiService = APIHelper.makeAPIService();

        // watchId stored per phone number
        PrefsStore store = PrefsStore.open(context, "__measure_agent__");
        // A stored value above 0 is reused as the watchId for this phone number; 0, the default
        // when nothing is stored, sends the init request instead.
        watchId = store.prefs.getInt(phoneNumber, 0);
        if (watchId > 0) {
            Log.d(TAG, "get stored watchId=" + watchId);
            requestReport();
            return;
        }

        String wifiMAC = WifiMacReader.getMacAddress(this.context);

        String androidId = "";
        try {
            // Any failure here leaves androidId as the empty string, and the init request is still
            // sent.
            androidId = Settings.Secure.getString(this.context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
        }

        // The current time in milliseconds is the nonce, and the request carries that same nonce
        // next to the sign made from it.
        long nonce = System.currentTimeMillis();
        String sign = APIHelper.genSign(channel, secret, nonce);

        TcmInitReq data = new TcmInitReq(watchMac, phoneNumber, appUserId, wifiMAC, androidId, sex, age, nickName, channel, sign, nonce);
        Call<TcmInitRsp> call = apiService.tcmInit(data);
        call.enqueue(new ReportInitCallback(this));
    }

    /**
     * Needs getLastReport to have already set apiService, channel, secret and watchId; each call
     * signs with a fresh nonce.
     */
    public final void requestReport() {
        long nonce = System.currentTimeMillis();
        String sign = APIHelper.genSign(channel, secret, nonce);

        TcmAllReq data = new TcmAllReq(channel, sign, nonce, watchId, "", "");

        Call<TcmAllRsp> call = apiService.tcmGetAll(data);
        call.enqueue(new Callback<TcmAllRsp>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d(TAG, "get report failure=" + t);
                notifyFailure(ReportAgent.this, context.getString(R.string.get_report_fail));
            }

            @Override
            public void onResponse(Call<TcmAllRsp> call, Response<TcmAllRsp> response) {
                Log.d(TAG, "get report response=" + response);
                TcmAllRsp body = response.body();
                // Success needs a body, result 1 and a non-null lasttcm; every other reply goes to
                // notifyFailure.
                if (body != null && body.getResult() == 1 && body.getLasttcm() != null) {
                    String h5Url = body.getLasttcm().getH5_report();
                    // Example: with h5_report "X?id=1", sex 1, age 30 and nickName "A B", the
                    // result is "X?id=1&sex=1&age=30&name=A+B"; a null nickName gives "name=".
                    h5Url = h5Url + "&sex=" + sex + "&age=" + age;
                    try {
                        h5Url = h5Url + "&name=" + URLEncoder.encode(nickName != null ? nickName : "", "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    TCMLast tcmLast = body.getLasttcm();
                    List<TCMInfo> tcmInfoList = body.getList();
                    ReportInfo info = new ReportInfo(h5Url, tcmLast, tcmInfoList);
                    if (listener != null) listener.onSuccess(info);
                    return;
                }
                // Uses the server's errMsg when a body arrived and the local failure string
                // otherwise, the same string that a transport error in onFailure reports.
                notifyFailure(ReportAgent.this, body != null ? body.getErrMsg() : context.getString(R.string.get_report_fail));
            }
        });
    }

    public void showReport(Context context, ReportInfo info) {
        if (context == null || info == null) {
            Log.e(TAG, "请求参数为空!");
            return;
        }
        String h5Url = info.getH5_report();
        Log.d(TAG, "h5Url=" + h5Url);
        // Opens the URL built in requestReport, with the appended sex, age and name, under the
        // report title string.
        WebViewActivity.start(context, h5Url, context.getString(R.string.health_pulse_report));
    }
}
