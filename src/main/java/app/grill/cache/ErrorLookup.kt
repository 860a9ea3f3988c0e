/*
 * Resolves grill errors to ErrorCode entries, matching alert ids against alertId and set bit
 * positions against bitShift, whether they come from single values, push notifications or bit
 * masks.
 */
package app.grill.cache

import com.landevo.app.grill.model.GrillErrors as ErrorCode

class ErrorLookup {

    fun getErrorFromGrill(err: Long): ErrorCode? {
        // Only a value with exactly one bit set maps to a single error
        return if (err > 0 && err and (err-1) == 0L) {
            // For example, err 8 is binary 1000, so bitPos is 3.
            val bitPos = java.lang.Long.numberOfTrailingZeros(err)
            ErrorCode.entries.firstOrNull { it.bitShift == bitPos }
        } else {
            null
        }
    }

    fun getErrorById(code: Int?, err: Long?): ErrorCode? {
        // A matching alert id wins; an unmatched or null id falls through to err.
        return code?.let { gerrcode ->
            ErrorCode.entries.firstOrNull { it.alertId == gerrcode }
        } ?: run {
            err?.let { geterror ->
                getErrorFromGrill(geterror)
            } ?: run {
                // Reached when err is null or not a single bit; only these listed ids map to an
                // error here.
                if (code == 45 || code == 48 || code == 51 || code == 54 || code == 57) {
                    ErrorCode.PROBE_FALLOUT
                } else if (code == 46 || code == 49 || code == 52 || code == 55 || code == 58) {
                    ErrorCode.PROBE_BAD
                } else null
            }
        }
    }

    fun getErrorFromPushNotification(fortKnoxBit: Int): ErrorCode? {
        return ErrorCode.entries.firstOrNull { it.bitShift == fortKnoxBit }
    }

    fun getErrorsFromBitsList(bitsList: Long): List<ErrorCode> {
        // Zero or negative masks give an empty list.
        return if (bitsList > 0) {
            // For example, mask 5 selects the entries with bitShift 0 and 2.
            ErrorCode.entries.mapNotNull { error ->
                if ((bitsList shr error.bitShift) and 1L == 1L) error else null
            }
        } else {
            emptyList()
        }
    }

}
