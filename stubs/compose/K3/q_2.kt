// Stand-in for AndroidX Navigation's NavController under its made-up name q_2 (served
// NavHostController underneath): g navigates to a route, f navigates with options, h pops the back stack,
// b is the back stack entry of a route (and, as a field, the back stack, whose g() is the current entry).
package K3

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

open class q_2(context: Context) : NavHostController(context) {
    /** popBackStack() */
    fun h(): Boolean = popBackStack()

    /** navigate(route, builder): builder is applied to the NavOptionsBuilder. */
    @Suppress("UNCHECKED_CAST")
    fun f(route: String, builder: Function1<*, *>) {
        navigate(route) { (builder as Function1<NavOptionsBuilder, Any?>).invoke(this) }
    }

    /** getBackStackEntry(route), the entry as j_2; throws IllegalArgumentException when the route is not on the back stack. */
    fun b(route: String): j_2 = j_2(getBackStackEntry(route))

    /** The controller's back stack: g() is its current entry, as j_2 (null when the stack is empty). */
    @JvmField val b: BackStack = BackStack(this)

    class BackStack(private val controller: NavHostController) {
        fun g(): j_2? = controller.currentBackStackEntry?.let { j_2(it) }
    }

    companion object {
        /** navigate(route) with default options */
        @JvmStatic
        fun g(navController: q_2, route: String) {
            navController.navigate(route)
        }
    }
}
