// Stand-in for Braze's DeviceKey: the device fields Braze reports, each under its key.
package com.braze.enums

enum class DeviceKey(val key: String) {
    ANDROID_VERSION("android_version"), CARRIER("carrier"), BRAND("brand"), MODEL("model"), RESOLUTION("resolution"),
    LOCALE("locale"), TIMEZONE("time_zone"), NOTIFICATIONS_ENABLED("remote_notification_enabled")
}
