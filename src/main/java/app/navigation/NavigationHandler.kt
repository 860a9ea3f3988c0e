package app.navigation

/** Takes the landing screen to a route (its bottom bar's items). */
fun interface NavigationHandler {
    fun navigate(route: String)
}
