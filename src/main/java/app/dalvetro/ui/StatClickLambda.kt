package app.dalvetro.ui

import com.landevo.app.network.graphql.model.User

/**
 * The click of one of UserStats' counts (role 0 followers, 1 following): it runs the count's click action. The
 * user is captured with it, so the handler is made again for another user.
 */
class StatClickLambda(
    @JvmField val user: User,
    @JvmField val onClick: () -> Unit,
    @JvmField val role: Int,
) : () -> Unit {
    override fun invoke() = onClick()
}
