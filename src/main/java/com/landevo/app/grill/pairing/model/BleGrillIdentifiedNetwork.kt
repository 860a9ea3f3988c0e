/*
 * Holds one Wi-Fi network reported by the grill, built either from a raw scan entry or from a
 * Parcel. Name, signal level and security type are written to a Parcel as three strings, and
 * create reads them back in the same order. The byte constructor needs at least two bytes and
 * otherwise throws. For a 6-byte entry, bytes 2..5 are decoded with the platform default charset
 * and trailing NUL padding is trimmed.
 */
package com.landevo.app.grill.pairing.model

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.grill.model.WifiSecurityType
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.RssiLevel

data class BleGrillIdentifiedNetwork(
    var name: String,
    var rssi: RssiLevel,
    var securityType: WifiSecurityType
) : Parcelable {
    // A scanned entry from the grill: byte 0 security type, byte 1 signed RSSI, bytes 2.. the SSID
    constructor(value: ByteArray) : this(
        String(value, 2, value.size - 2).trimEnd('\u0000'), RssiLevel.fromValue(value[1].toInt()), WifiSecurityType.at(value[0].toInt())
    )

    //region Parcelable
    override fun describeContents(): Int = 0

    /**
     * Both enums are written by their constant names rather than by position in the raw entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(rssi.name)
        dest.writeString(securityType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleGrillIdentifiedNetwork> =
            object : Parcelable.Creator<BleGrillIdentifiedNetwork> {
                override fun createFromParcel(source: Parcel): BleGrillIdentifiedNetwork = create(source)

                override fun newArray(size: Int): Array<BleGrillIdentifiedNetwork?> = arrayOfNulls(size)
            }

        /**
         * A null name falls back to an empty string, but a missing enum string fails on !!, and an
         * unknown name makes valueOf throw.
         */
        fun create(p: Parcel) = BleGrillIdentifiedNetwork(
            name = p.readString() ?: "",
            rssi = RssiLevel.valueOf(p.readString()!!),
            securityType = WifiSecurityType.valueOf(p.readString()!!)
        )
    }
    //endregion
}
