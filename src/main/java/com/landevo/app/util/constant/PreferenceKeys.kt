/*
 * Gathers the string keys under which flags and counters are stored, so that every read and write
 * uses the same name.
 */
package com.landevo.app.util.constant

/**
 * Shared preferences keys collected here for convenience
 */
object PreferenceKeys {
    const val RETRIEVE_PRODUCTS_FROM_STORE = "retrieve_products"
    const val LAST_APP_VERSION = "last_app_version"
    /**
     * The stored key text differs from the constant name, so the constant can be renamed freely,
     * but changing the string loses data saved under the old key.
     */
    const val WELCOME_SCREEN_SHOWN = "on_boarding_showed"
    /**
     * Unlike the other keys, this one is upper case, and it must stay exactly as written to keep
     * finding existing values.
     */
    const val TIMBERLINE_GET_STARTED_HAS_BEEN_VIEWED = "TIMBERLINE_GET_STARTED_HAS_BEEN_VIEWED"
    const val SKIP_NOTIFICATIONS_GRILL_CONTROL = "skip_notifications_grill_control"
    const val NOTIFICATIONS_SETTINGS_SHOWN = "notifications_settings_shown"
    const val QUESTIONNAIRE_REVALIDATE = "questionnaire_revalidate"
    const val COUNTER_PAIRING_ATTEMPTS = "counter_pairing_attempts"
    const val COUNTER_FAVORITE_RECIPES = "counter_favorite_recipes"
    const val RATE_DIALOG_SHOWN = "rate_dialog_shown"
    const val PAIRING_PROMPT_USER_RATING_DIALOG_SHOWN = "pairing_prompt_user_rating_dialog_shown"
}
