// Stand-in for Braze's in-app message user JavaScript interface: the bodies of its user calls under
// their short names, each run on the current user and returning the setter's result. The one-string
// setters follow the interface's declaration order: first name (D), last name (u), email (x), gender
// (k), country (r), language (z), home city (G), email subscription (c), push subscription (B) and
// phone number (n); j sets the date of birth and l a location attribute.
package com.braze.ui

import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.enums.Month

open class UserJavascriptInterfaceBase {
    companion object {
        @JvmStatic fun D(value: String?, user: BrazeUser): Boolean = user.setFirstName(value)
        @JvmStatic fun u(value: String?, user: BrazeUser): Boolean = user.setLastName(value)
        @JvmStatic fun x(value: String?, user: BrazeUser): Boolean = user.setEmail(value)

        /** A gender given by its letter or name; an unknown one is not set. */
        @JvmStatic fun k(value: String?, user: BrazeUser): Boolean {
            val gender = Gender.entries.firstOrNull { it.value == value || it.name.equals(value, true) } ?: return false
            return user.setGender(gender)
        }

        @JvmStatic fun r(value: String?, user: BrazeUser): Boolean = user.setCountry(value)
        @JvmStatic fun z(value: String?, user: BrazeUser): Boolean = user.setLanguage(value)
        @JvmStatic fun G(value: String?, user: BrazeUser): Boolean = user.setHomeCity(value)
        @JvmStatic fun c(value: String?, user: BrazeUser): Boolean = user.setEmailNotificationSubscriptionType(value)
        @JvmStatic fun B(value: String?, user: BrazeUser): Boolean = user.setPushNotificationSubscriptionType(value)
        @JvmStatic fun n(value: String?, user: BrazeUser): Boolean = user.setPhoneNumber(value)

        /** A missing year, month or day sets nothing. */
        @JvmStatic fun j(year: Int?, month: Month?, day: Int?, user: BrazeUser): Boolean {
            if (year == null || month == null || day == null) return false
            return user.setDateOfBirth(year, month, day)
        }

        /** A missing key or coordinate sets nothing. */
        @JvmStatic fun l(key: String?, latitude: Double?, longitude: Double?, user: BrazeUser): Boolean {
            if (key == null || latitude == null || longitude == null) return false
            return user.setLocationCustomAttribute(key, latitude, longitude)
        }
    }
}
