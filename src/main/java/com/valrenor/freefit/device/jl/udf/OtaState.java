package com.valrenor.freefit.device.jl.udf;

import androidx.annotation.NonNull;

import com.jieli.jl_bt_ota.model.base.BaseError;

/**
 * The state of a JieLi update as the update screen shows it: state 0 idle, 3 started, 4 in
 * progress, 5 stopped (stopResult 0 none, 1 done, 2 failed, 3 cancelled); otaType 1 firmware,
 * 2 firmware after reconnect, 3 resources (otaIndex of otaTotal files).
 */
public class OtaState {
    private int state;
    private int otaType;
    private int otaTotal;
    private int otaIndex;
    private String otaFileInfo;
    private String otaFilePath;
    private float otaProgress;
    private int stopResult;
    private BaseError error;

    public int getState() {
        return state;
    }

    public OtaState setState(int state) {
        this.state = state;
        return this;
    }

    public OtaState setOtaType(int otaType) {
        this.otaType = otaType;
        return this;
    }

    public OtaState setOtaTotal(int otaTotal) {
        this.otaTotal = otaTotal;
        return this;
    }

    public OtaState setOtaIndex(int otaIndex) {
        this.otaIndex = otaIndex;
        return this;
    }

    public OtaState setOtaFileInfo(String otaFileInfo) {
        this.otaFileInfo = otaFileInfo;
        return this;
    }

    public OtaState setOtaFilePath(String otaFilePath) {
        this.otaFilePath = otaFilePath;
        return this;
    }

    public float getOtaProgress() {
        return otaProgress;
    }

    public OtaState setOtaProgress(float otaProgress) {
        this.otaProgress = otaProgress;
        return this;
    }

    public int getStopResult() {
        return stopResult;
    }

    public OtaState setStopResult(int stopResult) {
        this.stopResult = stopResult;
        return this;
    }

    public BaseError getError() {
        return error;
    }

    public OtaState setError(BaseError error) {
        this.error = error;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "OtaState{state=" + state + ", otaType=" + otaType + ", otaIndex=" + otaIndex + "/" + otaTotal
                + ", otaFileInfo=" + otaFileInfo + ", otaFilePath=" + otaFilePath + ", otaProgress=" + otaProgress
                + ", stopResult=" + stopResult + ", error=" + error + "}";
    }
}
