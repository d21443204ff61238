/*
 * Polls for a measurement report. A report status of 3 ends the measurement. Any other status
 * schedules the same request again 3000 ms later with retriesLeft reduced by one. On completion it
 * clears the measuring flag, builds the report URL, notifies the listener, resets the view,
 * cancels the pending task and opens the report page. A missing body, a result other than 1 or a
 * transport error calls onMeasureFailed with code 1.
 */
package app.measure;

import android.content.Context;
import android.util.Log;

import com.pridalor.health.pulsesdk.MeasureAgent;
import com.pridalor.health.pulsesdk.MeasureListener;
import com.pridalor.health.pulsesdk.MeasureView;
import com.pridalor.health.pulsesdk.R;
import com.pridalor.health.pulsesdk.data.ReportInfo;
import com.pridalor.health.pulsesdk.net.rsp.ReportRsp;
import com.pridalor.health.pulsesdk.webview.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Measure的Report拉取结果的回调
 *   <ul>
 *   <li>进行Report拉取检测结果</li>
 *   </ul>
 */
public class ReportFetchCallback implements Callback<ReportRsp> {
    public final MeasureAgent agent;
    public final int measureType;
    public final String seqid;
    public final String token;
    /**
     * Reduced by one each time a poll is rescheduled, and passed on to requestReport.
     */
    public final int retriesLeft;

    public ReportFetchCallback(MeasureAgent agent, int measureType, String seqid, String token, int retriesLeft) {
        this.agent = agent;
        this.measureType = measureType;
        this.seqid = seqid;
        this.token = token;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public void onResponse(Call<ReportRsp> call, Response<ReportRsp> response) {
        if(response.body() != null && response.body().getResult() == 1){
            ReportRsp rsp = response.body();
            int status = rsp.getReport_status();
            Log.d(MeasureAgent.TAG, "获取检测结果成功, status=" + status);
            if(status == 3){
                agent.measuring = false;
                // Appends parameters to the URL the server returned. For example, sex 1 and age 30
                // add "&sex=1&age=30".
                String reportUrl = rsp.getH5_report() + "&sex=" + agent.sex + "&age=" + agent.age;
                try {
                    // Encoding the nickname as UTF-8 keeps spaces and non-ASCII characters valid
                    // in the query. If encoding throws, the URL goes out without the name
                    // parameter.
                    reportUrl += ("&name=" + URLEncoder.encode(agent.nickName, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 成功回调
                MeasureListener listener = agent.listener;
                if (listener != null) {
                    listener.onSuccess(new ReportInfo(reportUrl, rsp.getLasttcm(), rsp.getList()));
                }
                MeasureView view = agent.view;
                if (view != null) {
                    view.reset();
                }
                // Removes any poll still waiting on the handler so that no request starts after
                // success, then clears the field.
                Runnable timeoutTask = agent.timeoutTask;
                if (timeoutTask != null) {
                    agent.handler.removeCallbacks(timeoutTask);
                    agent.timeoutTask = null;
                }
                Log.d(MeasureAgent.TAG, "h5Url=" + reportUrl);
                // 这里是打开检测报告页面
                Context context = agent.context;
                WebViewActivity.start(context, reportUrl, context.getString(R.string.health_pulse_report));
            }else{
                // 到这里说明检测还没有结束，这里延时三秒，然后去重新获取检测结果
                agent.handler.postDelayed(agent.timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        MeasureAgent.requestReport(agent, measureType, seqid, token, retriesLeft - 1);
                    }
                }, 3000L);
            }
        }else{
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w(MeasureAgent.TAG, "获取检测结果失败！", t);
        agent.onMeasureFailed(1);
    }

}
