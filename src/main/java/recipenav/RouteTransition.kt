package recipenav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The recipe graph's route transitions, picked by [kind] as the routes register them: a route's
 * enter slides in from the end towards the start, its exit slides out towards the start, its pop
 * enter slides back in towards the end and its pop exit slides out towards the end (300 ms each).
 */
class RouteTransition(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (kind) {
            1, 5, 8, 11, 17, 23 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(300))
            0, 2, 6, 12, 16, 18, 24 -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(300))
            3, 7, 10, 13, 19, 21, 25 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(300))
            else -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(300))
        }
    }
}
