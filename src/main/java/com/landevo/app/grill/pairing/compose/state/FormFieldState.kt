package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Form field state management
 */
data class FormFieldState(
    val value: String = "",
    val error: String? = null,
    val isValid: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here is the read order in CREATOR: value, error, then isValid as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(error)
        dest.writeInt(if (isValid) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<FormFieldState> = object : Parcelable.Creator<FormFieldState> {
            // value is never null on write, so the !! holds; error may come back null.
            override fun createFromParcel(parcel: Parcel): FormFieldState =
                FormFieldState(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<FormFieldState?> = arrayOfNulls(size)
        }

        /** A field with the given text, error and validity, for the Java form jobs. */
        @JvmStatic
        fun create(value: String, error: String?, isValid: Boolean): FormFieldState = FormFieldState(value, error, isValid)

        /** The field with its error replaced (null clears it). */
        @JvmStatic
        fun withError(field: FormFieldState, error: String?): FormFieldState = field.copy(error = error)
    }
}
