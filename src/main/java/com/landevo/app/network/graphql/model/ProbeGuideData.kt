/*
 * Holds a probe guide's text, an optional lottieFile string and an optional tip, built from a
 * ProbeGuideQuery result or restored from a Parcel. The writer and CREATOR share one field order.
 * An integer flag before the tip tells the reader whether tip fields follow.
 */
package com.landevo.app.network.graphql.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.graphql.ProbeGuideQuery

data class ProbeGuideData(
    val description: String = "",
    val lottieFile: String? = null,
    val tip: TipData? = null,
    val title: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(lottieFile)
        // Presence flag for the optional tip
        if (tip == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            tip.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProbeGuideData> =
            object : Parcelable.Creator<ProbeGuideData> {
                override fun createFromParcel(parcel: Parcel): ProbeGuideData {
                    // A 0 flag means no tip was written, so the title is read next. Otherwise
                    // parcelableCreator looks up TipData's CREATOR to read the inline tip.
                    // lottieFile is read without an assertion because it may have been written as
                    // null.
                    return ProbeGuideData(
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<TipData>().createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ProbeGuideData?> {
                    return arrayOfNulls(size)
                }
            }

        fun fromProbeGuideData(data: ProbeGuideQuery.Data): ProbeGuideData {
            // A null probeGuide gives all defaults: an empty description and title, and a null
            // lottieFile and tip.
            val data = data.probeGuide ?: return ProbeGuideData()
            return ProbeGuideData(
                data.description ?: "",
                data.lottieFile,
                if (data.tip != null) {
                    // A tip whose detail or label is null still becomes a TipData, with empty
                    // strings in place of the missing values.
                    TipData(data.tip.detail ?: "", data.tip.label ?: "")
                } else {
                    null
                },
                data.title ?: ""
            )
        }
    }
}
