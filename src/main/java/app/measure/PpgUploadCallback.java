/*
 * Handles the PPG upload response. A result of 1 with a non-empty seqid schedules the first report
 * request 3000 ms later on the agent's handler. An empty seqid fails with code 2, and a missing
 * body, any other result or a transport error fails with code 1.
 */
package app.measure;

import android.text.TextUtils;
import android.util.Log;

import com.pridalor.health.pulsesdk.MeasureAgent;
import com.pridalor.health.pulsesdk.net.rsp.UploadPPGRsp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Measure的PPG数据上传回调
 *   <ul>
 *   <li>上传PPG数据的回调，如果上传成功就以这里返回的SeqId去获取检测结果。</li>
 *   </ul>
 */
public class PpgUploadCallback implements Callback<UploadPPGRsp> {
    public final MeasureAgent agent;
    public final String sessionId;

    public PpgUploadCallback(MeasureAgent agent, String sessionId) {
        this.agent = agent;
        this.sessionId = sessionId;
    }

    @Override
    public void onResponse(Call<UploadPPGRsp> call, Response<UploadPPGRsp> response) {
        if(response.body() != null && response.body().getResult() == 1){
            Log.d(MeasureAgent.TAG, "PPG数据上传成功, response=" + response);
            UploadPPGRsp rsp = response.body();
            if(!TextUtils.isEmpty(rsp.getSeqid())){
                // 这里延时几秒，然后轮循
                agent.handler.postDelayed(agent.timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        MeasureAgent.requestReport(agent, agent.watchId, sessionId, rsp.getSeqid(), 6);
                    }
                }, 3000L);
            }else{
                agent.onMeasureFailed(2);
            }
        }else{
            // onFailure is reached here with a null throwable, so the warning is logged without a
            // stack trace.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w(MeasureAgent.TAG, "PPG数据上传失败！", t);
        agent.onMeasureFailed(1);
    }
}
