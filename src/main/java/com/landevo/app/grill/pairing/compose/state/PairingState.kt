/*
 * Models the pairing flow's current step as one of six Parcelable states, so the step can travel
 * inside PairingUiState's parcel. Each state writes only its own fields and pairs with a separate
 * creator class that reads them back in the same order. Parcel finds that creator through a static
 * CREATOR field, which @JvmField puts on the objects themselves and on the companions of the data
 * classes. Idle, Loading and Complete carry no data and write a single int.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable
import errors.ErrorType

/**
 * Pairing state management
 */
sealed class PairingState : Parcelable {
    data object Idle : PairingState() {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<Idle> = IdleStateCreator()

        override fun describeContents(): Int = 0

        /**
         * The 1 has no meaning of its own, but IdleStateCreator reads one int back. Dropping this
         * write would make that read take the next field's int and shift every later read in an
         * enclosing parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Scanning(val progress: Float) : PairingState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(progress)
        }

        companion object {
            @JvmField
            @Suppress("DEPRECATION")
            val CREATOR: Parcelable.Creator<Scanning> = ScanningStateCreator()
        }
    }

    data class Connected(val grillName: String) : PairingState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(grillName)
        }

        companion object {
            @JvmField
            @Suppress("DEPRECATION")
            val CREATOR: Parcelable.Creator<Connected> = ConnectedStateCreator()
        }
    }

    data class Error(
        val message: String,
        val errorType: ErrorType
    ) : PairingState() {
        override fun describeContents(): Int = 0

        /**
         * The enum is stored by constant name, and ErrorStateCreator turns it back with
         * ErrorType.valueOf after it reads the message.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            dest.writeString(errorType.name)
        }

        companion object {
            @JvmField
            @Suppress("DEPRECATION")
            val CREATOR: Parcelable.Creator<Error> = ErrorStateCreator()
        }
    }

    data object Loading : PairingState() {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<Loading> = LoadingStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Complete : PairingState() {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<Complete> = CompleteStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
