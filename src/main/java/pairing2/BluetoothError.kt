package pairing2

import com.landevo.app.GarrerixApplication
import com.landevo.app.R

/**
 * The errors a grill reports in text over Bluetooth while it joins the home network. A report is
 * classed by the first entry, in declaration order, whose keyword it contains, so an entry whose
 * keyword is part of another's (GRILL_TIMED_OUT's "time") must come after it; NO_ERROR's empty
 * keyword matches anything. Callers branch on the ordinal.
 */
enum class BluetoothError(val keyword: String, private val messageId: Int) {
    GRILL_COULD_NOT_FIND_HOME_WIFI("find the network", 0),
    COULD_NOT_DOWNLOAD_CERTIFICATE("certificate", R.string.ble_certificate_error),
    HOME_WIFI_PASSWORD_WAS_WRONG("password", R.string.ble_password_error),
    GRILL_COULD_NOT_GET_TIME_FROM_INTERNET("time from the internet", R.string.ble_ntp_error),
    GRILL_TIMED_OUT("time", R.string.ble_time_error),
    GRILL_COULD_NOT_GET_IP_FROM_HOME_WIFI("ip", R.string.ble_ip_error),
    GRILL_COULD_NOT_CONNECT_TO_INTERNET("couldn't connect to the network", R.string.ble_password_error),
    NO_ERROR("", 0);

    /** The text shown for the error; the first entry's is fixed and NO_ERROR has none. */
    val message: String
        get() = when {
            this == GRILL_COULD_NOT_FIND_HOME_WIFI -> "Grill cannot find home wifi network"
            messageId == 0 -> ""
            else -> GarrerixApplication.instance.getString(messageId)
        }
}
