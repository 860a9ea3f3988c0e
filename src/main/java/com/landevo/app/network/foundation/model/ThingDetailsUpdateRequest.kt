/*
 * Carries an optional friendlyName for a thing-details update, named "friendlyName" in JSON and
 * parcelled as one string; ThingUpdateRequest writes and reads it inline through writeToParcel and
 * CREATOR.
 */
package com.landevo.app.network.foundation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThingDetailsUpdateRequest(
    @SerializedName("friendlyName")var friendlyName:String?=null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only one value is written, and it must stay in step with createFromParcel, because an
        // embedding parcel carries on straight after it.
        dest.writeString(friendlyName)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThingDetailsUpdateRequest> {
            override fun createFromParcel(parcel: Parcel): ThingDetailsUpdateRequest {
                return ThingDetailsUpdateRequest(parcel.readString())
            }

            override fun newArray(size: Int): Array<ThingDetailsUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
