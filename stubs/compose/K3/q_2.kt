// Stand-in for AndroidX Navigation's NavController under its made-up name q_2 (served
// NavHostController underneath): g navigates to a route.
package K3

import android.content.Context
import androidx.navigation.NavHostController

open class q_2(context: Context) : NavHostController(context) {
    companion object {
        /** navigate(route) with default options */
        @JvmStatic
        fun g(navController: q_2, route: String) {
            navController.navigate(route)
        }
    }
}
