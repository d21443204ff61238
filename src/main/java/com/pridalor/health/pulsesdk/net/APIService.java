/*
 * Declares the Retrofit endpoints of the pulse service, all POST requests relative to the base URL
 * chosen in APIHelper.makeAPIService. Three endpoints send a JSON body converted by Gson. The
 * upload endpoint puts its ids, time range, nonce, sign and channel in the query and sends the
 * waveform as a raw body.
 */
package com.pridalor.health.pulsesdk.net;

import com.pridalor.health.pulsesdk.net.req.ReportReq;
import com.pridalor.health.pulsesdk.net.req.TcmAllReq;
import com.pridalor.health.pulsesdk.net.req.TcmInitReq;
import com.pridalor.health.pulsesdk.net.rsp.ReportRsp;
import com.pridalor.health.pulsesdk.net.rsp.TcmAllRsp;
import com.pridalor.health.pulsesdk.net.rsp.TcmInitRsp;
import com.pridalor.health.pulsesdk.net.rsp.UploadPPGRsp;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * ReportAgent uses tcmInit to get a watchId and tcmGetAll to fetch the latest result together with
 * the record list.
 */
public interface APIService {

    /**
     * 初始化获取一个新的 watchId
     */
    @POST("watchapi/tcminit")
    Call<TcmInitRsp> tcmInit(@Body TcmInitReq data);

    /**
     * 上传测量到的 PPG 波形
     *
     * 使用POST请求Body上传
     */
    @POST("watchapi/tcmupload")
    Call<UploadPPGRsp> uploadPPG(
            @Query("watchuserid") int watchId,
            @Query("active_detection") int activeDetection,
            @Query("stick") long startTime,
            @Query("etick") long endTime,
            @Query("nonce") long nonce,
            @Query("sign") String sign,
            @Query("channel") String channel,
            @Query("zip") String zip,
            @Body RequestBody body);

    /**
     * 获取报告
     */
    @POST("watchapi/tcmlooprpt")
    Call<ReportRsp> getReport(@Body ReportReq data);

    /**
     * 拉取所有检测记录
     */
    @POST("watchapi/tcmgetall")
    Call<TcmAllRsp> tcmGetAll(@Body TcmAllReq data);
}
