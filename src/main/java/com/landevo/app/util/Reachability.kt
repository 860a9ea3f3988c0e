/*
 * Decides whether the device is online by checking that the active network has cellular, Wi-Fi or
 * Ethernet transport. The checkReachability variants build on that check: when offline they show a
 * retry dialog, and when online they run onRetry. Each retry click re-enters the same check before
 * dismissing, so a still-offline device gets a fresh dialog. doWhenReachable instead polls once a
 * second on the main looper until online or out of retries.
 */
package com.landevo.app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.view.new_dialog.GarrerixDialog

object Reachability {

    private const val TAG = "Reachability"

    /**
     * Returns true if the active network has any one of the three transports. Returns false if the
     * service, the active network's capabilities or all three transports are missing.
     */
    fun isOnline(): Boolean {

        val connectivityManager = (GarrerixApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager)


        connectivityManager?.let {
            val network = it.activeNetwork
            val isConnected = it.getNetworkCapabilities(network)
            isConnected?.let {
                if (
                    !it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    return false
                } else return true
            }
            return false
        } ?: return false
    }



    /**
     * Online: runs onRetry, then returns a second isOnline result. Offline: shows the dialog and
     * returns an isOnline call made right after, without waiting for the user.
     */
    fun checkReachability(fm: FragmentManager, onRetry: (() -> Unit)? = null): Boolean {
        return if (!isOnline()) {
            GarrerixDialog(
                R.drawable.ic_no_internet,
                GarrerixApplication.instance.getString(R.string.reachability_dialog_title),
                GarrerixApplication.instance.getString(R.string.reachability_dialog_message),
                null,
                rightButtonText = GarrerixApplication.instance.getString(R.string.dialog_retry),
                rightButtonClick = {
                    checkReachability(fm, onRetry)
                    it.dismiss()
                },
                imageContentDescription = GarrerixApplication.instance.getString(R.string.no_internet_image_content_description))
                .show(fm, TAG)
            isOnline()
        } else {onRetry?.invoke(); isOnline()}
    }

    // Check if online and if not show dialog
    fun checkReachability(fm: FragmentManager, onRetry: (() -> Unit)? = null, onExit: (() -> Unit)? = null) {
        // Same flow as the Boolean variant, but returns nothing and adds an exit button that calls
        // onExit.
        if (!isOnline()) {
            GarrerixDialog(
                R.drawable.ic_no_internet,
                GarrerixApplication.instance.getString(R.string.reachability_dialog_title),
                GarrerixApplication.instance.getString(R.string.reachability_dialog_message),
                null,
                rightButtonText = GarrerixApplication.instance.getString(R.string.dialog_retry),
                rightButtonClick = {
                    checkReachability(fm, onRetry, onExit)
                    it.dismiss()
                },
                leftButtonText = GarrerixApplication.instance.getString(R.string.exit),
                leftButtonClick = {
                    onExit?.invoke()
                    it.dismiss()
                },
                imageContentDescription = GarrerixApplication.instance.getString(R.string.no_internet_image_content_description))
                .show(fm, TAG)
        } else onRetry?.invoke()
    }

    /**
     * With the default 5 retries, checks run at 0 to 4 seconds and onFail fires at about 5
     * seconds. A retries of zero or less calls onFail without checking.
     */
    fun doWhenReachable(thingToDo: () -> Unit, onFail: (() -> Unit)? = null, retries: Int = 5, timesRetried: Int = 0) {
        if (timesRetried < retries) if (isOnline()) {
            thingToDo.invoke()
        } else Handler(Looper.getMainLooper()).postDelayed({
            doWhenReachable(thingToDo, onFail, retries, timesRetried + 1)
        }, 1000)
        else onFail?.invoke()
    }

}
