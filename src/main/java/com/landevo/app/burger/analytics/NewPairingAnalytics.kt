/*
 * Records Bluetooth pairing analytics: user-flow steps are sent as events in one category,
 * failures as events in another, and one step sends only a screen view. Every event goes through
 * dispatchEvent, which sends an optional screen view first, then the event hit on the
 * application's default tracker, then a log line. When that tracker is null the event hit is
 * skipped, but the log line is still written. Callers use the @JvmStatic methods directly, with no
 * setup or call order required.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
object NewPairingAnalytics : GarrerixAnalytics() {

    private const val CATEGORY_PAIRING_USER_FLOW = "BLE-Pairing-User"
    private const val CATEGORY_PAIRING_ERRORS = "BLE-Pairing-Errors"
    /**
     * Already starts with the "Pairing BLE - " text, so callers pass prefix = false; with prefix =
     * true the name would become "Pairing BLE - Pairing BLE - Data-Privacy".
     */
    private const val SCREEN_VIEW_DATA_PRIVACY = "Pairing BLE - Data-Privacy"

    /**
     * With prefix true the name gets the pairing prefix, e.g. "Grill-Selection" becomes "Pairing
     * BLE - Grill-Selection"; the log line records the name as passed in, without the prefix.
     */
    @JvmStatic
    fun dispatchScreenViewEvent(screen: String, prefix: Boolean = true) {
        trackScreenView(if (prefix) "Pairing BLE - $screen" else screen)
        Timber.e("Screen view analytic dispatched: %s", screen)
    }

    /**
     * The screen view is sent only when screenView is non-null, and before the event hit, so
     * prefix matters only in that case; the safe call on defaultTracker drops the event hit when
     * there is no tracker.
     */
    @JvmStatic
    fun dispatchEvent(screenView: String?, prefix: Boolean, category: String, action: String, label: String?) {
        screenView?.run {
            dispatchScreenViewEvent(this, prefix)
        }
        GarrerixApplication.instance.defaultTracker?.run {
            send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build())
        }
        Timber.e("Analytic dispatched [screen: %s, category: %s, action: %s, label: %s]", screenView, category, action, label)
    }

    // User flow events, all tracked against the data privacy screen view
    @JvmStatic
    fun sendAddWiFireGrillEvent() {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Add WiFire Grill"
        // No label is given for this step, unlike the other user-flow events.
        val label = null
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    // Only a prefixed screen view is tracked
    @JvmStatic
    fun sendGrillTypeSelectionEvent() {
        val screenView = "Grill-Selection"
        dispatchScreenViewEvent(screenView)
    }

    @JvmStatic
    fun sendGrillSelectionEvent() {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Grill Selection"
        // The label repeats the action text, "Grill Selection".
        val label = action
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    @JvmStatic
    fun sendPrivacyPolicyEvent() {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Privacy Policy"
        // Label becomes "Privacy Policy Selected".
        val label = action + " Selected"
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    @JvmStatic
    fun sendBluetoothPermissionEvent(allowed: Boolean) {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Bluetooth"
        // Both permission events share the same "Don't Allow" denial label, so Bluetooth and
        // Location denials differ only by their action.
        val label = if (allowed) "Bluetooth Allowed" else "Don't Allow"
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    @JvmStatic
    fun sendLocationPermissionEvent(allowed: Boolean) {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Location"
        val label = if (allowed) "Location Allowed" else "Don't Allow"
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    @JvmStatic
    fun sendPasskeyEvent(entered: Boolean) {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Passkey"
        // entered true maps to "Pair", false to "Cancel".
        val label = if (entered) "Pair" else "Cancel"
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    @JvmStatic
    fun sendHomeWifiEntryEvent() {
        val category = CATEGORY_PAIRING_USER_FLOW
        val action = "Home Wifi Entry"
        val label = "Home Wifi Password"
        dispatchEvent(SCREEN_VIEW_DATA_PRIVACY, false, category, action, label)
    }

    /*
        Error events
        Only the error event is tracked; no additional screen view event is sent
     */

    @JvmStatic
    fun sendFailedToGetPairingTokenEvent() {
        // Error events pass a null screen view, so the false prefix flag has no effect; the action
        // is the label text preceded by "App Error - ".
        dispatchEvent(null, false, CATEGORY_PAIRING_ERRORS,"App Error - Failed to Get Pairing Token", "Failed to Get Pairing Token")
    }

    @JvmStatic
    fun sendInvalidPairingPinEvent() {
        dispatchEvent(null, false,CATEGORY_PAIRING_ERRORS,"App Error - Invalid Pairing Pin", "Invalid Pairing Pin")
    }

    @JvmStatic
    fun sendIncorrectWifiPasswordEvent() {
        dispatchEvent(null, false,CATEGORY_PAIRING_ERRORS,"App Error - Incorrect Wifi Password", "Incorrect Wifi Password")
    }

    @JvmStatic
    fun sendFailedToDownloadCertificatesEvent() {
        // From here on the action carries the label text after a "Grill Error" prefix instead of
        // "App Error".
        dispatchEvent(null,false, CATEGORY_PAIRING_ERRORS, "Grill Error - Failed to Download Certificate Files", "Failed to Download Certificate Files")
    }

    @JvmStatic
    fun sendGrillCouldNotFindHomeNetworkEvent() {
        dispatchEvent(null,false, CATEGORY_PAIRING_ERRORS, "Grill Error - Grill Couldn’t Find Home Network", "Grill Couldn’t Find Home Network")
    }

    @JvmStatic
    fun sendGrillCouldNotConnectToHomeNetworkEvent() {
        dispatchEvent(null,false, CATEGORY_PAIRING_ERRORS, "Grill Error - Grill Couldn’t Connect to Home Wifi Network", "Grill Couldn’t Connect to Home Wifi Network")
    }

    @JvmStatic
    fun sendGrillFailedToGetIpAddressEvent() {
        dispatchEvent(null, false,CATEGORY_PAIRING_ERRORS, "Grill Error - Failed to Get IP Address", "Failed to Get IP Address")
    }

    @JvmStatic
    fun sendUnableToConnectEvent() {
        dispatchEvent(null, false,CATEGORY_PAIRING_ERRORS, "Grill Error - Unable to Connect to Grill", "Unable to Connect to Grill")
    }

    @JvmStatic
    fun sendErrorProvisioningGrillEvent() {
        dispatchEvent(null, false,CATEGORY_PAIRING_ERRORS, "Grill Error - Error Provisioning Grill", "Error Provisioning Grill")
    }

    @JvmStatic
    fun sendTimeoutErrorEvent() {
        dispatchEvent(null, false,CATEGORY_PAIRING_ERRORS, "Grill Error – Timeout Error", "Timeout Error")
    }

}
