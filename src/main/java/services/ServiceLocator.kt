package services

import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.landevo.app.burger.pandora.ImageSizePreset
import flags.FeatureFlagClient

/**
 * Hands the composables the app-wide services they need without passing them down.
 */
object ServiceLocator {
    private val featureFlagClient by lazy { FeatureFlagClient(FirebaseRemoteConfig.getInstance()) }

    @JvmStatic
    fun featureFlags(): FeatureFlagClient = featureFlagClient

    /**
     * The image at uri as the content server delivers it at the preset's size: the w and h query
     * parameters ask for that width and height. A null uri stays null.
     */
    @JvmStatic
    fun resized(uri: Uri?, preset: ImageSizePreset): Uri? = uri?.buildUpon()
        ?.appendQueryParameter("w", preset.width.toString())
        ?.appendQueryParameter("h", preset.height.toString())
        ?.build()
}
