// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota).
package com.jieli.jl_bt_ota.model.response;

public class TargetInfoResponse {
    private int versionCode;
    private String versionName;
    private String projectCode;
    private String authKey;
    private byte[] rawData;

    public int getVersionCode() { return versionCode; }
    public String getVersionName() { return versionName; }
    public String getProjectCode() { return projectCode; }
    public String getAuthKey() { return authKey; }
    public byte[] getRawData() { return rawData; }
}
