// Stand-in for an R8 outline of Jetpack Compose code under the made-up name app.spacing.SpacerOutlines: spacerThenString
// is Spacer(modifier.height(height)) followed by stringResource(id), the string returned.
package app.spacing

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerOutlines {
    @JvmStatic
    fun spacerThenString(modifier: Any?, height: Float, composer: Any?, id: Int, stringComposer: Any?): String {
        androidx.compose.foundation.layout.b_2.g(composer, (modifier as? Modifier ?: Modifier).height(height.dp))
        return androidx.compose.ui.res.StringRes.get(id, stringComposer)
    }
}
