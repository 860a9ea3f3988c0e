/*
 * Rebuilds the Loading singleton, reading and discarding the one int Loading.writeToParcel wrote
 * so later reads start at the right place.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class LoadingStateCreator : Parcelable.Creator<PairingState.Loading> {
    override fun createFromParcel(parcel: Parcel): PairingState.Loading {
        parcel.readInt()
        return PairingState.Loading
    }

    override fun newArray(size: Int): Array<PairingState.Loading?> = arrayOfNulls(size)
}
