// Stand-in for Urban Airship (push): whether push is enabled.
package com.urbanairship.push

class PushManager {
    @Volatile var isPushEnabled: Boolean = false
    @Volatile var userNotificationsEnabled: Boolean = false
}
