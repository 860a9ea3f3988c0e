// Stand-in for navigation-compose (a plain renderer): NavHost in compiled form (controller, start route, modifier,
// four transitions and the route, the graph builder, composer, changed, defaults): the NavHost of
// androidx.navigation.compose over the controller, the builder building its graph (a NavGraphBuilder).
package navhost

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object NavHostComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun navHost(
        navController: Any?, startRoute: String, modifier: Any?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?,
        builder: (Any?) -> Unit, composer: Any?, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = { NavHost(navController as NavHostController, startRoute, builder = builder as NavGraphBuilder.() -> Unit) }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
