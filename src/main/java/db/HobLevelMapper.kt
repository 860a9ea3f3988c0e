/*
 * Maps a numeric code to the HobLevel with the same code, falling back to UNKNOWN for null or
 * unmatched values.
 */
package db

class HobLevelMapper {
    fun from(integer: Int?): HobLevel {
        var hobState = HobLevel.UNKNOWN

        for (state in HobLevel.entries) {
            if (integer != null && state.code == integer) {
                hobState = state
                break
            }
        }

        return hobState
    }
}
