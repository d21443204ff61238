// Stand-in for the Bluetrum OTA SDK (com.bluetrum.fota): the listener and the data an update sends; BleOtaManager does the transfer.
package com.bluetrum.fota.bluetooth;

public abstract class OtaManager {
    protected final EventListener listener;
    private byte[] otaData;
    private int firmwareVersion;

    protected OtaManager(EventListener listener) { this.listener = listener; }

    public void init() { }
    public void setOtaData(byte[] data) { otaData = data; }
    protected byte[] getOtaData() { return otaData; }
    public void setOtaFirmwareVersion(int version) { firmwareVersion = version; }
    public boolean isReadyToUpdate() { return false; }
    public void startOTA() { listener.onOtaError(OtaError.NOT_CONNECTED); }
    public void release() { }

    public interface EventListener {
        void onOtaReady();
        void onOtaStart();
        void onOtaProgress(int progress);
        void onOtaStop();
        void onOtaOneFinish();
        void onOtaAllFinish();
        void onOtaPause();
        void onOtaContinue();
        void onOtaError(OtaError error);
        void onTWSDisconnected();
        void onReceiveVersion(int version);
        void onReceiveIsTWS(boolean isTWS);
        void onReceiveTWSConnected(boolean isTWSConnected);
        void onReceiveChannel(boolean isLeftChannel);
    }
}
