/*
 * Holds the constant string keys that name each settings preference, all sharing one prefix.
 */
package com.landevo.app.profile.settings.preference

/**
 * Each const val is inlined where it is used, so changing a value takes effect only once callers
 * recompile.
 */
object InSecurePreferenceKey {
    const val PREFERENCE_USER_EMAIL = "com.landevo.app.email"
    const val PREFERENCE_USER_PASSWORD = "com.landevo.app.password"
    const val PREFERENCE_USER_NOTIFICATIONS_PUSH = "com.landevo.app.push_notification"
    const val PREFERENCE_USER_LOG_OUT = "com.landevo.app.log_out"
    /**
     * Lookups match on this string, which ends in recipe_units, not on the constant's name.
     */
    const val PREFERENCE_SYSTEM_OF_MEASURE = "com.landevo.app.recipe_units"
    const val PREFERENCE_APP_PRIVACY_MANAGER = "com.landevo.app.privacy_manager"
    const val PREFERENCE_APP_TERMS = "com.landevo.app.terms"
    const val PREFERENCE_APP_PRIVACY_POLICY = "com.landevo.app.privacy_policy"
    const val PREFERENCE_VERSION = "com.landevo.app.version"
    const val PREFERENCE_LICENSE = "com.landevo.app.license"
}
