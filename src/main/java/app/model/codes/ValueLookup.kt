/*
 * Maps an integer to the first CodedValue entry with that code, or UNKNOWN if none matches.
 */
package app.model.codes

import db.HobStatus as CodedValue

object ValueLookup {

    fun from(value: Int): CodedValue {
        for (type in CodedValue.entries) {
            if (type.code == value) return type
        }
        return CodedValue.UNKNOWN
    }
}
