package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import carddata.CardContent

/**
 * The app's message card in compiled form (modifier, click handler, three actions, content, then
 * the composer and changed flags): the title and text, tapping them hands the content to onClick;
 * a button per action label (primary, secondary) and a close entry (onClose).
 */
object CardViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(
        modifier: Any?, onClick: Function1<*, *>?, onPrimary: Function0<*>?, onSecondary: Function0<*>?, onClose: Function0<*>?,
        content: CardContent?, composer: Any?, changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            Column(modifier as? Modifier ?: Modifier) {
                if (content != null) {
                    Column(Modifier.clickable { (onClick as ((Any?) -> Any?)?)?.invoke(content) }) {
                        Text(content.title)
                        if (content.text != null) Text(content.text)
                    }
                    Row {
                        if (content.primaryLabel != null) Text(content.primaryLabel, Modifier.clickable { onPrimary?.invoke() })
                        if (content.secondaryLabel != null) Text(content.secondaryLabel, Modifier.clickable { onSecondary?.invoke() })
                    }
                }
                if (onClose != null) Text("Close", Modifier.clickable { onClose.invoke() })
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
