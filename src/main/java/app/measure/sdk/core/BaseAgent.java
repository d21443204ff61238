package app.measure.sdk.core;

import com.pridalor.health.pulsesdk.net.APIService;

/**
 * What MeasureAgent and ReportAgent share: the user and channel data their listener gives on
 * start, the watchId the server hands out for that user, and the service they call.
 */
public class BaseAgent {
    public String watchMac;
    public String phoneNumber;
    public String appUserId;
    public String channel;
    public String secret;
    public String nickName;
    public int sex;
    public int age;
    public int watchId;
    public APIService apiService;
}
