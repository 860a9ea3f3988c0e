/*
 * Holds one snapshot of grill provisioning diagnostics: session id, grill UUID, whether pairing
 * was manual, QR code, home Wi-Fi RSSI, device type id and an error code. It can be built
 * directly, or from the ProvisioningDataCollector singleton through createFromDataCollector. That
 * factory reads the collector's values at call time, so later changes in the collector do not
 * reach an existing instance. toString renders every field for log output.
 */
package com.landevo.app.model;

import com.landevo.app.grill.provisioning.wifi.ProvisioningDataCollector;

public class FirebaseLog {
    String sessionId;
    String uuid;
    String qrCode;
    /**
     * Stored as text because the factory converts the collector's value with String.valueOf; it
     * has no setter, so it is fixed once constructed.
     */
    String rssi;
    String deviceId;
    int errorCode;

    boolean isManualPair;

    public FirebaseLog(String sessionId, String uuid, boolean isManualPair, String qrCode, String rssi, String deviceId, int errorCode) {
        this.sessionId = sessionId;
        this.uuid = uuid;
        this.isManualPair = isManualPair;
        this.qrCode = qrCode;
        this.rssi = rssi;
        this.deviceId = deviceId;
        this.errorCode = errorCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setManualPair(boolean manualPair) {
        isManualPair = manualPair;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isManualPair() {
        return isManualPair;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRssi() {
        return rssi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Manual pairing is the inverse of hasQRCode, so a session without a QR code is logged as
     * manual. The grill UUID goes through safeString with "empty" as the fallback. RSSI and device
     * type id become strings, so an RSSI of -62 is stored as "-62".
     */
    public static FirebaseLog createFromDataCollector(){
        FirebaseLog firebaseLog = new FirebaseLog(ProvisioningDataCollector.getInstance().getSessionId(),
                ProvisioningDataCollector.getInstance().safeString(ProvisioningDataCollector.getInstance().getGrillUUID(), "empty"),
                !ProvisioningDataCollector.getInstance().hasQRCode(),
                ProvisioningDataCollector.getInstance().getQrCodeString(),
                String.valueOf(ProvisioningDataCollector.getInstance().getHomeWifiRssi()),
                String.valueOf(ProvisioningDataCollector.getInstance().getDeviceTypeId()),
                ProvisioningDataCollector.getInstance().getErrorCode());

        return firebaseLog;
    }

    @Override
    public String toString() {
        return "FirebaseLog{" +
                "sessionId='" + sessionId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", isManualPair=" + isManualPair +
                ", qrCode='" + qrCode + '\'' +
                ", rssi='" + rssi + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
