package app.landing

import app.host.MainHost

/**
 * The landing content's host actions (app.landing.RecipeDetailsLambda, kind 0), by role: 0 (the header's) shows the
 * fragment it is given through the host's navigation callback, tagged with its class name; 1 (a message tapped)
 * moves the host's message state past the message shown.
 */
class HostAction(@JvmField val host: MainHost, @JvmField val role: Int) : wd.c_2 {
    override fun invoke(value: Any?): Any? {
        when (role) {
            0 -> if (value is androidx.fragment.app.Fragment) host.onNavigate?.invoke(value, value.javaClass.name)
            else -> host.messageState.value = host.messageState.value + 1
        }
        return Unit
    }
}
