// Stand-in for Braze (customer messaging): a user profile that keeps the attributes it is given.
package com.braze

class BrazeUser(val userId: String) {
    @JvmField val attributes: MutableMap<String, Any?> = LinkedHashMap()

    fun setEmail(email: String?): Boolean {
        attributes["email"] = email
        return true
    }

    fun setCustomUserAttribute(key: String, value: Any?): Boolean {
        attributes[key] = value
        return true
    }

    companion object {
        /** The log message of a gender that could not be set (short name r). */
        @JvmStatic
        fun r(gender: com.braze.enums.Gender): String = "Failed to set gender to: $gender"
    }
}
