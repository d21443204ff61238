/*
 * Runs one pulse measurement. start() checks the listener's user data, then reuses a watch id
 * cached per phone number or sends an init request. pushdata() appends PPG samples to a cache file
 * named after startTime. stop() gzips that file and uploads it, and requestReport() fetches the
 * report with a retry count. Failures go through onMeasureFailed(), which updates the view and the
 * listener. start() must set startTime before pushdata() or stop(), because startTime both names
 * the file and signs the upload and report requests.
 */
package com.pridalor.health.pulsesdk;

import app.measure.sdk.core.BaseAgent;
import app.measure.MeasureInitCallback;
import app.measure.PpgUploadCallback;
import app.measure.ReportFetchCallback;
import app.measure.prefs.PrefsStore;
import app.measure.prefs.WifiMacReader;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pridalor.health.pulsesdk.net.APIHelper;
import com.pridalor.health.pulsesdk.net.req.ReportReq;
import com.pridalor.health.pulsesdk.net.req.TcmInitReq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 脉搏测量SDK, 这个Agent可以与Activity进行绑定
 *
 */
public class MeasureAgent extends BaseAgent implements LifecycleObserver {

    public static final String TAG = "MeasureAgent";

    // 上下文
    public Context context;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the agent;
     * onMeasureFailed uses it to cancel timeoutTask.
     */
    public Handler handler = new Handler();

    // 测量ui
    public MeasureView view;

    // 测量监听器
    public MeasureListener listener;

    // 是否正在测量
    public boolean measuring;

    // 启动时间, 单位: 毫秒
    public long startTime;

    // 结束时间, 单位: 毫秒
    public long stopTime;

    // 测量超时任务
    public Runnable timeoutTask;

    /**
     * A null context is rejected at once; view may be null because every view call below is
     * guarded. apiService and the user fields are inherited, not declared here.
     */
    public MeasureAgent(Context context, MeasureView view) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("activity参数为空!");
        }
        this.context = context;
        this.view = view;
        this.apiService = APIHelper.makeAPIService();
        // 如果是androidx.activity.ComponentActivity, 则直接绑定到生命周期中, 销毁时自动停止测量
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 获取测量报告, 剩余次数为0时回调失败
     */
    public static void requestReport(MeasureAgent agent, int watchId, String sign, String seqId, int retryCount) {
        // Only exactly 0 ends the attempts with STATUS_REPORT_ERR; any other count, even a
        // negative one, sends another report request.
        if (retryCount == 0) {
            Log.w(TAG, "获取报告失败, seqId=" + seqId);
            agent.onMeasureFailed(MeasureStatus.STATUS_REPORT_ERR);
        } else {
            // startTime goes out as a decimal string, the same value the upload was signed with,
            // and the callback gets the agent, sign, seqId and current retry count.
            agent.apiService.getReport(new ReportReq(watchId, agent.channel, sign, "" + agent.startTime, seqId, null))
                    .enqueue(new ReportFetchCallback(agent, watchId, sign, seqId, retryCount));
        }
    }

    /**
     * 绑定的ComponentActivity销毁时自动取消测量
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // Cancelling deletes any partial PPG file and shows the off-body hint; the listener is not
        // called on this path.
        stop(MeasureStatus.STATUS_CANCEL);
    }

    /**
     * 追加ppg数据到缓存文件, 并刷新进度
     */
    public void pushdata(long[] data) {
        // refreshProgress(false) works out the percentage from the view's own start time, so each
        // batch only moves the bar forward.
        if (view != null) {
            view.refreshProgress(false);
        }
        StringBuffer buffer = new StringBuffer();
        for (long value : data) {
            // Each sample becomes one CRLF line with the value in the third column, e.g. {512,
            // 530} gives "0,0,512,1\r\n0,0,530,1\r\n".
            buffer.append(String.format("0,0,%d,1\r\n", value));
        }
        String absolutePath = getPpgFile(context).getAbsolutePath();
        byte[] bytes = buffer.toString().getBytes(StandardCharsets.UTF_8);
        // Append mode gathers all batches in one file; on an I/O error the stack trace is printed
        // and this batch is lost without telling the listener.
        try (FileOutputStream stream = new FileOutputStream(absolutePath, true)) {
            stream.write(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始测量脉搏, 启动测量主流程(调用SDK接口)
     */
    public void start(MeasureListener listener) {
        // A null listener leaves every field as it was and starts nothing.
        if (listener == null) {
            Log.e(TAG, "listener参数为空!");
            return;
        }
        // All eight values are copied into inherited fields before any check, so a rejected call
        // still overwrites the old ones; nickName, sex and age are never checked.
        watchMac  = listener.getWatchMAC();
        phoneNumber  = listener.getPhoneNumber();
        appUserId  = listener.getAppUserId();
        channel  = listener.getChannel();
        secret  = listener.getSecret();
        nickName  = listener.getNickName();
        sex = listener.getSex();
        age  = listener.getAge();
        if (TextUtils.isEmpty(watchMac)) {
            Log.e(TAG, "watchMAC为空");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            Log.e(TAG, "手机号码为空");
            return;
        }
        if (TextUtils.isEmpty(appUserId)) {
            Log.e(TAG, "appUserId为空");
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            Log.e(TAG, "channel为空");
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            Log.e(TAG, "secret为空");
            return;
        }
        // State changes only after the five required strings pass, and startTime also fixes this
        // run's PPG file name.
        startTime = System.currentTimeMillis();
        this.listener = listener;
        measuring = true;
        // 优先使用按手机号缓存的watchId, 没有则向服务端初始化
        PrefsStore store = PrefsStore.open(context, "__measure_agent__");
        // 0 is the default when no id is cached for this phone number, so only a positive value
        // skips server initialization.
        watchId = store.prefs.getInt(phoneNumber, 0);
        if (watchId > 0) {
            Log.d(TAG, "get stored watchId=" + watchId);
        } else {
            String macAddress = WifiMacReader.getMacAddress(context);
            String androidId = "";
            try {
                // Any failure reading the Android ID is swallowed, leaving it empty instead of
                // stopping initialization.
                androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id");
            } catch (Throwable ignored) {
            }
            long timestamp = System.currentTimeMillis();
            // The same timestamp goes into genSign and into the request.
            String sign = APIHelper.genSign(channel, secret, timestamp);
            TcmInitReq req = new TcmInitReq(watchMac, phoneNumber, appUserId, macAddress, androidId, sex, age, nickName, channel, sign, timestamp);
            apiService.tcmInit(req).enqueue(new MeasureInitCallback(this));
        }
    }

    /**
     * 停止脉搏测量, 并上传数据到服务端分析, 如收到监听器的回调就表示已结束本次测量
     *
     * @param status 停止状态, @see MeasureStatus
     */
    public void stop(int status) {
        // measuring is cleared for every status, before any upload result is known.
        stopTime = System.currentTimeMillis();
        measuring = false;
        File ppg = getPpgFile(context);
        // Only STATUS_COMPLETE uploads; every other status, including STATUS_CANCEL, deletes the
        // file and shows the off-body hint.
        if (status == MeasureStatus.STATUS_COMPLETE) {
            Log.d(TAG, "检测完成，开启数据上传...");
            // 检测完成则上传ppg文件到服务端, 等待分析生成报告
            if (!ppg.exists()) {
                Log.w(TAG, "ppg文件不存在, file=" + ppg);
                onMeasureFailed(MeasureStatus.STATUS_REPORT_ERR);
            } else if (watchId > 0) {
                // 读取未压缩的ppg文件, 然后使用gzip进行压缩, 减少文件大小
                String absolutePath = ppg.getAbsolutePath();
                ByteArrayOutputStream fileOutput = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The whole file is buffered in memory in 4096-byte reads; read() returns -1 at
                // the end, which ends the loop.
                try (FileInputStream input = new FileInputStream(absolutePath)) {
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, read);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] ppgBytes = fileOutput.toByteArray();
                ByteArrayOutputStream gzipOutput = new ByteArrayOutputStream();
                try {
                    GZIPOutputStream gzip = new GZIPOutputStream(gzipOutput);
                    gzip.write(ppgBytes);
                    // close() writes the gzip trailer, so it must run before toByteArray() for the
                    // payload to be complete.
                    gzip.close();
                } catch (IOException e) {
                    Log.e(TAG, "gzip compress error.");
                }
                byte[] ppgGzipBytes = gzipOutput.toByteArray();

                // 压缩完成则删除源文件
                ppg.delete();

                // The source file is gone by now; the sign uses startTime, the same value
                // requestReport later sends as a string.
                String sign = APIHelper.genSign(channel, secret, startTime);
                Log.i(TAG, "upload ppg watchId=" + watchId + ", sign=" + sign + ", gzip data size=" + (ppgGzipBytes != null ? ppgGzipBytes.length : 0));
                RequestBody requestBody = RequestBody.create(MediaType.parse("ppg/raw"), ppgGzipBytes);
                // startTime is passed twice next to stopTime, "gzip" labels the body encoding, and
                // PpgUploadCallback gets this agent and the sign.
                apiService.uploadPPG(watchId, 1, startTime, stopTime, startTime, sign, channel, "gzip", requestBody).enqueue(new PpgUploadCallback(this, sign));
            } else {
                // 未获取到watchId, 无法上传
                Log.w(TAG, "sdk未正确初始化, watchId=" + watchId);
                onMeasureFailed(MeasureStatus.STATUS_REPORT_ERR);
            }
            // Runs after all three completed-measurement branches, including the two that already
            // reported failure, so the bar ends at 99.
            if (view != null) {
                view.refreshProgress(true);
            }
        } else {
            Log.d(TAG, "异常终止检测");
            ppg.delete();
            if (view != null) {
                view.showHint(MeasureStatus.STATUS_OFFBODY_ERR);
            }
        }
    }

    /**
     * 获取当前是否正在测量
     */
    public boolean isMeasuring() {
        return measuring;
    }

    /**
     * UI展示 + 回调失败监听器
     *
     * @param status 失败原因, 见MeasureStatus
     */
    public final void onMeasureFailed(int status) {
        // Clears measuring, shows the hint and notifies the listener, then removes any pending
        // timeoutTask so it cannot fire after the failure.
        measuring = false;
        if (view != null) {
            view.showHint(status);
        }
        if (listener != null) {
            listener.onFailure(status);
        }
        // 关闭回调
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    /**
     * The name depends only on startTime, e.g. 123456 gives 123456.ppg in the cache dir, so
     * pushdata(), stop() and the cancel path all reach the same file for one run.
     */
    public final File getPpgFile(Context context) {
        return new File(context.getCacheDir(), startTime + ".ppg");
    }
}
