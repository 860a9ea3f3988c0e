// Stand-in for Jetpack Compose code that R8 outlined into helpers under the name app.search.ComposeHelpers (a plain
// renderer): spacedString is a Spacer of the given height (dp) under the modifier followed by stringResource(id);
// stringInGroup is stringResource(id) inside a replaceable group with the given key.
package app.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposeHelpers {
    @JvmStatic
    fun spacedString(modifier: Any?, height: Int, composer: Any?, id: Int, textComposer: Any?): String {
        var text = ""
        val block: @Composable () -> Unit = {
            Spacer((modifier as? Modifier ?: Modifier).height(height.dp))
            text = stringResource(id)
        }
        (block as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return text
    }

    @JvmStatic
    fun stringInGroup(composer: Any?, key: Int, id: Int, textComposer: Any?, force: Boolean): String {
        val c = composer as androidx.compose.runtime.r_2
        c.b0(key)
        var text = ""
        val block: @Composable () -> Unit = { text = stringResource(id) }
        (block as (Composer, Int) -> Unit).invoke(c, 0)
        c.p(false)
        return text
    }
}
