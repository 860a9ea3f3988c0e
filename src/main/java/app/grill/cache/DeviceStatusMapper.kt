/*
 * Maps a nullable Language2 value to the GrillStatus2 entry of the same name, falling back to
 * UNKNOWN when null or unmatched.
 */
package app.grill.cache

import app.graphql.schema.Language2
import com.landevo.app.grill.model.GrillStatus as GrillStatus2

class DeviceStatusMapper {

    fun fromDeviceStatus(status: Language2?): GrillStatus2 {
        return status?.let { deviceStatus ->
            runCatching { GrillStatus2.valueOf(deviceStatus.name) }
                .getOrDefault(GrillStatus2.UNKNOWN)
        } ?: GrillStatus2.UNKNOWN
    }

}
