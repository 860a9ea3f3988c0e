package app.dashboard.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

/** A menu entry that opens its link text (a web address) in the browser and closes the menu. */
class TextAction(
    @JvmField val text: String,
    @JvmField val context: Context,
    @JvmField val expanded: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(text))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
