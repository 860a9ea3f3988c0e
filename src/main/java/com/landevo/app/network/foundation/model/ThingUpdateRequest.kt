/*
 * Wraps an optional ThingDetailsUpdateRequest under the "details" JSON key and parcels it as an
 * int flag followed, when present, by the nested request's own fields.
 */
package com.landevo.app.network.foundation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThingUpdateRequest(
    @SerializedName("details")var details:ThingDetailsUpdateRequest?=null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether details follow
        if(details==null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Writes the nested fields inline rather than as a Parcelable with a class name, so
            // the reader must call the matching CREATOR directly.
            details?.writeToParcel(dest, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThingUpdateRequest> {
            override fun createFromParcel(parcel: Parcel): ThingUpdateRequest {
                return ThingUpdateRequest(
                    parcel.readInt().let {
                        // Any non-zero flag counts as present; for example, 1 followed by
                        // "Kitchen" yields details with friendlyName "Kitchen".
                        if(it==0){null}else ThingDetailsUpdateRequest.CREATOR.createFromParcel(parcel)
                    })
            }

            override fun newArray(size: Int): Array<ThingUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
