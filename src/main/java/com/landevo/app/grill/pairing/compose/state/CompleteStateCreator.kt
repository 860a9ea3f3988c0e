/*
 * Rebuilds the Complete singleton from a parcel, reading and ignoring the one int
 * Complete.writeToParcel wrote so the parcel stays aligned.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class CompleteStateCreator : Parcelable.Creator<PairingState.Complete> {
    override fun createFromParcel(parcel: Parcel): PairingState.Complete {
        parcel.readInt()
        return PairingState.Complete
    }

    override fun newArray(size: Int): Array<PairingState.Complete?> = arrayOfNulls(size)
}
