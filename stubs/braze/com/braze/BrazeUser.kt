// Stand-in for Braze (customer messaging): a user profile that keeps the attributes it is given.
package com.braze

/**
 * Each setter only stores its value in attributes and returns true, unlike the Braze user, which
 * checks input such as an email's format, returns false on a rejected value and queues accepted
 * ones for the server; subscription-group calls here return whether the set changed.
 */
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

    fun setFirstName(firstName: String?): Boolean {
        attributes["first_name"] = firstName
        return true
    }

    fun setLastName(lastName: String?): Boolean {
        attributes["last_name"] = lastName
        return true
    }

    fun setGender(gender: com.braze.enums.Gender): Boolean {
        attributes["gender"] = gender.value
        return true
    }

    fun setCountry(country: String?): Boolean {
        attributes["country"] = country
        return true
    }

    fun setLanguage(language: String?): Boolean {
        attributes["language"] = language
        return true
    }

    fun setHomeCity(homeCity: String?): Boolean {
        attributes["home_city"] = homeCity
        return true
    }

    fun setPhoneNumber(phoneNumber: String?): Boolean {
        attributes["phone"] = phoneNumber
        return true
    }

    fun setEmailNotificationSubscriptionType(type: String?): Boolean {
        attributes["email_subscribe"] = type
        return true
    }

    fun setPushNotificationSubscriptionType(type: String?): Boolean {
        attributes["push_subscribe"] = type
        return true
    }

    fun setDateOfBirth(year: Int, month: com.braze.enums.Month, day: Int): Boolean {
        attributes["dob"] = String.format("%04d-%02d-%02d", year, month.ordinal + 1, day)
        return true
    }

    fun setLocationCustomAttribute(key: String, latitude: Double, longitude: Double): Boolean {
        attributes[key] = listOf(latitude, longitude)
        return true
    }

    /** Subscription groups the user is in, kept under "subscription_groups". */
    fun addToSubscriptionGroup(groupId: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val groups = attributes.getOrPut("subscription_groups") { LinkedHashSet<String>() } as MutableSet<String>
        return groups.add(groupId)
    }

    fun removeFromSubscriptionGroup(groupId: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val groups = attributes["subscription_groups"] as MutableSet<String>? ?: return false
        return groups.remove(groupId)
    }

    companion object {
        /** The log message of a gender that could not be set (short name r). */
        @JvmStatic
        fun r(gender: com.braze.enums.Gender): String = "Failed to set gender to: $gender"
    }
}
