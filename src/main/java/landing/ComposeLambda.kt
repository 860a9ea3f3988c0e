package landing

import android.net.Uri
import androidx.compose.runtime.m_2
import androidx.compose.runtime.updateChangedFlags
import app.ui.content.TitledMessage
import app.ui.content.UserGreeting
import app.ui.content.VerticalListEntry
import com.landevo.app.view.vertical_list.VerticalListItem
import functions.Action
import ui.ModifierCompanion
import ui.UiModifier

/**
 * Restart lambda of learn sections with two values and a modifier: kind 1 recomposes a
 * TitledMessage (title, message), kind 2 a UserGreeting (avatar uri, click), kind 3 a
 * VerticalListEntry (item, click), with the changed flags marked as forced.
 */
class ComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val modifier: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            1 -> TitledMessage(first as String, second as String, modifier as ModifierCompanion?, composer as m_2, flags)
            2 -> UserGreeting(first as Uri?, second as Action, modifier as UiModifier?, composer as m_2, flags)
            3 -> VerticalListEntry(first as VerticalListItem?, second as Action?, modifier as ModifierCompanion?, composer as m_2, flags)
        }
        return Unit
    }
}
