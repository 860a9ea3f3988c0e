package app.dalvetro.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import ui.UiModifier

/** The restart of UserAvatar: it passes the flags it was made with, bit 0 set, and the defaults mask as it was. */
class UserAvatarScope(
    @JvmField val avatarUrl: String?,
    @JvmField val initialsSource: String,
    @JvmField val circular: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val size: Float,
    @JvmField val modifier: UiModifier?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        UserAvatar(avatarUrl, initialsSource, circular, onClick, size, modifier, composer as m_2, t_2.L(changed or 1), changed1)
        return Unit
    }
}
