/*
 * Carries a list of network entries plus a device type, uuid, provisioning status and a body
 * message and code between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: the network count, then for each slot a
 * 0 or 1 presence flag followed by that GrillNetwork's own fields, then the six scalar fields in
 * declaration order. For example, two entries with the second null are written as 2, 1, ssid,
 * securityType, rssi, 0, and then the scalars.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill

import android.os.Parcel
import android.os.Parcelable

class ConnectionInformation(
    @JvmField var grillNetworks: Array<GrillNetwork?> = arrayOfNulls(0),
    @JvmField var validNetworks: Int = 0,
    @JvmField var deviceType: Int = 0,
    @JvmField var uuid: String = "",
    @JvmField var provisioningStatus: Int = 0,
    @JvmField var bodyMessage: String? = null,
    @JvmField var bodyCode: Int = 0,
) : Parcelable {
    companion object {
        /**
         * Values that provisioningStatus is compared against; the default of 0 equals
         * PROVISIONING_STATUS_NOT_PROVISIONED.
         */
        const val PROVISIONING_STATUS_NOT_PROVISIONED = 0
        const val PROVISIONING_STATUS_FAILED = 1
        const val PROVISIONING_STATUS_PROVISIONED = 2
        const val PROVISIONING_STATUS_NEEDS_PAIRING_TOKEN = 3
        const val PROVISIONING_STATUS_UNKNOWN = 4
        const val PROVISIONING_STATUS_CONTINUE = 5

        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionInformation> = object : Parcelable.Creator<ConnectionInformation> {
            override fun createFromParcel(parcel: Parcel): ConnectionInformation {
                val networkSize: Int = parcel.readInt()
                val networks: Array<GrillNetwork?> = arrayOfNulls<GrillNetwork>(networkSize)
                for (i in 0 until networkSize) {
                    // Only a 0 flag marks a null slot, with no further data for it; any other
                    // value is read as a full GrillNetwork.
                    if (parcel.readInt() == 0) { // special case for null
                        networks[i] = null
                    } else {
                        networks[i] = GrillNetwork.CREATOR.createFromParcel(parcel)
                    }
                }
                // These reads must stay in the same order as the writes in writeToParcel, or every
                // later field is read from the wrong bytes.
                var validNetworks: Int = parcel.readInt()
                var deviceType: Int = parcel.readInt()
                // uuid is non-null, so a null string in the parcel throws a NullPointerException
                // here; writeToParcel always writes a non-null value.
                var uuid: String = parcel.readString()!!
                var provisioningStatus: Int = parcel.readInt()
                // bodyMessage may be null and reads back as null.
                var bodyMessage: String? = parcel.readString()
                var bodyCode: Int = parcel.readInt()
                return ConnectionInformation(networks, validNetworks, deviceType, uuid, provisioningStatus, bodyMessage, bodyCode)
            }

            override fun newArray(size: Int): Array<ConnectionInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(grillNetworks.size)
        for (net in grillNetworks) {
            if (net == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                net.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(validNetworks)
        parcel.writeInt(deviceType)
        parcel.writeString(uuid)
        parcel.writeInt(provisioningStatus)
        parcel.writeString(bodyMessage)
        parcel.writeInt(bodyCode)
    }
}
