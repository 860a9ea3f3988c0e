package components

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.dalvetro.ui.UserStats
import com.landevo.app.network.graphql.model.User
import ui.EmptyModifier

/** The restart of UserStats: it passes the flags it was made with, bit 0 set, and the defaults mask as it was. */
class UserStatsScope(
    @JvmField val user: User,
    @JvmField val followers: Int,
    @JvmField val modifier: EmptyModifier?,
    @JvmField val onFollowersClick: () -> Unit,
    @JvmField val onFollowingClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        UserStats(user, followers, modifier, onFollowersClick, onFollowingClick, composer as m_2, t_2.L(changed or 1), changed1)
        return Unit
    }
}
