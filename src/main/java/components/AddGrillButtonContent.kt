package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.markdown.AppColors
import com.landevo.app.R

/**
 * Card contents by role, called with the card's column scope, the composer and the changed flags. Role 1 is
 * app.dalvetro.ui.AddGrillButton's content: an add icon and the "Add a grill" label, centred (the card itself
 * takes the click, so onClick is only captured).
 */
class AddGrillButtonContent(@JvmField val role: Int, @JvmField val onClick: () -> Unit) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = AppColors.textPrimary)
                Text(stringResource(R.string.grill_add_button), color = AppColors.textPrimary, fontSize = 16.sp)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
