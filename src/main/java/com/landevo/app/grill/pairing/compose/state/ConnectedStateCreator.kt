/*
 * Rebuilds a Connected state from the grill name that Connected.writeToParcel wrote.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class ConnectedStateCreator : Parcelable.Creator<PairingState.Connected> {
    override fun createFromParcel(parcel: Parcel): PairingState.Connected {
        // The !! throws if a null string is read, but writeToParcel only writes a non-null name.
        val grillName = parcel.readString()!!
        return PairingState.Connected(grillName = grillName)
    }

    override fun newArray(size: Int): Array<PairingState.Connected?> {
        return arrayOfNulls(size)
    }
}
