/*
 * Five composable lambdas, each created once with the object, supply the menu's texts and the last
 * entry's icon. Each lambda reads its string resource only when it is composed, so the text
 * follows the current locale and configuration.
 */
package app.dashboard.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

/** The grill dashboard menu's entries (labels, and the last entry's icon) as composable content. */
object MenuContent {
    @JvmField val firstItem: @Composable () -> Unit = { Text(stringResource(R.string.settings)) }
    @JvmField val secondItem: @Composable () -> Unit = { Text(stringResource(R.string.help)) }
    @JvmField val thirdItem: @Composable () -> Unit = { Text(stringResource(R.string.dashboard_menu_support)) }
    @JvmField val lastItem: @Composable () -> Unit = { Text(stringResource(R.string.remove_grill)) }
    /**
     * The null content description gives the icon no accessibility label of its own.
     */
    @JvmField val lastItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }
}
