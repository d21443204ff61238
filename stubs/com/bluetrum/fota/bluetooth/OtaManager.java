// Stand-in for the Bluetrum OTA SDK (com.bluetrum.fota); the update talks to no device here, so it reports an error.
package com.bluetrum.fota.bluetooth;

public abstract class OtaManager {
    protected final EventListener listener;
    private byte[] otaData;
    private int firmwareVersion;

    protected OtaManager(EventListener listener) { this.listener = listener; }

    public void init() { }
    public void setOtaData(byte[] data) { otaData = data; }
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
