/*
 * Network callback that waits for a network to become available and then binds the whole process
 * to it if the device's Wi-Fi is on the original SSID. The SSID reported by the Wi-Fi manager is
 * compared with the stored name. On a match, the process binding is cleared, set to the new
 * network, and the callback unregisters itself.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

class Provisioning$10 extends ConnectivityManager.NetworkCallback {
	final Provisioning provisioning;
	final String originalWifiSSID;
	final ConnectivityManager connectivityManager;
	 Provisioning$10(final Provisioning provisioning, final String originalWifiSSID, final ConnectivityManager connectivityManager) {
        this.provisioning = provisioning;
        this.originalWifiSSID = originalWifiSSID;
        this.connectivityManager = connectivityManager;
    }
	
	@Override
    public void onAvailable(final Network network) {
        Timber.d("Unbind the connection...");
        FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Unbind the connection...");
        final WifiInfo connectionInfo = this.provisioning.wifiManager.getConnectionInfo();
        Timber.d("The wifi SSID is: %s", connectionInfo.getSSID());
        // Android reports decodable SSIDs inside double quotes, so a stored name of Home matches
        // either Home or "Home". A mismatch leaves the callback registered, so it tests the next
        // network that becomes available.
        if (!TextUtils.isEmpty(connectionInfo.getSSID()) && (connectionInfo.getSSID().equals(this.originalWifiSSID) || connectionInfo.getSSID().equals("\"" + this.originalWifiSSID + "\""))) {
            Timber.d("Bind the connection...");
            FirebaseLogger.getInstance().addLog(Provisioning.TAG, "Bind the connection...");
            this.connectivityManager.bindProcessToNetwork(null);
            this.connectivityManager.bindProcessToNetwork(network);
            this.connectivityManager.unregisterNetworkCallback(this);
        }
    }
}
