package app.landing

import app.navigation.NavigationHandler

/** A bottom-bar item's click (app.landing.RecipeDetailsLambda, kind 1): navigates to the item's route. */
class NavigationItemClick(
    @JvmField val scope: kotlinx.coroutines.CoroutineScope, @JvmField val handler: NavigationHandler, @JvmField val state: LandingState,
    @JvmField val item: NavigationItem, @JvmField val role: Int,
) : wd.a_2 {
    override fun invoke(): Any? {
        handler.navigate(item.route)
        return Unit
    }
}
