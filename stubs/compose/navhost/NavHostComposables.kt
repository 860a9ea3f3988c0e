// Stand-in for navigation-compose (a plain renderer): NavHost in compiled form (controller, start route, modifier,
// four transitions and the route, the graph builder, composer, changed, defaults). The builder gets a NavGraphScope
// whose composable(route, content) registers a screen; the start route's screen is shown.
package navhost

class NavGraphScope {
    val screens = LinkedHashMap<String, (Any?, Any?) -> Any?>()
    fun composable(route: String, content: (Any?, Any?) -> Any?) { screens[route] = content }
}

object NavHostComposables {
    @JvmStatic fun navHost(
        navController: Any?, startRoute: String, modifier: Any?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?,
        builder: (Any?) -> Unit, composer: Any?, changed: Int, defaults: Int,
    ) {
        val scope = NavGraphScope()
        builder(scope)
        scope.screens[startRoute]?.invoke(composer, 0)
    }
}
