/*
 * Null-tolerant string helpers for blank checks and first-letter capitalisation.
 */
package com.landevo.app.utils

object StringUtils {
    fun isEmpty(str: String?): Boolean {
        // Whitespace-only input counts as empty, so "  " returns true.
        return str == null || str.trim().isEmpty()
    }

    /**
     * For example, "abc" becomes "Abc", and null or "" becomes "".
     */
    fun capitalize(str: String?): String =
        if (str.isNullOrEmpty()) "" else str.substring(0, 1).uppercase() + str.substring(1)
}
