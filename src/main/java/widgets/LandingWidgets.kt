package widgets

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landevo.app.view.carousel.ContentCarouselItem

/** A carousel card in compiled form: its item's text; a click opens it. */
@Suppress("UNCHECKED_CAST")
object CarouselComposables {
    @JvmStatic fun carouselCard(item: ContentCarouselItem, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) {
        val content: @Composable () -> Unit = { Text(item.toString(), Modifier.clickable { onClick() }) }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}

/** A selector: its choices and the chosen one. */
data class SelectorState(val options: List<String> = emptyList(), val selected: String? = null)

/** An AndroidView's update: the view, a TextView, shows [text]. */
class TextSetter(private val text: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) { (view as? TextView)?.text = text }
}
