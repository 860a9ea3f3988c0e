/*
 * Models the cooktop accessory, which is always typed HOB and always connected, with a status and
 * a heat level that are each decoded by their own adapter.
 */
package db

import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.grill.control.model.adapter.JsonHobLevelAdapter
import com.landevo.app.grill.control.model.adapter.JsonHobStatusAdapter

/** Represents a hob accessory. */
class Hob(
    uuid: String,
    channel: String,
    @JsonAdapter(JsonHobStatusAdapter::class)
    @SerializedName("status") val status: HobStatus,
    @JsonAdapter(JsonHobLevelAdapter::class)
    @SerializedName("level") val level: HobLevel,
) : Accessory(uuid, channel, AccessoryType.HOB, true) {
    /**
     * Active when the status is ON, or when it is OFF or UNKNOWN but a level other than NONE or
     * UNKNOWN is set; for example, OFF with a set level counts as active, while COOLING_DOWN is
     * never active.
     */
    val isActive: Boolean
        get() = when(status) {
            HobStatus.ON -> true
            HobStatus.COOLING_DOWN -> false
            HobStatus.OFF, HobStatus.UNKNOWN ->
                when(level) {
                    HobLevel.NONE, HobLevel.UNKNOWN -> false
                    else -> true
                }
        }

    companion object {
        /** Compose's stability flags for Hob, which callers put into a changed mask. */
        const val DEFAULT_SIZE2 = 0
    }
}
