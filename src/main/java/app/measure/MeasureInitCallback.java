/*
 * Handles the measure init response. When the agent ends up with a positive watchId, that id is
 * saved in shared preferences under the phone number. Any other outcome, including a transport
 * error, reports failure code 4 to the agent.
 */
package app.measure;

import android.content.SharedPreferences;
import android.util.Log;

import com.pridalor.health.pulsesdk.MeasureAgent;
import com.pridalor.health.pulsesdk.net.rsp.TcmInitRsp;

import app.measure.prefs.PrefsStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Measure的Init回调
 *   <ul>
 *   <li>这里会拿到WatchId，并保存下来。</li>
 *   </ul>
 */
public class MeasureInitCallback implements Callback<TcmInitRsp> {
    public final MeasureAgent agent;

    public MeasureInitCallback(MeasureAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onResponse(Call<TcmInitRsp> call, Response<TcmInitRsp> response) {
        Log.d(MeasureAgent.TAG, "init response=" + response);
        TcmInitRsp body = response.body();
        if (body != null) {
            Log.d(MeasureAgent.TAG, "init message=" + body.getErrMsg());
        }
        // Only a result of 1 overwrites watchId. Otherwise the earlier value stays, so an id
        // already above 0 still counts as success below.
        if(body != null && body.getResult() == 1){
            agent.watchId = body.getWatchUserId();
        }
        if (agent.watchId > 0) {
            Log.d(MeasureAgent.TAG, "init success, watchId=" + agent.watchId);
            // commit writes synchronously, so the id is stored before onResponse returns.
            PrefsStore store = PrefsStore.open(agent.context, "__measure_agent__");
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.putInt(agent.phoneNumber, agent.watchId);
            editor.commit();
        } else {
            // A missing body, a result other than 1 and a watchId of 0 or less all take the
            // network-error path, with a null throwable.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d(MeasureAgent.TAG, "init failure=" + t);
        agent.onMeasureFailed(4);
    }
}
