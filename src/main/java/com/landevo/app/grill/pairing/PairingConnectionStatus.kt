package com.landevo.app.grill.pairing

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import java.util.Objects

/**
 * Each value is the numeric pairing status code, and description is the text shown for it. The
 * string resources are read once, when the enum class first loads, so GarrerixApplication.instance
 * must already exist at that point.
 */
enum class PairingConnectionStatus(val value: Int, val description: String) {
    /**
     * 0xff is 255.
     */
    SCANNING_NETWORKS(0xff, "Scanning networks"),
    IDLE(0, ""),
    CONNECTING(
        1,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_1)
        )
    ),
    WAITING_IP(
        2,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_2)
        )
    ),
    CHECKING_CONNECTION(
        3,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_3)
        )
    ),
    CHECKING_UPDATES(
        4,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_4)
        )
    ),
    DOWNLOADING_UPDATES(
        5,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_5)
        )
    ),
    APPLYING_UPDATES(
        6,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_6)
        )
    ),
    DOWNLOADING_FILES(
        7,
        Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.grill_progress_status_7)
        )
    ),
    UNKNOWN(-1, "");

    companion object {
        /**
         * Returns the first entry whose value matches. For example, 3 gives CHECKING_CONNECTION,
         * and an unmatched code such as 9 falls back to UNKNOWN.
         */
        fun from(value: Int): PairingConnectionStatus {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
