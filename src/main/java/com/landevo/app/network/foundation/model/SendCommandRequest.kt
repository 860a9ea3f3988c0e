/*
 * Wraps one optional command string, sent as JSON under the "command" key by Gson and passed
 * between Android components as a Parcelable whose only content is that string.
 */
package com.landevo.app.network.foundation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendCommandRequest(@SerializedName("command")var command:String?=null): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(command)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendCommandRequest> {
            override fun createFromParcel(parcel: Parcel): SendCommandRequest {
                // Reads the single string that writeToParcel wrote, so a null command stays null.
                return SendCommandRequest(parcel.readString())
            }

            override fun newArray(size: Int): Array<SendCommandRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
