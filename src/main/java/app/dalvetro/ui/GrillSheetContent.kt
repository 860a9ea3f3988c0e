package app.dalvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import functions.Action

/**
 * The body of AddGrillPrompt (a composable lambda taking the composer and changed flags): one item per grill, drawn
 * by content with the grill's index, then an "add grill" button. grillLimit (the landing view model's count of active
 * grill players) is not read.
 */
class GrillSheetContent(
    private val grillCount: Int,
    private val onAddGrillClick: Action,
    private val grillLimit: Int,
    private val content: n0.d_2?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Column {
                for (index in 0 until grillCount) {
                    content?.invoke(index, androidx.compose.runtime.currentComposer, 0)
                }
                TextButton(onClick = { onAddGrillClick.invoke() }) {
                    Text(stringResource(com.landevo.app.R.string.grill_selection_add))
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
