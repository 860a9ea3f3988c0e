package cooks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import app.ui.common.ProfileTitleText

/** The restart of ProfileTitleText(title, subtitle, kicker): it passes the flags it was made with, bit 0 set. */
class ProfileTitleLambda2(
    @JvmField val title: String?,
    @JvmField val changed: Int,
    @JvmField val subtitle: String?,
    @JvmField val kicker: String?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        ProfileTitleText(title, subtitle, kicker, composer as Composer, t_2.L(changed or 1))
        return Unit
    }
}
