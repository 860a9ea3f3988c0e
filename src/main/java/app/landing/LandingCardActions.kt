package app.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import card.CardController

/** A card's click: a link (a Uri or its text) opens in the browser; anything else does nothing. */
class ContextClickHandler(private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val uri = when (item) {
            is Uri -> item
            is String -> if (item.startsWith("http")) Uri.parse(item) else null
            else -> null
        } ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** A card's dismiss: the card has nothing to close in the context, so nothing happens. */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** A card's action button: passed on to its controller. */
class ControllerAction(private val kind: Int, private val controller: CardController) : () -> Unit {
    override fun invoke() = controller.onAction()
}

/** The landing screens in compiled form: their arguments, the composer and the changed flags. */
@Suppress("UNCHECKED_CAST")
object ScreenComposables {
    /** A media item: its title, its link and its text. */
    @JvmStatic fun mediaScreen(title: String, uri: Uri, text: String, composer: Any?, changed: Int) = compose(composer) {
        Column {
            Text(title)
            Text(text)
            Text(uri.toString())
        }
    }

    /** A navigation entry's screen: its content. */
    @JvmStatic fun entryScreen(entry: navigation.NavigationEntry, style: Any?, content: (Any?, Any?) -> Any?, composer: Any?, changed: Int) {
        content(composer, 0)
    }

    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
