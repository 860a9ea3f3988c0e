/*
 * Holds a grill's network and device settings read from a JSON object, and turns the stored rssi
 * into a Wi-Fi icon and a text label. Both display methods pass rssi to
 * BaseGrillRelatedActivity.translateRssiToSignalStrengthLevel and switch on the level it returns,
 * expecting 0 to 4. emptySettings supplies a default instance with blank strings and an rssi of
 * -80.
 */
package com.landevo.app.grill.mqtt.message;

import com.landevo.app.R;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;

import org.json.JSONObject;

public class Settings {
    private String ssid;
    private int rssi;
    private boolean speaker;
    private int language;
    private int units;
    private String fwVersion;
    private String configVersion;
    private int feature;

    public Settings(JSONObject jsonObject) {
        this.ssid = jsonObject.optString("ssid");
        this.rssi = jsonObject.optInt("rssi");
        // Only a speaker value of 1 means true. Units and language stay raw integers here, unlike
        // CookCycle, which turns units into a boolean.
        this.speaker = jsonObject.optInt("speaker") == 1;
        this.language = jsonObject.optInt("language");
        this.units = jsonObject.optInt("units");
        this.fwVersion = jsonObject.optString("fw_version");
        this.configVersion = jsonObject.optString("config_version");
        // Absent integer keys read as 0 and absent string keys as empty strings.
        this.feature = jsonObject.optInt("feature");
    }

    public Settings(String ssid, int rssi, boolean speaker, int language, int units, String fwVersion, String configVersion, int feature) {
        this.ssid = ssid;
        this.rssi = rssi;
        this.speaker = speaker;
        this.language = language;
        this.units = units;
        this.fwVersion = fwVersion;
        this.configVersion = configVersion;
        this.feature = feature;
    }

    public int getWifiSignalStrengthDrawable() {
        int signalStrength = BaseGrillRelatedActivity.translateRssiToSignalStrengthLevel(rssi);

        // A level outside 0 to 4 throws AssertionError here, whereas getWifiSignalStrength returns
        // a fallback string for the same case. Rendering the icon therefore depends on the
        // translator staying within range.
        return switch (signalStrength) {
            case 0 -> R.drawable.ic_signal_wifi_0;
            case 1 -> R.drawable.ic_signal_wifi_1;
            case 2 -> R.drawable.ic_signal_wifi_2;
            case 3 -> R.drawable.ic_signal_wifi_3;
            case 4 -> R.drawable.ic_signal_wifi_4;
            default -> throw new AssertionError("Illegal signalStrength value: " + signalStrength + "(req 0-4)");
        };
    }

    public String getWifiSignalStrength() {
        int signalStrength = BaseGrillRelatedActivity.translateRssiToSignalStrengthLevel(rssi);

        return switch (signalStrength) {
            // Each string resource receives rssi as its format argument, so the formatted text can
            // include the raw reading.
            case 0 -> GarrerixApplication.getInstance().getResources().getString(R.string.unusable_signal, rssi);
            case 1 -> GarrerixApplication.getInstance().getResources().getString(R.string.poor_signal, rssi);
            case 2 -> GarrerixApplication.getInstance().getResources().getString(R.string.fair_signal, rssi);
            case 3 -> GarrerixApplication.getInstance().getResources().getString(R.string.good_signal, rssi);
            case 4 -> GarrerixApplication.getInstance().getResources().getString(R.string.excellent_signal, rssi);
            // Out-of-range levels yield the literal Unknown. It is not taken from string
            // resources, so it is not localised.
            default -> "Unknown";
        };
    }

    public static Settings emptySettings() {
        // Arguments follow the constructor order: empty ssid, rssi -80, speaker off, language and
        // units 0, empty version strings and feature 0.
        return new Settings("", -80, false, 0, 0, "", "", 0);
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isSpeaker() {
        return speaker;
    }

    public int getLanguage() {
        return language;
    }

    public int getUnits() {
        return units;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public int getFeature() {
        return feature;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSpeaker(boolean speaker) {
        this.speaker = speaker;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    @Override
    public String toString() {
        return "Settings(ssid=" + this.getSsid() + ", rssi=" + this.getRssi() + ", speaker=" + this.isSpeaker() + ", language=" + this.getLanguage() + ", units=" + this.getUnits() + ", fwVersion=" + this.getFwVersion() + ", configVersion=" + this.getConfigVersion() + ", feature=" + this.getFeature() + ")";
    }
}
