/*
 * Rebuilds a Scanning state from the single float progress value that Scanning.writeToParcel
 * wrote. Nothing else is read, so the parcel stays aligned for whatever follows.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class ScanningStateCreator : Parcelable.Creator<PairingState.Scanning> {
    override fun createFromParcel(parcel: Parcel): PairingState.Scanning {
        val progress = parcel.readFloat()
        return PairingState.Scanning(progress = progress)
    }

    override fun newArray(size: Int): Array<PairingState.Scanning?> {
        return arrayOfNulls(size)
    }
}
