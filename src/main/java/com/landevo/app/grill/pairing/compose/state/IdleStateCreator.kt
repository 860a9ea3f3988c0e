/*
 * Rebuilds the Idle singleton, reading and discarding the one int Idle.writeToParcel wrote so
 * later reads start at the right place.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class IdleStateCreator : Parcelable.Creator<PairingState.Idle> {
    override fun createFromParcel(parcel: Parcel): PairingState.Idle {
        parcel.readInt()
        return PairingState.Idle
    }

    override fun newArray(size: Int): Array<PairingState.Idle?> = arrayOfNulls(size)
}
