package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sectiondata.SectionItem
import sectionmodel.DetailModel
import sectionmodel.FooterModel

/** Landing sections in compiled form: their model, callbacks, the composer and the changed flags. */
@Suppress("UNCHECKED_CAST")
object SectionComposables {
    /** An item: its title (a click selects it) and its subtitle; More runs [onClick]. */
    @JvmStatic fun itemSection(item: SectionItem, onSelect: (Any?) -> Unit, onClick: () -> Unit, composer: Any?, changed: Int) = compose(composer) {
        Column {
            Text(item.title, Modifier.clickable { onSelect(item) })
            Text(item.subtitle)
            Text("More", Modifier.clickable { onClick() })
        }
    }

    /** A detail: its title and lines; a line click selects it, and [onChange] gets the detail and the line. */
    @JvmStatic fun detailSection(model: DetailModel, onSelect: (Any?) -> Unit, onChange: (Any?, Any?) -> Unit, composer: Any?, changed: Int) = compose(composer) {
        Column {
            Text(model.title)
            model.lines.forEach { line -> Text(line, Modifier.clickable { onSelect(line); onChange(model, line) }) }
        }
    }

    /** A footer: its text as a button. */
    @JvmStatic fun footerSection(model: FooterModel, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        Text(model.text, Modifier.clickable { onClick() })
    }

    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
