// Stand-in for Firebase Remote Config: the settings builder under its short name.
package app.settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var minimumFetchIntervalSeconds: Long = 12 * 3600L

    fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalSeconds)
}
