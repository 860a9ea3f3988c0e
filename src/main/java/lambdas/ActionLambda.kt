package lambdas

/**
 * A small provider lambda by role. Role 10 gives the Int it holds: app.grill.ui's grill player pager reads its
 * page count through it (rebuilt when the count changes).
 */
class ActionLambda(@JvmField val value: Int, @JvmField val role: Int) : wd.a_2 {
    override fun invoke(): Any? = when (role) {
        10 -> value
        else -> throw IllegalStateException("ActionLambda role $role")
    }
}
