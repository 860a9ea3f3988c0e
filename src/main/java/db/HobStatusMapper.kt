/*
 * Converts a GraphQL grill state into a HobStatus; any state other than off, cooling or unknown is
 * treated as ON.
 */
package db

import app.graphql.schema.GrillState2

class HobStatusMapper {
    fun from(value: GrillState2): HobStatus {
        return when (value) {
            GrillState2.GRILL_STATE_OFF -> HobStatus.OFF
            GrillState2.GRILL_STATE_COOLING -> HobStatus.COOLING_DOWN
            GrillState2.GRILL_STATE_UNKNOWN -> HobStatus.UNKNOWN
            else -> HobStatus.ON
        }
    }
}
