// Stand-in for Firebase Remote Config: fetch settings.
package com.google.firebase.remoteconfig

/**
 * A negative interval is accepted here, unlike Firebase's builder, which throws.
 */
class FirebaseRemoteConfigSettings(@JvmField val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
