/*
 * Bundles the dashboard's grill, visibility and dialog states into one Parcelable whose parcel
 * form is each part's own fields written back to back.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2

data class DashboardUiState(
    val grillState: GrillState,
    val uiState: UiVisibilityState,
    val dialogState: DialogState
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three parts carry no type headers, so a reader must consume grill, UI and dialog in
        // exactly this order.
        grillState.writeToParcel(parcel, flags)
        uiState.writeToParcel(parcel, flags)
        dialogState.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardUiState> = a_2(14) as Parcelable.Creator<DashboardUiState>
    }
}
