package app.actions

/** An action by role. Role 4 hands the grill's id to the grill status card's action (its tap). */
class ActionLambda(@JvmField val action: wd.c_2, @JvmField val id: String, @JvmField val role: Int) : wd.a_2 {
    override fun invoke(): Any? = when (role) {
        4 -> action.invoke(id)
        else -> throw IllegalStateException("ActionLambda role $role")
    }
}
