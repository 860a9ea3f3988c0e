/*
 * Rebuilds an Error state by reading the message and then the error type's constant name, in the
 * same order Error.writeToParcel writes them.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable
import errors.ErrorType

@Suppress("DEPRECATION")
class ErrorStateCreator : Parcelable.Creator<PairingState.Error> {
    override fun createFromParcel(parcel: Parcel): PairingState.Error {
        val message = parcel.readString()!!
        // valueOf throws IllegalArgumentException if the name matches no ErrorType constant.
        val errorType = ErrorType.valueOf(parcel.readString()!!)
        return PairingState.Error(
            message = message,
            errorType = errorType
        )
    }

    override fun newArray(size: Int): Array<PairingState.Error?> {
        return arrayOfNulls(size)
    }
}
