package app.tags

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.markdown.AppColors

/** A tag row's label in the tag sheet (role 1): the tag, in the accent colour when it is the selected one. */
class TagLabelLambda(@JvmField val tag: String, @JvmField val role: Int, @JvmField val selectedTag: String) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(tag, color = if (tag == selectedTag) AppColors.accent else Color.White)
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
