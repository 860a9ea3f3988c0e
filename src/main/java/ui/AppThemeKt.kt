package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.landevo.app.compose.GarrerixTheme

/**
 * The app's Compose theme in compiled form: AppTheme(darkTheme, dynamicColor, colors, content, composer, changed,
 * defaults). The app has one scheme (GarrerixTheme's), whatever the flags, so the content runs inside it.
 */
object AppThemeKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, colors: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            GarrerixTheme {
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 6)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
