/*
 * Holds a grill's reported name, firmware, config version, Wi-Fi SSID, signal strength and UUID,
 * and turns the signal strength into a Wi-Fi icon resource. The signal strength is fixed when the
 * object is built, so the icon chosen for an instance never changes, while the text fields can be
 * replaced through setters.
 */
package com.landevo.app.model.device;

import com.landevo.app.R;

public final class GrillSettings {

    /**
     * Maps strengths 0 to 4 directly onto the five signal drawables; any other value throws an
     * AssertionError, so a strength of 5 fails with a message that names 5 and the required range
     * 0-4.
     */
    public int getWifiSignalStrengthDrawable() {
        switch (this.signalStrength) {
            case 0: return R.drawable.ic_signal_wifi_0;
            case 1: return R.drawable.ic_signal_wifi_1;
            case 2: return R.drawable.ic_signal_wifi_2;
            case 3: return R.drawable.ic_signal_wifi_3;
            case 4: return R.drawable.ic_signal_wifi_4;
            default: throw new AssertionError("Illegal signalStrength value: " + this.signalStrength + "(req 0-4)");
        }
    }

    private String name;

    private String firmware;

    private String configVersion;

    private String wifiSSID;

    /**
     * Final with no setter, so a new strength needs a new GrillSettings instance.
     */
    private final int signalStrength;

    private String grillUuid;

    /**
     * The ssid argument is stored as wifiSSID. signalStrength is not range-checked here, so an
     * out-of-range value only shows up when the drawable is requested.
     */
    public GrillSettings(String name, String firmware, String configVersion, String ssid, int signalStrength, String grillUuid) {
        this.name = name;
        this.firmware = firmware;
        this.configVersion = configVersion;
        this.wifiSSID = ssid;
        this.signalStrength = signalStrength;
        this.grillUuid = grillUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getGrillUuid() {
        return grillUuid;
    }

    public void setGrillUuid(String grillUuid) {
        this.grillUuid = grillUuid;
    }

    @Override
    public String toString() {
        return "GrillSettings{" +
                "name='" + name + '\'' +
                ", firmware='" + firmware + '\'' +
                ", configVersion='" + configVersion + '\'' +
                ", wifiSSID='" + wifiSSID + '\'' +
                ", signalStrength=" + signalStrength +
                ", grillUuid='" + grillUuid + '\'' +
                '}';
    }
}
