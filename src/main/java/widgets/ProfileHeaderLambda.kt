package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import app.ui.common.ProfileHeaderCard

/** The restart of ProfileHeaderCard(icon, name, description, onClick): it passes the flags it was made with, bit 0 set. */
class ProfileHeaderLambda(
    @JvmField val icon: n0.d_2?,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val onClick: (() -> Unit)?,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        ProfileHeaderCard(icon, name, description, onClick, composer as Composer, t_2.L(changed or 1))
        return Unit
    }
}
