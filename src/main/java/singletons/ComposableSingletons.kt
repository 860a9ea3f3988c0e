package singletons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.markdown.AppColors
import composables.ComposableFunction
import com.landevo.app.R

/** The pairing screens' fixed composable lambdas, made once. */
object ComposableSingletons {
    /** The status row's settings button face: the settings icon. */
    @JvmField
    val iconContent: ComposableFunction = ComposableFunction(
        @Composable {
            Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.grill_control_menu_item_settings), tint = AppColors.iconTint)
        } as Any,
        false,
        -1469118094
    )
}
