package app.learn

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

import app.grill.cache.GrillCache

/** Slides a destination in towards the end. */
internal val slideInTowardsEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(300))
}

/** Selects the grill with the given id. */
internal val openGrill: (String) -> Unit = { grillId ->
    GrillCache.selectGrill(grillId)
}

/** Fades out when going to a search route, else slides out towards the start. */
internal val exitTowardsStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    val route = targetState.destination.route
    if (route != null && route.startsWith("search/")) {
        // Only routes starting with "search/" fade. A destination with a null route takes the
        // slide branch.
        fadeOut()
    } else {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(300))
    }
}

/** Fades in when coming from a search route, else slides in towards the end. */
internal val enterTowardsEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    val route = initialState.destination.route
    if (route != null && route.startsWith("search/")) {
        // This fade has no explicit spec, so it runs on the library default rather than the 300 ms
        // tween.
        fadeIn()
    } else {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(300))
    }
}

/** Fades out when popping to a search route, else slides out towards the end. */
internal val popExitTowardsEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    val route = targetState.destination.route
    if (route != null && route.startsWith("search/")) {
        fadeOut()
    } else {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(300))
    }
}

/** String navigation argument. */
internal val stringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}

/** String navigation argument that defaults to an empty string. */
internal val stringArgumentDefaultEmpty: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/**
 * Slide and fade are joined with +, so both run together over 300 ms. Left and Right stay fixed
 * under right-to-left layouts, unlike Start and End.
 */
internal val hostEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300)) + fadeIn(tween(300))
}

/**
 * Leaves towards the left while fading, pairing with the host enter.
 */
internal val hostExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300)) + fadeOut(tween(300))
}

/**
 * Pop enter arrives moving right with a fade, the reverse of the host exit.
 */
internal val hostPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300)) + fadeIn(tween(300))
}

/** Pops the back stack up to, but not including, the welcome route. */
internal val popUpToWelcome: NavOptionsBuilder.() -> Unit = {
    popUpTo("welcome")
}

/** Pops the back stack up to and including the welcome route. */
internal val popUpToWelcomeInclusive: NavOptionsBuilder.() -> Unit = {
    popUpTo("welcome") { inclusive = true }
}

/** Pops the back stack up to and including the welcome splash route. */
internal val popUpToWelcomeSplashInclusive: NavOptionsBuilder.() -> Unit = {
    popUpTo("welcome_splash") { inclusive = true }
}

/**
 * Pop exit leaves towards the right with a fade, reversing the host enter.
 */
internal val hostPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300)) + fadeOut(tween(300))
}

/** Fades in when coming back from a search route, else slides in towards the start. */
internal val popEnterTowardsStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    val route = initialState.destination.route
    if (route != null && route.startsWith("search/")) {
        // Same search prefix check as the other directional transitions.
        fadeIn()
    } else {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(300))
    }
}

/**
 * A 300 ms fade only, with no slide.
 */
internal val fadeInEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    fadeIn(tween(300))
}

/**
 * The navigation lambdas above under one class, selected by [kind] as the callers build them:
 * 0 to 4 are the learn graph's transitions and grill opening (0 slideInTowardsEnd, 1 openGrill,
 * 2 exitTowardsStart, 3 enterTowardsEnd, 4 popExitTowardsEnd), 5 to 9 the argument builders and
 * host transitions in the order above, 15 to 20 the back-stack options of the auth routes
 * (popUpToWelcome for sign in, existing account and sign-up name; inclusive for account created;
 * the welcome splash for welcome), 21 and 22 the host pop exit and pop enter; any other kind fades
 * in.
 */
class LearnNavGraphBuilder(val kind: Int) : wd.c_2 {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> openGrill(p1 as String)
        5 -> stringArgument(p1 as NavArgumentBuilder)
        6 -> stringArgumentDefaultEmpty(p1 as NavArgumentBuilder)
        15, 16, 18, 20 -> popUpToWelcome(p1 as NavOptionsBuilder)
        17 -> popUpToWelcomeInclusive(p1 as NavOptionsBuilder)
        19 -> popUpToWelcomeSplashInclusive(p1 as NavOptionsBuilder)
        else -> {
            @Suppress("UNCHECKED_CAST")
            transition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        }
    }

    private fun transition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any = when (kind) {
        0 -> slideInTowardsEnd(scope)
        2 -> exitTowardsStart(scope)
        3 -> enterTowardsEnd(scope)
        4 -> popExitTowardsEnd(scope)
        7 -> hostEnterTransition(scope)
        8 -> hostExitTransition(scope)
        9 -> hostPopEnterTransition(scope)
        21 -> hostPopExitTransition(scope)
        22 -> popEnterTowardsStart(scope)
        else -> fadeInEnter(scope)
    }
}
