/*
 * Waits for an available network and binds the whole process to it only when the device's current
 * Wi-Fi SSID matches the grill's SSID, either bare or wrapped in quotes. Connection info that is
 * null, or that has an empty SSID, counts as no match. A match clears the old process binding,
 * binds the new network and unregisters the callback.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

class Provisioning$9 extends ConnectivityManager.NetworkCallback {
	final Provisioning provisioning;
	/**
	 * Fixed at construction and checked on every onAvailable call.
	 */
	final boolean isGrillSSIDNotEmpty;
	final String grillWifiSSID;
	final ConnectivityManager connectivityManager;
	 Provisioning$9(final Provisioning provisioning, final boolean isGrillSSIDNotEmpty, final String grillWifiSSID, final ConnectivityManager connectivityManager) {
        this.provisioning = provisioning;
        this.isGrillSSIDNotEmpty = isGrillSSIDNotEmpty;
        this.grillWifiSSID = grillWifiSSID;
        this.connectivityManager = connectivityManager;
    }
    
   @Override
    public void onAvailable(final Network network) {
        Timber.w("Unbind the connection...");
        FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Unbind the connection...");
        final WifiInfo connectionInfo = this.provisioning.wifiManager.getConnectionInfo();
        final boolean hasSsid = connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID());
        // The constructor flag is checked before the names are compared. When the flag is false,
        // isGrillNetwork is false for every network, so nothing is bound and the callback stays
        // registered.
        final boolean isGrillNetwork = hasSsid && this.isGrillSSIDNotEmpty && (connectionInfo.getSSID().equals(this.grillWifiSSID) || connectionInfo.getSSID().equals("\"" + this.grillWifiSSID + "\""));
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
