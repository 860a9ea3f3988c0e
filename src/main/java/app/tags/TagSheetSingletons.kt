package app.tags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The tag sheet's fixed composable lambdas: the close button's icon. */
object TagSheetSingletons {
    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
