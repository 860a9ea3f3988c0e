package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2

/**
 * The restart of ActionRow(name, content, onClick) by role (1, the only one): it passes the flags it was made
 * with, bit 0 set, and the defaults mask as it was.
 */
class ActionRowLambda(
    @JvmField val name: String,
    @JvmField val content: ((Composer, Int) -> Any?)?,
    @JvmField val onClick: (() -> Unit)?,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val role: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        ActionRow(name, content, onClick, composer as Composer, t_2.L(changed or 1), defaultFlags)
        return Unit
    }
}
