package home

import com.landevo.app.network.graphql.model.User
import functions.Function1

/**
 * A one-argument callback that hands what it is given on to [target]; role 8 is the profile's
 * followers carousel, whose tapped author's id goes to the screen's select callback.
 */
class BackCallback(private val role: Int, private val target: Function1) : Function1 {
    override fun invoke(p1: Any?): Any? = target.invoke(if (role == 8) (p1 as User).id else p1)
}
