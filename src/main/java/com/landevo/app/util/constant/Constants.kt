/*
 * Holds app-wide constant values: a dropdown width, a format pattern for asset URLs, legal and
 * privacy page links, a user-agent string and an author group name.
 */
package com.landevo.app.util.constant

import android.os.Build

object Constants {

    const val DROPDOWN_OPTIONS_MENU_COMMON_WIDTH = 700

    const val ASSET_URL_PATTERN = "https://%s/i/%s/%s"

    const val APP_TERMS_URL = "https://www.company.example/terms-and-conditions"
    const val APP_PRIVACY_MANAGER_URL = "https://preferences.company.example/privacy"

    /**
     * This is a val rather than a const because it reads the SDK level and device model at
     * runtime.
     */
    val USER_AGENT =
        "Platform: Android, OS Version: ${Build.VERSION.SDK_INT}, App Version: 3.6.2, Device Model: ${Build.MODEL}"

    const val GROUP_NAME_AUTHORS = "Author"
}
