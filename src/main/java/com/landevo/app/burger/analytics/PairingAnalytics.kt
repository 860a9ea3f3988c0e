/*
 * Sends pairing-flow analytics through the application's default Google Analytics tracker. Screen
 * methods call the inherited trackScreenView and then send a "Pairing"/"View" event whose label
 * names the screen. Diagnostic methods first look up the stored user through getUserDTO; only when
 * one exists do they build an event whose label LabelBuilder assembles from device identifiers,
 * the user id, osVersion, appVersion and usually the phone model. No state is kept besides the
 * application singleton and the user store, and every send is dropped quietly when defaultTracker
 * is null. Exceptions raised while a diagnostic event is built or sent are caught and logged with
 * Timber.
 */
package com.landevo.app.burger.analytics

import android.os.Build
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.landevo.app.GarrerixApplication
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import java.util.NoSuchElementException
import timber.log.Timber

object PairingAnalytics : GarrerixAnalytics() {

    /**
     * Action strings passed straight to setAction instead of going through the Action enum.
     * FINALIZING_CONNECTION is sent by trackFinalizingConnection, HOME_RSSI by trackHomeRSSI,
     * MISSING_DATA by trackMissingData and UNDEFINED_STATE by trackUndefinedState.
     */
    private const val FINALIZING_CONNECTION = "Finalizing Connection"
    private const val HOME_RSSI = "Home RSSI"
    /**
     * Same text as CATEGORY_MISSING_DATA.value, so trackMissingData events carry "Missing Data" as
     * both their category and their action.
     */
    private const val MISSING_DATA = "Missing Data"
    private const val UNDEFINED_STATE = "Undefined State"

    /**
     * value is the string handed to setCategory. key defaults to categoryKey inherited from
     * GarrerixAnalytics, and no method in this object reads it.
     */
    enum class Category(val value: String, val key: String? = categoryKey) {
        CATEGORY_PAIRING(value = "Pairing"),
        CATEGORY_MISSING_DATA(value = "Missing Data")
    }

    /**
     * value is the exact string handed to setAction, so editing one renames that action in every
     * report from then on. key defaults to the inherited actionKey and is not read in this object.
     */
    enum class Action(val value: String, val key: String? = actionKey) {
        /**
         * Shared by trackAndroid10PhoneToGrillConnectionError and
         * trackAndroid10PhoneToHomeConnectionError, so events from both methods arrive under this
         * one action.
         */
        NETWORK_REQUEST_FAILURE(value = "Android 10 - Phone not connecting to grill"),
        GRILL_COULD_NOT_CONNECT(value = "Grill couldn't connect to home network"),
        FAILED_TO_DOWNLOAD_CERTIFICATES(value = "Failed to download certificates"),
        ERROR_PROVISIONING_GRILL(value = "Error Provisioning Grill"),
        VIEW(value = "View"),

        /**
         * These actions are sent by the update and QR-code methods further down, which take
         * deviceTypeId as a String rather than an Int.
         */
        WAITING_FOR_IP_ADDRESS(value= "Waiting for IP address"),
        CHECKING_CONNECTION(value = "Checking connection"),
        DOWNLOADING_UPDATES(value = "Downloading Updates"),
        APPLYING_UPDATES(value = "Applying Updates"),
        CHECKING_UPDATES(value = "Checking Updates"),
        I_DONT_HAVE_QR_CODE(value = "I don't have QR code"),
        QRCODE(value = "I have a QR Code"),
        CONNECTING_TO_GRILL(value = "Connecting to Grill"),

        /**
         * These connection actions are sent by methods that also record a screen view inside the
         * user check, so no screen view is recorded when no user is stored.
         */
        ESTABLISHING_CONNECTION(value = "Establishing Connection"),
        VERIFYING_CONNECTION(value = "Verifying Connection"),
        /**
         * Sent verbatim, including its spacing, so any report filter has to match this exact
         * string.
         */
        CONNECTED_TO_GRILL(value= "Connected  to Grill"),
        /**
         * Both UNABLE_TO_CONNECT values become actions. The screen names that
         * trackUnableToConnectMultiplePolling and trackUnableToConnectEmptyResponse pass to
         * trackScreenView are worded separately, with "Grill's SSID" in place of the product name.
         */
        UNABLE_TO_CONNECT_MUL_POLLING(value = "Unable to Connect to Dalvetro SSID - Multiple Polling Expiration"),
        UNABLE_TO_CONNECT_EMPTY_RESPONSE(value= "Unable to Connect to Dalvetro SSID - Empty Response From Connect.HTML"),
    }

    /** Parameters to the label field of an event */
    enum class Label(val value: String, val key: String? = labelKey) {
        UUID(value = "UUID"),
    }

    @JvmStatic
    fun trackPrivacyPolicy() {
        trackScreenView("Pairing Privacy Policy")
        // defaultTracker is nullable. With the safe call, a missing tracker drops the event
        // without an error, after trackScreenView has already been called.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Privacy Policy")
                .build()
        )
    }

    /**
     * The screen name ("Wifi Router Screen") and the event label ("Wifi Router") differ, so
     * reports on each side have to use their own string.
     */
    @JvmStatic
    fun trackRouterInformation() {
        trackScreenView("Wifi Router Screen")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Wifi Router")
                .build()
        )
    }

    /**
     * Unlike most view methods here, it uses the same text, "How Do I Tell", for the screen name
     * and the label, with no "Pairing" prefix.
     */
    @JvmStatic
    fun trackRouterInformationLink() {
        trackScreenView("How Do I Tell")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("How Do I Tell")
                .build()
        )
    }

    /**
     * Follows the common pattern: the screen name is "Pairing " plus the label, here "Pairing Home
     * Wifi" and "Home Wifi".
     */
    @JvmStatic
    fun trackHomeWifiView(){
        trackScreenView("Pairing Home Wifi")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Home Wifi")
                .build()
        )
    }

    /**
     * QR code screen, recorded the same way. Its label "QR Code" is separate from the "QR Code
     * Scan" label sent by trackQRCodeScan.
     */
    @JvmStatic
    fun trackQRCodeView(){
        trackScreenView("Pairing QR Code")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("QR Code")
                .build()
        )
    }

    /**
     * The scanner screen gets its own screen name and label, so viewing the QR screen and starting
     * a scan can be counted apart.
     */
    @JvmStatic
    fun trackQRCodeScan(){
        trackScreenView("Pairing QR Code Scan")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("QR Code Scan")
                .build()
        )
    }

    /**
     * Records only that the Wi-Fi password screen was shown. No password or other user input goes
     * into the event.
     */
    @JvmStatic
    fun trackWifiPassword() {
        trackScreenView("Pairing Wifi Password")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Wifi Password")
                .build()
        )
    }

    /**
     * Grill name screen. Unlike trackGrillNickName, it puts no user-entered text into the label.
     */
    @JvmStatic
    fun trackGrillName() {
        trackScreenView("Pairing Grill Name")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Grill Name")
                .build()
        )
    }

    /**
     * Grill password screen. The label is the fixed text "Grill Password", and no value typed by
     * the user is sent.
     */
    @JvmStatic
    fun trackGrillPassword() {
        trackScreenView("Pairing Grill Password")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Grill Password")
                .build()
        )
    }

    /**
     * Checking-Wi-Fi screen. Like the other view methods, it runs without a user lookup and
     * without exception handling.
     */
    @JvmStatic
    fun trackCheckingWifiView(){
        trackScreenView("Pairing Checking Wifi")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Checking Wifi")
                .build()
        )

    }

    /**
     * The label comes from LabelBuilder, not a fixed string, so the signal strength travels with
     * the view event. For example, homeWifiRssi = -72 is added as the pair ("Weak Wifi, rssi",
     * "-72") before build() produces the label text.
     */
    @JvmStatic
    fun trackWeakWifiView(homeWifiRssi: Int) {
        trackScreenView("Pairing Weak Wifi")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel(LabelBuilder().add("Weak Wifi, rssi", homeWifiRssi.toString()).build())
                .build()
        )
    }

    /**
     * Wi-Fi list screen. It takes no parameters, so the label is the fixed text "Wifi List".
     */
    @JvmStatic
    fun trackWifiListView(){
        trackScreenView("Pairing Wifi List")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel("Wifi List")
                .build()
        )
    }

    /**
     * Same shape as trackWeakWifiView but keyed "No Wifi, rssi". The Int is turned into a String
     * with toString() before LabelBuilder.add, so -90 is added as "-90".
     */
    @JvmStatic
    fun trackNoWifiView(homeWifiRssi: Int) {
        trackScreenView("Pairing No Wifi")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel(LabelBuilder().add("No Wifi, rssi", homeWifiRssi.toString()).build())
                .build()
        )
    }

    /**
     * The nickname is added to the label exactly as given, so an empty nickname still adds the
     * "Grill Nickname" key with an empty value. The screen name stays fixed.
     */
    @JvmStatic
    fun trackGrillNickName(nickName: String) {
        trackScreenView("Pairing Grill Nickname")
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(Category.CATEGORY_PAIRING.value)
                .setAction(Action.VIEW.value)
                .setLabel(LabelBuilder().add("Grill Nickname", nickName).build())
                .build()
        )
    }

    /**
     * Reports a failed phone-to-grill network request with the NETWORK_REQUEST_FAILURE action. It
     * records no screen view and sends only when a user is stored, because the label carries that
     * user's id.
     */
    @JvmStatic
    fun trackAndroid10PhoneToGrillConnectionError(pairingToken:String,qrCode:String,uuid:String) {
        // getUserDTO runs outside the try block below. A NoSuchElementException from the lookup
        // becomes null, but any other exception it lets through reaches this method's caller.
        val userDTO = getUserDTO()

        // When no user is stored, the whole block is skipped and nothing is sent.
        userDTO?.let {
            // The try wraps both the LabelBuilder calls and the send, so a failure in either is
            // logged rather than thrown.
            try {
                // The label includes the pairing token and the full QR code string exactly as
                // passed in, along with the device UUID, OS name, app version and phone model.
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.NETWORK_REQUEST_FAILURE.value)
                                .setLabel(
                                        LabelBuilder().add("UUID",uuid)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("QR code string",qrCode)
                                                .add("app version",appVersion())
                                                .add("pairing token",pairingToken)
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            }catch (e:Exception){
                // Logs the exception and swallows it, so the pairing code that called this method
                // carries on as though the event had been sent.
                Timber.e(e)
            }
        }

    }

    /**
     * Builds the same category, the same action (NETWORK_REQUEST_FAILURE) and the same label keys
     * as trackAndroid10PhoneToGrillConnectionError. An event from this method cannot be told apart
     * from one sent by that method using only its fields.
     */
    @JvmStatic
    fun trackAndroid10PhoneToHomeConnectionError(pairingToken:String,qrCode:String,uuid:String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.NETWORK_REQUEST_FAILURE.value)
                                .setLabel(
                                        LabelBuilder().add("UUID",uuid)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("QR code string",qrCode)
                                                .add("app version",appVersion())
                                                .add("pairing token",pairingToken)
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            }catch (e:Exception){
                Timber.e(e)
            }
        }

    }


    /**
     * Reports failure to join the grill's network. The action "Unable To Connect" is a literal
     * that is not in the Action enum. The screen view is recorded inside the user check, so with
     * no stored user neither hit is sent.
     */
    @JvmStatic
    fun trackUnableToConnect(uuid:String, pairingToken: String, deviceTypeId: Int, qrCode: String){
        // Runs the blocking user lookup before anything is sent. The screen view below depends on
        // its result.
        val userDTO = getUserDTO()

        userDTO?.let{
            trackScreenView("Unable to Connect to Grill's SSID")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction("Unable To Connect")
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("pairing token", pairingToken)
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )

            }catch(e:Exception){
                Timber.e(e)
            }
        }

    }

    /**
     * Same label as trackUnableToConnect but with the action "Unable To Connect - Already
     * provisioned" and no screen view. The two cases can therefore only be separated by action,
     * not by screen.
     */
    @JvmStatic
    fun trackUnableToConnectAlreadyProvisioned(uuid:String, pairingToken: String, deviceTypeId: Int, qrCode: String){
        val userDTO = getUserDTO()

        userDTO?.let{
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction("Unable To Connect - Already provisioned")
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("pairing token", pairingToken)
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            }catch(e:Exception){
                Timber.e(e)
            }
        }

    }

    /**
     * Sends the home network signal strength under the HOME_RSSI action. rssi is added as an Int,
     * and no pairing token or QR string is included.
     */
    @JvmStatic
    fun trackHomeRSSI(uuid:String, deviceTypeId: Int, rssi:Int )
    {
        val userDTO = getUserDTO()

        userDTO?.let{
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(HOME_RSSI)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("rssi", rssi)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            }catch(e:Exception){
                Timber.e(e)
            }
        }
    }

    /**
     * Unlike the other user-gated methods, it records the screen view before the user lookup. That
     * screen view is therefore sent even when no user is stored and the event is skipped.
     */
    @JvmStatic
    fun trackGrillCouldNotConnectToHomeNetwork(uuid: String,
                                               deviceTypeId: Int,
                                               rssi: Int) {
        // Runs ahead of getUserDTO, so it does not depend on the user lookup succeeding.
        trackScreenView("Grill couldn't connect to home network")
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory(Category.CATEGORY_PAIRING.value)
                        .setAction(Action.GRILL_COULD_NOT_CONNECT.value)
                        .setLabel(
                            LabelBuilder()
                                .add("UUID", uuid)
                                .add("device_type_id", deviceTypeId)
                                .add("rssi", rssi)
                                .add("user GUID", userDTO.id)
                                .add("phone OS version", osVersion())
                                .add("app version", appVersion())
                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                .build()
                        )
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Certificate download failure. It sends the same label keys as
     * trackGrillCouldNotConnectToHomeNetwork but with its own action and no screen view.
     */
    @JvmStatic
    fun trackFailedToDownloadCertificates(uuid: String,
                                          deviceTypeId: Int,
                                          rssi: Int) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory(Category.CATEGORY_PAIRING.value)
                        .setAction(Action.FAILED_TO_DOWNLOAD_CERTIFICATES.value)
                        .setLabel(
                            LabelBuilder()
                                .add("UUID", uuid)
                                .add("device_type_id", deviceTypeId)
                                .add("rssi", rssi)
                                .add("user GUID", userDTO.id)
                                .add("phone OS version", osVersion())
                                .add("app version", appVersion())
                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                .build()
                        )
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Provisioning error event. It adds the home network name under the key "Name of the wifi
     * network", while finalizing and undefined-state events use "home ssid" for the same kind of
     * value.
     */
    @JvmStatic
    fun trackErrorProvisioningGrill(uuid: String,
                                    deviceTypeId: Int,
                                    rssi: Int,
                                    homeSSID: String) {
        // Looks up the stored user first. The screen view and the event are both sent only when a
        // user is found.
        val userDTO = getUserDTO()

        userDTO?.let {
            trackScreenView("Error Provisioning Grill")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory(Category.CATEGORY_PAIRING.value)
                        .setAction(Action.ERROR_PROVISIONING_GRILL.value)
                        .setLabel(
                            LabelBuilder()
                                .add("UUID", uuid)
                                .add("device_type_id", deviceTypeId)
                                .add("rssi", rssi)
                                .add("Name of the wifi network", homeSSID)
                                .add("user GUID", userDTO.id)
                                .add("phone OS version", osVersion())
                                .add("app version", appVersion())
                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                .build()
                        )
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Records the finalizing step under the literal FINALIZING_CONNECTION action. Its screen view
     * is named "Connected to Grill", the same name trackConnectedEvent uses, so the two calls
     * count as one screen in screen reports.
     */
    @JvmStatic
    fun trackFinalizingConnection(uuid: String,
                                  deviceTypeId: Int,
                                  rssi: Int,
                                  homeSSID: String) {
        // The user lookup gates both hits below, so a missing user suppresses the "Connected to
        // Grill" screen view too.
        val userDTO = getUserDTO()

        userDTO?.let {
            trackScreenView("Connected to Grill")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory(Category.CATEGORY_PAIRING.value)
                        .setAction(FINALIZING_CONNECTION)
                        .setLabel(
                            LabelBuilder()
                                .add("UUID", uuid)
                                .add("device_type_id", deviceTypeId)
                                .add("user GUID", userDTO.id)
                                .add("phone OS version", osVersion())
                                .add("app version", appVersion())
                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                .add("home rssi", rssi)
                                .add("home ssid", homeSSID)
                                .build()
                        )
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sends the same label keys and order as trackFinalizingConnection but with the
     * UNDEFINED_STATE action and no screen view.
     */
    @JvmStatic
    fun trackUndefinedState(uuid: String,
                                  deviceTypeId: Int,
                                  rssi: Int,
                                  homeSSID: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory(Category.CATEGORY_PAIRING.value)
                        .setAction(UNDEFINED_STATE)
                        .setLabel(
                            LabelBuilder()
                                .add("UUID", uuid)
                                .add("device_type_id", deviceTypeId)
                                .add("user GUID", userDTO.id)
                                .add("phone OS version", osVersion())
                                .add("app version", appVersion())
                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                .add("home rssi", rssi)
                                .add("home ssid", homeSSID)
                                .build()
                        )
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun osVersion(): String {
        // SDK_INT is read on every call and nothing is cached. The result depends only on the
        // running device.
        return when (Build.VERSION.SDK_INT) {
            24 -> "Android 7.0"
            25 -> "Android 7.1"
            26 -> "Android 8.0"
            27 -> "Android 8.1"
            28 -> "Android 9"
            29 -> "Android 10"
            30 -> "Android 11"
            else -> {
                "Unsupported OS version. API level: ${Build.VERSION.SDK_INT}"
            }
        }
    }

    /**
     * Returns a constant string literal. It does not read the installed package's version, and
     * every "app version" label field in this object comes from it.
     */
    fun appVersion(): String {
        return "2.1.4 (577)"
    }

    /**
     * Waiting-for-IP step. deviceTypeId is a String here, while the failure events take an Int,
     * and LabelBuilder.add is called with both types.
     */
    @JvmStatic
    fun trackWaitingForIpAddress(uuid: String,
                                  deviceTypeId: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.WAITING_FOR_IP_ADDRESS.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Checking-connection step. It sends the same label keys as trackWaitingForIpAddress, and only
     * the action differs.
     */
    @JvmStatic
    fun trackCheckingConnection(uuid: String,
                                  deviceTypeId: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.CHECKING_CONNECTION.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Connecting-to-grill step. Since it takes only a UUID, its label has no device_type_id.
     */
    @JvmStatic
    fun trackConnectingToGrill(uuid: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.CONNECTING_TO_GRILL.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Downloading-updates step, with the common label of UUID, device type, user id, OS name, app
     * version and phone model.
     */
    @JvmStatic
    fun trackDownloadingUpdates(uuid: String,
                                  deviceTypeId: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.DOWNLOADING_UPDATES.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Applying-updates step. Unlike downloading, it also adds the QR code string, placed after the
     * user GUID.
     */
    @JvmStatic
    fun trackApplyingUpdates(uuid: String,
                                deviceTypeId: String,
                             qrCode: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.APPLYING_UPDATES.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Checking-updates step. It uses the same parameters and label layout as trackApplyingUpdates,
     * and only the action differs.
     */
    @JvmStatic
    fun trackCheckingUpdates(uuid: String,
                               deviceTypeId: String,
                             qrCode: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.CHECKING_UPDATES.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sent when the user says they have no QR code. The label uses the common fields and carries
     * no QR string.
     */
    @JvmStatic
    fun trackIDoNotHaveQRCode(uuid: String,
                               deviceTypeId: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.I_DONT_HAVE_QR_CODE.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sent when the user says they have a QR code, under the QRCODE action. Its label has no
     * "Phone model" field, unlike the other diagnostic events.
     */
    @JvmStatic
    fun trackQRCodePresent(uuid: String,
                               deviceTypeId: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.QRCODE.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The only event filed under CATEGORY_MISSING_DATA instead of Pairing. details is free text
     * supplied by the caller and is added unchanged, next to the pairing token.
     */
    @JvmStatic
    fun trackMissingData(uuid: String,
                         deviceTypeId: String,
                         details: String,
                         pairingToken: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory(Category.CATEGORY_MISSING_DATA.value)
                        .setAction(MISSING_DATA)
                        .setLabel(
                            LabelBuilder()
                                .add("UUID", uuid)
                                .add("device_type_id", deviceTypeId)
                                .add("details", details)
                                .add("user GUID", userDTO.id)
                                .add("pairing token", pairingToken)
                                .add("phone OS version", osVersion())
                                .add("app version", appVersion())
                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                .build()
                        )
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The screen name contains the UUID, so each grill produces its own screen name in screen
     * reports. For example, uuid "abc" gives "Establishing Connection with abc".
     */
    @JvmStatic
    fun trackEstablishingConnectionEvent(uuid: String){
        val userDTO = getUserDTO()

        userDTO?.let {
            // Runs inside let, so it is only recorded when a user is stored, just like the event.
            trackScreenView("Establishing Connection with $uuid")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.ESTABLISHING_CONNECTION.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID",uuid)
                                                .add("user GUID", userDTO.id)
                                                .add("phone OS version", osVersion())
                                                .add("app version",appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Verifying-connection step. Like trackEstablishingConnectionEvent, it puts the UUID into the
     * screen name, and it also adds the device type and QR string to the label.
     */
    @JvmStatic
    fun trackVerifyingConnectionEvent(uuid: String,
                                      deviceTypeId:String,
                                      qrCode:String){
        val userDTO = getUserDTO()

        userDTO?.let {
            trackScreenView("Verifying Connection with $uuid")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.VERIFYING_CONNECTION.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Final connected step. Its screen view has a fixed name with no UUID, unlike the establishing
     * and verifying screens, and the label adds device type and QR string.
     */
    @JvmStatic
    fun trackConnectedEvent(uuid: String,
                            deviceTypeId: String,
                            qrCode: String) {
        val userDTO = getUserDTO()

        userDTO?.let {
            trackScreenView("Connected to Grill")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.CONNECTED_TO_GRILL.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Reports connection failure after several polling attempts ran out. The screen name and the
     * Action value are separate strings, and both are sent only when a user is stored.
     */
    @JvmStatic
    fun trackUnableToConnectMultiplePolling(uuid:String, pairingToken: String, deviceTypeId: Int, qrCode: String){
        val userDTO = getUserDTO()

        userDTO?.let{
            trackScreenView("Unable to Connect to Grill's SSID - Multiple Polling Expiration")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.UNABLE_TO_CONNECT_MUL_POLLING.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("pairing token", pairingToken)
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )

            }catch(e:Exception){
                Timber.e(e)
            }
        }

    }

    /**
     * Reports connection failure because the grill's connect page returned an empty response. Its
     * label is identical to trackUnableToConnectMultiplePolling, so only the action and screen
     * name tell the two apart.
     */
    @JvmStatic
    fun trackUnableToConnectEmptyResponse(uuid:String, pairingToken: String, deviceTypeId: Int, qrCode: String){
        val userDTO = getUserDTO()

        userDTO?.let{
            trackScreenView("Unable to Connect to Grill's SSID - Empty Response From Connect.HTML")
            try {
                GarrerixApplication.instance.defaultTracker?.send(
                        HitBuilders.EventBuilder()
                                .setCategory(Category.CATEGORY_PAIRING.value)
                                .setAction(Action.UNABLE_TO_CONNECT_EMPTY_RESPONSE.value)
                                .setLabel(
                                        LabelBuilder()
                                                .add("UUID", uuid)
                                                .add("device_type_id", deviceTypeId)
                                                .add("user GUID", userDTO.id)
                                                .add("QR code string", qrCode)
                                                .add("phone OS version", osVersion())
                                                .add("app version", appVersion())
                                                .add("pairing token", pairingToken)
                                                .add("Phone model", Build.MANUFACTURER + " " + Build.MODEL)
                                                .build()
                                )
                                .build()
                )

            }catch(e:Exception){
                Timber.e(e)
            }
        }

    }

    // Returns null when no user is stored
    private fun getUserDTO(): UserDTO? {
        // Starting from null means that a NoSuchElementException caught below leaves null as the
        // result.
        var userDTO: UserDTO? = null
        try {
            // Gets the UserStore from Store using the application instance. blockingGet() blocks
            // the calling thread until the user source emits, and get() unwraps the result.
            // NoSuchElementException is the only exception caught, so any other lookup failure
            // reaches the track method, outside its try block.
            userDTO = Store.getInstance(
                    GarrerixApplication.instance,
                    UserStore::class.java
            ).user.blockingGet().get()
        } catch (e: NoSuchElementException) {
        }
        // Every track method that calls this treats null as "no stored user" and sends nothing.
        return userDTO
    }
}
