package flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Feature switches, read from remote config: a flag is on when its key holds a true value there
 * (or in the XML defaults); a key that is not set at all reads as off.
 */
class FeatureFlagClient(private val remoteConfig: FirebaseRemoteConfig) {
    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)
}
