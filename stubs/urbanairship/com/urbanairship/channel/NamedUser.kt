// Stand-in for Urban Airship (push): the named user the device is tied to.
package com.urbanairship.channel

class NamedUser {
    @Volatile var id: String? = null
    @Volatile var updates = 0
        private set

    fun forceUpdate() {
        updates++
    }
}
