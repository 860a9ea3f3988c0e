/*
 * Holds which dialogs the dashboard should show: an optional probe alert, an optional error and
 * two on/off flags. It flattens them to a parcel as ints and name strings.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import com.landevo.app.grill.model.GrillAlert as ProbeAlert

data class DialogState(
    val alertDialog: ProbeAlert?,
    val errorDialog: ErrorCode?,
    val showShutdownDialog: Boolean,
    val showProTip: Boolean

): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable is written as a presence flag: 1 then its name, or just 0. So a null
        // alertDialog with errorDialog set gives 0, 1, name, before the two boolean ints.
        alertDialog.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } else {
                parcel.writeInt(0)
            }
        }
        errorDialog.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeInt(if (showShutdownDialog) 1 else 0)
        parcel.writeInt(if (showProTip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DialogState> = a_2(15) as Parcelable.Creator<DialogState>
    }
}
