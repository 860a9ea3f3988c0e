// Stand-in for Jetpack Compose animation (a plain renderer): AnimatedContentTransitionScope under the short
// name s_2. b() is the initial state, c() the target state; e and f slide content in and out of the container
// towards a direction given by its ordinal (Left 0, Right 1, Up 2, Down 3, Start 4, End 5); a null spec means the default one.
package u

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

interface s_2<S> {
    fun b(): S
    fun c(): S

    companion object {
        /** slideIntoContainer with its default arguments: [mask] is the defaults mask and is not read. */
        @JvmStatic
        fun e(scope: s_2<*>, towards: Int, animationSpec: FiniteAnimationSpec<IntOffset>?, mask: Int): EnterTransition =
            if (animationSpec == null) (scope as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.entries[towards])
            else (scope as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.entries[towards], animationSpec)

        /** slideOutOfContainer with its default arguments: [mask] is the defaults mask and is not read. */
        @JvmStatic
        fun f(scope: s_2<*>, towards: Int, animationSpec: FiniteAnimationSpec<IntOffset>?, mask: Int): ExitTransition =
            if (animationSpec == null) (scope as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.entries[towards])
            else (scope as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.entries[towards], animationSpec)
    }
}
