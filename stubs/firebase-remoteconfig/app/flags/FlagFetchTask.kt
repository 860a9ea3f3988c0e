// Stand-in for Firebase Remote Config: the task that applies fetch settings, under its short name.
package app.flags

import app.settings.RemoteConfigSettingsBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

class FlagFetchTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val config: FirebaseRemoteConfig,
    private val settings: RemoteConfigSettingsBuilder
) : Callable<Void?> {
    override fun call(): Void? {
        config.minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds
        return null
    }
}
