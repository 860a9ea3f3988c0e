/*
 * Watches for a network to become available and binds the whole process to it when the Wi-Fi the
 * device is on carries the original SSID. Connection info that is null, or that has an empty SSID,
 * counts as no match and is logged as NULL. On a match, the process binding is first cleared and
 * then pointed at the new network. The callback then unregisters, so it binds only once.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

class Provisioning$7 extends ConnectivityManager.NetworkCallback {
	final Provisioning provisioning;

    final String originalWifiSSID;
    final ConnectivityManager connectivityManager;
    
    Provisioning$7(final Provisioning provisioning, final String originalWifiSSID, final ConnectivityManager connectivityManager) {
        this.provisioning = provisioning;
        this.originalWifiSSID = originalWifiSSID;
        this.connectivityManager = connectivityManager;
    }
	
	@Override
    public void onAvailable(final Network network) {
        Timber.d("WIFI: Unbind the connection...");
        FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Unbind the connection...");
        final WifiInfo connectionInfo = this.provisioning.wifiManager.getConnectionInfo();
        final boolean hasSsid = connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID());
        Timber.d("The wifi SSID is: %s", hasSsid ? connectionInfo.getSSID() : "NULL");
        // The SSID is accepted bare or wrapped in the quotes Android adds, so an original name of
        // Home matches Home or "Home".
        if (hasSsid && (connectionInfo.getSSID().equals(this.originalWifiSSID) || connectionInfo.getSSID().equals("\"" + this.originalWifiSSID + "\""))) {
            Timber.d("WIFI: Bind the connection...");
            FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Bind the connection...");
            // Clearing first drops any earlier process binding. Unregistering afterwards stops
            // later onAvailable calls from rebinding.
            this.connectivityManager.bindProcessToNetwork(null);
            this.connectivityManager.bindProcessToNetwork(network);
            this.connectivityManager.unregisterNetworkCallback(this);
        }
    }
}
