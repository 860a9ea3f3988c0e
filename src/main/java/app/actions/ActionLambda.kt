package app.actions

/**
 * An action by role. Role 4 hands the grill's id to the grill status card's action (its tap); role 6 is a sheet's
 * close button (the tag sheet of app.landing.RecipeDetailsLambda), running onClose.
 */
class ActionLambda(@JvmField val action: wd.c_2?, @JvmField val id: String, @JvmField val role: Int) : wd.a_2 {
    @JvmField var close: wd.a_2? = null

    constructor(role: Int, onClose: wd.a_2) : this(null, "", role) {
        close = onClose
    }

    override fun invoke(): Any? = when (role) {
        4 -> action!!.invoke(id)
        6 -> close!!.invoke()
        else -> throw IllegalStateException("ActionLambda role $role")
    }
}
