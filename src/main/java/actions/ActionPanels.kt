package actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.control.GrillActions

/** The dashboard's action panels in compiled form (the arguments, then the composer and changed flags). */
object ActionPanels {
    /**
     * The grill actions panel (visible, dismiss, select, confirm, the grill's actions): while visible, an entry that
     * confirms (onConfirm) and one that closes the panel (onDismiss).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun grillActionsPanel(
        visible: Boolean, onDismiss: Function0<*>?, onSelect: Function1<*, *>?, onConfirm: Function0<*>?,
        actions: GrillActions?, composer: Any?, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (visible) {
                Column {
                    Text(stringResource(com.landevo.app.R.string.done), Modifier.clickable { onConfirm?.invoke() })
                    Text(stringResource(com.landevo.app.R.string.close), Modifier.clickable { onDismiss?.invoke() })
                }
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
