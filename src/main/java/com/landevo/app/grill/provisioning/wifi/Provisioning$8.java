/*
 * Binds the process to the grill's own Wi-Fi once a network becomes available and the device
 * reports that network's SSID. The match accepts the stored name bare or in the double quotes
 * Android adds, so a grill SSID of Grill1 matches Grill1 or "Grill1". Connection info that is
 * null, or an empty SSID, counts as no match. When the SSID matches, the binding is reset and set
 * to this network, and the callback removes itself. Otherwise it stays registered and tests the
 * next network offered.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

class Provisioning$8 extends ConnectivityManager.NetworkCallback {
	final Provisioning provisioning;
	/**
	 * The SSID the device must be on before the process is bound.
	 */
	final String grillWifiSSID;
	final ConnectivityManager connectivityManager;
	 Provisioning$8(final Provisioning provisioning, final String grillWifiSSID, final ConnectivityManager connectivityManager) {
        this.provisioning = provisioning;
        this.grillWifiSSID = grillWifiSSID;
        this.connectivityManager = connectivityManager;
    }
	
	@Override
    public void onAvailable(final Network network) {
        Timber.w("Unbind the connection...");
        FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Unbind the connection...");
        final WifiInfo connectionInfo = this.provisioning.wifiManager.getConnectionInfo();
        final boolean hasSsid = connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID());
        final boolean isGrillNetwork = hasSsid && (connectionInfo.getSSID().equals(this.grillWifiSSID) || connectionInfo.getSSID().equals("\"" + this.grillWifiSSID + "\""));
        Timber.w("WIFI: The wifi SSID is: %s", hasSsid ? connectionInfo.getSSID() : "NULL");
        if (isGrillNetwork) {
            Timber.w("Bind the connection...");
            FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Bind the connection...");
            this.connectivityManager.bindProcessToNetwork(null);
            this.connectivityManager.bindProcessToNetwork(network);
            this.connectivityManager.unregisterNetworkCallback(this);
        }
    }
}
