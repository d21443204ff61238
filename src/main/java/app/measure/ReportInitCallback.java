/*
 * Handles init on the report path. A positive watchId is saved in shared preferences under the
 * phone number, and agent.requestReport is then called. Any other outcome sends an error message
 * to the ReportListener.
 */
package app.measure;

import android.content.SharedPreferences;
import android.util.Log;

import com.pridalor.health.pulsesdk.R;
import com.pridalor.health.pulsesdk.ReportAgent;
import com.pridalor.health.pulsesdk.ReportListener;
import com.pridalor.health.pulsesdk.net.rsp.TcmInitRsp;

import app.measure.prefs.PrefsStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * report的Init回调
 *   <ul>
 *   <li>这里拿到WatchId，进行 检测结果拉取</li>
 *   </ul>
 */
public class ReportInitCallback implements Callback<TcmInitRsp> {
    public final ReportAgent agent;

    public ReportInitCallback(ReportAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onResponse(Call<TcmInitRsp> call, Response<TcmInitRsp> response) {
        Log.d("ReportAgent", "init response=" + response);
        TcmInitRsp body = response.body();

        // A result other than 1 leaves any earlier watchId in place, so that id can still pass the
        // check below.
        if(body != null && body.getResult() == 1){
            agent.watchId = body.getWatchUserId();
        }
        if (agent.watchId > 0) {
            Log.d("ReportAgent", "init success, watchId=" + agent.watchId);
            // Uses the same preferences name as MeasureInitCallback, so both paths share one map
            // from phone number to watchId.
            PrefsStore store = PrefsStore.open(agent.context, "__measure_agent__");
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.putInt(agent.phoneNumber, agent.watchId);
            editor.commit();
            // 初始化成功，请求报告
            agent.requestReport();
        } else {
            // 初始化失败
            String errMsg;
            // With no body, the message falls back to the generic get_report_fail string.
            // Otherwise the server's errMsg is used, even when the result was 1 but the watchId
            // was not positive.
            if(body == null){
                errMsg = agent.context.getString(R.string.get_report_fail);
            }else{
                errMsg = body.getErrMsg();
            }
            ReportListener listener = agent.listener;
            if (listener != null) {
                listener.onFailure(errMsg);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("ReportAgent", "init failure=" + t);
        // 初始化失败
        ReportAgent.notifyFailure(agent, agent.context.getString(R.string.get_report_fail));
    }
}
