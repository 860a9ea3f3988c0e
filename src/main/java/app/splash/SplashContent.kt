/*
 * Builds the splash screen's Compose content as a two-argument callback, with kind choosing the
 * role. Kind 1 is the outer content: it wraps a kind-0 lambda in the app theme. Kind 0 draws
 * SplashScreenContent with the activity's status text, its loading state and a remembered finish
 * callback. Any other kind takes a sku and a name, opens DigitalAssemblyActivity with them and
 * finishes the splash. In the composable kinds, p1 is the composer and p2 the change flags.
 */
package app.splash

import android.content.Intent
import androidx.compose.foundation.layout.B0_2
import androidx.compose.runtime.ComposerImpl
import app.compose.LambdaFactory
import app.splash.ui.SplashScreenContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.welnevia.DigitalAssemblyActivity

class SplashContent(
    private val activity: com.landevo.app.splash.SplashScreenActivity,
    private val kind: kotlin.Int
) : (Any?, Any?) -> kotlin.Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val flags = p2 as Int
                val composer = p1 as ComposerImpl
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to the
                // composer check. For example, flags 2 passes 0 and false.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val activityChanged = composer.h(activity)
                    var onFinished = composer.P()
                    // Reuses the remembered callback unless the activity changed
                    if (activityChanged || onFinished === androidx.compose.runtime.l.a) {
                        // The callback is a SplashActions of kind 0 bound to the current activity.
                        onFinished = SplashActions(activity, 0)
                        composer.m0(onFinished)
                    }
                    val finished = onFinished as () -> Unit
                    val content: @Composable () -> Unit = {
                        SplashScreenContent(activity.statusText, finished, activity.loadingState.value, B0_2.c)
                    }
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.V()
                }
            }
            1 -> {
                val flags = p2 as Int
                val composer = p1 as ComposerImpl
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // The body created here is kind 0 of this class, so the themed content is the
                    // splash screen drawn by that branch.
                    val body = LambdaFactory.create(-1515746050, SplashContent(activity, 0), composer)
                    val themed: @Composable () -> Unit = { GarrerixTheme(body as @Composable () -> Unit) }
                    (themed as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.V()
                }
            }
            else -> {
                // Here p1 and p2 must both be Strings, the sku and the name; other types make the
                // casts throw.
                val skuValue = p1 as String
                val nameValue = p2 as String
                val extras_ = Intent(activity, DigitalAssemblyActivity::class.java)
                extras_.putExtra("EXTRA_WELNEVIA_SKU", skuValue)
                extras_.putExtra("EXTRA_WELNEVIA_NAME", nameValue)
                activity.startActivity(extras_)
                // finish() closes the splash once the assembly screen has been started.
                activity.finish()
            }
        }
    }
}
