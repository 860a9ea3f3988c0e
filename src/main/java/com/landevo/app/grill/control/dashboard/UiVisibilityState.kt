/*
 * Records which dashboard panels are showing and the entry source. It parcels the three flags as
 * 1/0 ints followed by the entry source's name.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2
import dashboard.EntrySource

data class UiVisibilityState(
    val isShowing: Boolean,
    val showAllProbes: Boolean,
    val isShowingPelletView: Boolean,
    val entrySource: EntrySource
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isShowing) 1 else 0)
        parcel.writeInt(if (showAllProbes) 1 else 0)
        parcel.writeInt(if (isShowingPelletView) 1 else 0)
        // EntrySource goes out as its name string, so renaming a constant changes what is written.
        parcel.writeString(entrySource.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UiVisibilityState> = a_2(20) as Parcelable.Creator<UiVisibilityState>
    }
}
