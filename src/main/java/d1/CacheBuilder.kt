package d1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The search screen's status icons (app.search.StateKeys) as composable lambdas (composer, changed), chosen by
 * role: 20 the clear icon of the search field's icon button, 21 the retry icon, 22 the offline (warning) icon.
 */
class CacheBuilder(private val role: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (role) {
            20 -> { { Icon(Icons.Default.Close, contentDescription = "Clear") } }
            21 -> { { Icon(Icons.Default.Refresh, contentDescription = "Retry") } }
            else -> { { Icon(Icons.Default.Warning, contentDescription = "Offline") } }
        }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
