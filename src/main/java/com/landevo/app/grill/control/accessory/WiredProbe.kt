/*
 * A temperature probe with a current reading (get_temp) and a target (set_temp), plus cook
 * progress derived from the two.
 */
package com.landevo.app.grill.control.accessory

import com.google.gson.annotations.SerializedName

open class WiredProbe(
    uuid: String,
    channel: String,
    type: Type,
    connected: Boolean,
    @SerializedName("get_temp") val getTemp: Int,
    @SerializedName("set_temp") var setTemp: Int
): Accessory(
    uuid,
    channel,
    type,
    connected
) {

    val cookProgressPercentage: Float
        get() {
            // Guards against dividing by a zero target, which would give Infinity or NaN. For
            // example, 150 over 200 gives 0.75, and a target of 0 gives 0.
            return if (setTemp != 0) {
                val percent = getTemp.toFloat()/setTemp.toFloat()

                if (percent <= 100f) {
                    percent
                } else {
                    100f
                }
            } else {
                0f
            }
        }
}
