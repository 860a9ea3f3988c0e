/*
 * Holds the state of one Wi-Fi provisioning run in a single shared object, so the screens and
 * steps of the flow read and write the same home network credentials, grill network credentials,
 * pairing token, status flags and screen ids. Callers fetch it with getInstance, fill it through
 * the setters as each step learns something, and read it back through the getters.
 * isEverythingInPlace tells whether the five strings needed to hand over credentials are all
 * present, and print dumps the state to the log with secrets masked. clearData resets most fields
 * and unregisters the Wi-Fi state receiver held by the Provisioning singleton, ready for a new
 * run.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.text.TextUtils;

import com.landevo.app.grill.ProvisioningState;
import com.landevo.app.grill.WifiSecurityType;

import timber.log.Timber;

/**
 * The private constructor makes getInstance the only way to get an object, so every caller reads
 * and writes the same fields.
 */
public class ProvisioningDataCollector {

    /**
     * Created lazily on the first getInstance call and then kept. clearData empties its fields but
     * never replaces the object, so references held by callers stay valid.
     */
    private static ProvisioningDataCollector sInstance;

    /**
     * Stored exactly as set. Only getOriginWifiSSID strips it, while print, cacheOldOriginWifiSSID
     * and isEverythingInPlace all use this raw value.
     */
    private String originWifiSSID;
    /**
     * Filled either directly through its setter or by cacheOldOriginWifiSSID, which copies the
     * raw, unstripped originWifiSSID.
     */
    private String oldOriginWifiSSID;
    private String originWifiPassword;
    private String grillWifiSSID;
    private String grillWifiPassword;
    private String grillUUID;
    private String pairingToken;
    private WifiSecurityType securityType;
    private String errorMessage;
    private boolean hasQRCode;
    private boolean continueWithoutPhoneToGrillConnection;
    private boolean isAndroid10;
    private String grillNickName;
    private ProvisioningState provisioningState;
    /**
     * Fragment ids start at 0, and clearData sets them back to 0.
     */
    private int provisioningProcessFragmentId;
    private int barcodeFragmentId;
    private int homeWifiNotFoundFragmentId;
    private int homeWifiRssi;
    private boolean hasMovedFromPermissions;
    private int deviceTypeId;
    private boolean hasErrorDetailsFromGrill;
    private boolean isGrillApplyingUpdates;
    private boolean isFinalizing;
    private boolean isSendingCredentials;
    private boolean hasProvisioningFinished;
    private int grillNicknameFragmentId;
    private String qrCodeString;
    private String sessionId;
    private int errorCode;
    private boolean isNetworkRequestError;
    private boolean isProvisioningStatusZeroPassed;
    private boolean isGrillAlreadyProvisioned;
    /**
     * Kept as a long. clearData sets it to 0, and print logs the number as stored.
     */
    private long grillWifiStartScanTime;
    private boolean isGrillStateActive;
    /**
     * These hold the array references passed to their setters, so later changes a caller makes to
     * its own array show up here too.
     */
    private String[] grillSSIDDigits;
    private String[] grillPasswordDigits;

    private ProvisioningDataCollector() {
    }

    public static ProvisioningDataCollector getInstance() {
        if (sInstance == null) {
            sInstance = new ProvisioningDataCollector();
        }
        return sInstance;
    }

    /**
     * Copies the current raw SSID, so call it before setOriginWifiSSID with the new network, or
     * the new name overwrites the one being saved. For example, with "Home" stored, calling this
     * and then setting "Office" leaves old as "Home" and current as "Office".
     */
    public void cacheOldOriginWifiSSID() {
        oldOriginWifiSSID = originWifiSSID;
    }

    public void setOriginWifiSSID(String originWifiSSID) {
        this.originWifiSSID = originWifiSSID;
    }

    public void setOldOriginWifiSSID(String oldOriginWifiSSID) {
        this.oldOriginWifiSSID = oldOriginWifiSSID;
    }

    public void setOriginWifiPassword(String originWifiPassword) {
        this.originWifiPassword = originWifiPassword;
    }

    public void setGrillWifiSSID(String grillWifiSSID) {
        this.grillWifiSSID = grillWifiSSID;
    }

    public void setGrillWifiPassword(String grillWifiPassword) {
        this.grillWifiPassword = grillWifiPassword;
    }

    public void setGrillUUID(String grillUUID) {
        this.grillUUID = grillUUID;
    }

    public void setPairingToken(String pairingToken) {
        this.pairingToken = pairingToken;
    }

    public void setContinueWithoutPhoneToGrillConnection(boolean continueWithoutPhoneToGrillConnection) {
        this.continueWithoutPhoneToGrillConnection = continueWithoutPhoneToGrillConnection;
    }

    public void setSecurityType(WifiSecurityType securityType) {
        this.securityType = securityType;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHasQRCode(boolean hasQRCode) {
        this.hasQRCode = hasQRCode;
    }

    public void setIsAndroid10(boolean isAndroid10) {
        this.isAndroid10 = isAndroid10;
    }

    public void setGrillNickName(String grillNickName) {
        this.grillNickName = grillNickName;
    }

    public void setGrillSSIDDigits(String[] grillSSIDDigits){
        this.grillSSIDDigits = grillSSIDDigits;
    }

    public void setGrillPasswordDigits(String[] grillPasswordDigits){
        this.grillPasswordDigits = grillPasswordDigits;
    }

    public void setProvisioningState(ProvisioningState provisioningState) {
        this.provisioningState = provisioningState;
    }

    public void setProvisioningProcessFragmentId(int provisioningProcessFragmentId) {
        this.provisioningProcessFragmentId = provisioningProcessFragmentId;
    }

    public void setBarcodeFragmentId(int barcodeFragmentId) {
        this.barcodeFragmentId = barcodeFragmentId;
    }

    public void setHomeWifiNotFoundFragmentId(int homeWifiNotFoundFragmentId) {
        this.homeWifiNotFoundFragmentId = homeWifiNotFoundFragmentId;
    }

    public void setHomeWifiRssi(int homeWifiRssi) {
        this.homeWifiRssi = homeWifiRssi;
    }

    public void setHasMovedFromPermissions(boolean hasMovedFromPermissions) {
        this.hasMovedFromPermissions = hasMovedFromPermissions;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setHasErrorDetailsFromGrill(boolean hasErrorDetailsFromGrill) {
        this.hasErrorDetailsFromGrill = hasErrorDetailsFromGrill;
    }

    public void setIsGrillApplyingUpdates(boolean isGrillApplyingUpdates) {
        this.isGrillApplyingUpdates = isGrillApplyingUpdates;
    }

    public void setIsFinalizing(boolean isFinalizing) {
        this.isFinalizing = isFinalizing;
    }

    public void setIsSendingCredentials(boolean isSendingCredentials) {
        this.isSendingCredentials = isSendingCredentials;
    }

    public void setHasProvisioningFinished(boolean hasProvisioningFinished) {
        this.hasProvisioningFinished = hasProvisioningFinished;
    }

    public void setGrillNicknameFragmentId(int grillNicknameFragmentId) {
        this.grillNicknameFragmentId = grillNicknameFragmentId;
    }

    public void setQrCodeString(String qrCodeString) {
        this.qrCodeString = qrCodeString;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setNetworkRequestError(boolean networkRequestError) {
        isNetworkRequestError = networkRequestError;
    }

    public void setProvisioningStatusZeroPassed(boolean isProvisioningStatusZeroPassed) {
        this.isProvisioningStatusZeroPassed = isProvisioningStatusZeroPassed;
    }

    public void setIsGrillAlreadyProvisioned(boolean isGrillAlreadyProvisioned) {
        this.isGrillAlreadyProvisioned = isGrillAlreadyProvisioned;
    }

    public void setGrillWifiStartScanTime(long grillWifiStartScanTime) {
        this.grillWifiStartScanTime = grillWifiStartScanTime;
    }

    public void setIsGrillStateActive(boolean isGrillStateActive) {
        this.isGrillStateActive = isGrillStateActive;
    }

    public String getOriginWifiSSID() {
        // Null and empty values are returned unchanged, so ProvisioningFragment.stripWifiName only
        // ever receives a non-empty name. The stored field keeps the value as it was set.
        return !TextUtils.isEmpty(originWifiSSID) ? ProvisioningFragment.stripWifiName(originWifiSSID) : originWifiSSID;
    }

    public String getOldOriginWifiSSID() {
        return oldOriginWifiSSID;
    }

    public String getOriginWifiPassword() {
        return originWifiPassword;
    }

    public String getGrillWifiSSID() {
        return grillWifiSSID;
    }

    public String getGrillWifiPassword() {
        return grillWifiPassword;
    }

    public String getGrillUUID() {
        return grillUUID;
    }

    public String getPairingToken() {
        return pairingToken;
    }

    public boolean isContinueWithoutPhoneToGrillConnection() {
        return continueWithoutPhoneToGrillConnection;
    }

    public WifiSecurityType getSecurityType() {
        return securityType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasQRCode() {
        return hasQRCode;
    }

    public boolean isAndroid10() {
        return isAndroid10;
    }

    public String getGrillNickName() {
        return grillNickName;
    }


    public String[] getGrillSSIDDigits(){
        return grillSSIDDigits;
    }


    public String[] getGrillPasswordDigits(){
        return grillPasswordDigits;
    }

    public ProvisioningState getProvisioningState() {
        return provisioningState;
    }

    public int getProvisioningProcessFragmentId() {
        return provisioningProcessFragmentId;
    }

    public int getBarcodeFragmentId() {
        return barcodeFragmentId;
    }

    public int getHomeWifiNotFoundFragmentId() {
        return homeWifiNotFoundFragmentId;
    }

    public int getHomeWifiRssi() {
        return homeWifiRssi;
    }

    public boolean hasMovedFromPermissions() {
        return !hasMovedFromPermissions;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public boolean hasErrorDetailsFromGrill() {
        return hasErrorDetailsFromGrill;
    }

    public boolean isGrillApplyingUpdates() {
        return isGrillApplyingUpdates;
    }

    public boolean isFinalizing() {
        return isFinalizing;
    }

    public boolean isSendingCredentials() {
        return isSendingCredentials;
    }

    public boolean hasProvisioningFinished() {
        return hasProvisioningFinished;
    }

    public int getGrillNicknameFragmentId() {
        return grillNicknameFragmentId;
    }

    public String getQrCodeString() {
        // Replaces null with the literal text "null" so callers and the log always get a non-null
        // string. An empty string passes through as is.
        return safeString(qrCodeString, "null");
    }

    public String getSessionId() {
        // A null session id comes back as the text "empty", for example before setSessionId is
        // first called or right after clearData.
        return safeString(sessionId, "empty");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isNetworkRequestError() {
        return isNetworkRequestError;
    }

    public boolean isProvisioningStatusZeroPassed() {
        return isProvisioningStatusZeroPassed;
    }

    public boolean isGrillAlreadyProvisioned() {
        return isGrillAlreadyProvisioned;
    }

    public long getGrillWifiStartScanTime() {
        return grillWifiStartScanTime;
    }

    public boolean isGrillStateActive() {
        return isGrillStateActive;
    }

    /**
     * Resets the run's fields to null, false or 0. errorCode, isNetworkRequestError,
     * isProvisioningStatusZeroPassed, hasProvisioningFinished and the two digit arrays are not
     * reset here, so they keep their values across this call.
     */
    public void clearData() {
        this.originWifiSSID = null;
        this.oldOriginWifiSSID = null;
        this.originWifiPassword = null;
        this.grillWifiSSID = null;
        this.grillWifiPassword = null;
        this.grillUUID = null;
        this.pairingToken = null;
        this.continueWithoutPhoneToGrillConnection = false;
        this.securityType = null;
        this.errorMessage = null;
        this.hasQRCode = false;
        this.isAndroid10 = false;
        this.grillNickName = null;
        this.provisioningState = null;
        this.provisioningProcessFragmentId = 0;
        this.barcodeFragmentId = 0;
        this.homeWifiNotFoundFragmentId = 0;
        this.homeWifiRssi = 0;
        this.hasMovedFromPermissions = false;
        this.deviceTypeId = 0;
        this.hasErrorDetailsFromGrill = false;
        this.isGrillApplyingUpdates = false;
        this.isFinalizing = false;
        this.isSendingCredentials = false;
        this.grillNicknameFragmentId = 0;
        this.qrCodeString = null;
        this.sessionId = null;
        this.isGrillAlreadyProvisioned = false;
        this.grillWifiStartScanTime = 0;
        this.isGrillStateActive = false;

        // After the data reset, this makes the same unregister call as
        // clearWifiStateListenersAndReceivers, so one call both empties the data and detaches the
        // receiver.
        Provisioning.getInstance().unregisterWifiStateChangeReceiver();
    }

    /**
     * Only unregisters the receiver and leaves every stored value in place. Use it when listening
     * should stop but the collected data is still needed.
     */
    public void clearWifiStateListenersAndReceivers() {
        Provisioning.getInstance().unregisterWifiStateChangeReceiver();
    }

    /**
     * Logs one line per field at warning level through Timber. Fields are read directly, so values
     * appear raw; for instance, the origin SSID is not stripped. Null strings print as "null"
     * through safeString.
     */
    public void print() {
        Timber.w("============================Print Provisioning Data============================");
        Timber.w("Original wifi SSID:     %s", safeString(originWifiSSID, "null"));
        Timber.w("Old riginal wifi SSID:  %s", safeString(oldOriginWifiSSID, "null"));
        // Secrets are only reported as set or not set
        Timber.w("Original wifi password: %s", originWifiPassword != null ? "***" : "null");
        Timber.w("Grill wifi SSID:        %s", safeString(grillWifiSSID, "null"));
        Timber.w("Grill wifi password:    %s", grillWifiPassword != null ? "***" : "null");
        Timber.w("Grill UUID:             %s", safeString(grillUUID, "null"));
        Timber.w("Pairing token:          %s", pairingToken != null ? "***" : "null");
        Timber.w("Continue without reconnection:    %b", continueWithoutPhoneToGrillConnection);
        // Enum values are printed by name after a null check, because securityType and
        // provisioningState start as null and clearData sets them back to null.
        Timber.w("Security type:                    %s", securityType != null ? securityType.name() : "null");
        Timber.w("Error message:                    %s", safeString(errorMessage, "null"));
        Timber.w("Has QR code:                      %b", hasQRCode);
        Timber.w("Is android 10:                    %b", isAndroid10);
        Timber.w("Grill nick name:                  %s", safeString(grillNickName, "null"));
        Timber.w("Provisioning state:               %s", provisioningState != null ? provisioningState.name() : "null");
        Timber.w("Provisioning process fragment Id: %d", provisioningProcessFragmentId);
        Timber.w("Barcode fragment Id:              %d", barcodeFragmentId);
        Timber.w("Home wifi not found fragment Id:  %d", homeWifiNotFoundFragmentId);
        Timber.w("Home wifi rssi:                   %d", homeWifiRssi);
        Timber.w("Has moved from permission screen: %b", hasMovedFromPermissions);
        Timber.w("Device type id:                   %d", deviceTypeId);
        Timber.w("Has error details from grill:     %b", hasErrorDetailsFromGrill);
        Timber.w("Is grill applying updates:        %b", isGrillApplyingUpdates);
        Timber.w("Is finalizing:                    %b", isFinalizing);
        Timber.w("Is sending credentials:           %b", isSendingCredentials);
        Timber.w("Grill nickname fragment Id:       %d", grillNicknameFragmentId);
        // Goes through the getters, so a missing QR code prints "null" and a missing session id
        // prints "empty".
        Timber.w("QR code string:                   %s", getQrCodeString());
        Timber.w("Session ID:                       %s", getSessionId());
        Timber.w("Error code:                       %d", errorCode);
        Timber.w("Is network request error:         %b", isNetworkRequestError);
        Timber.w("Is provisioning_status 0 passed:  %b", isProvisioningStatusZeroPassed);
        Timber.w("Is grill already provisioned:     %b", isGrillAlreadyProvisioned);
        Timber.w("Grill wifi start scan time:       %d", grillWifiStartScanTime);
        Timber.w("Is grill state active:            %b", isGrillStateActive);
        Timber.w("===============================================================================");
    }

    /**
     * True only when all five strings are non-null and at least one character long. Only length is
     * checked, so a password made of a single space counts as present. Example: with both SSIDs
     * and both passwords set but pairingToken equal to "", hasPairingToken is false and the result
     * is false. The origin SSID is tested in raw form, not as getOriginWifiSSID returns it.
     */
    public boolean isEverythingInPlace() {
        boolean hasGrillWifiSSID = grillWifiSSID != null && grillWifiSSID.length() > 0;
        boolean hasGrillWifiPassword = grillWifiPassword != null && grillWifiPassword.length() > 0;
        boolean hasOriginalWifiSSID = originWifiSSID != null && originWifiSSID.length() > 0;
        boolean hasOriginalWifiPassword = originWifiPassword != null && originWifiPassword.length() > 0;
        boolean hasPairingToken = pairingToken != null && pairingToken.length() > 0;

        return hasGrillWifiSSID && hasGrillWifiPassword && hasOriginalWifiSSID && hasOriginalWifiPassword && hasPairingToken;
    }

    /**
     * Only null is swapped for the fallback. Any other string, including an empty one, is returned
     * unchanged.
     */
    public String safeString(String value, String returnString) {
        return value == null ? returnString : value;
    }
}
