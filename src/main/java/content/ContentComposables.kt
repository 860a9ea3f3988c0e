package content

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landevo.app.view.vertical_list.VerticalListItem

/** The landing content parts in compiled form: their arguments, modifier, the composer and the changed flags. */
@Suppress("UNCHECKED_CAST")
object ContentComposables {
    /** A title over its subtitle. */
    @JvmStatic fun titledText(title: String, subtitle: String, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        Column {
            Text(title)
            Text(subtitle)
        }
    }

    /** A video's preview; a click plays it. */
    @JvmStatic fun videoPreview(uri: Uri?, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        Text("Play video", Modifier.clickable { onClick() })
    }

    /** One row of a vertical list: its item's text; a click opens it. */
    @JvmStatic fun verticalListRow(item: VerticalListItem, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        Text(item.toString(), Modifier.clickable { onClick() })
    }

    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
