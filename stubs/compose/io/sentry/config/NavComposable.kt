// Stand-in for navigation-compose's NavGraphBuilder.composable in compiled form (part of the Compose stand-in),
// which R8 moved into the class a_2 of io.sentry.config; that name is the app's deep-link object here, so this is
// an extension on it: h(builder, route, arguments, enter, exit, popEnter, popExit, content, defaults) adds a
// composable destination. A set bit of defaults (bit 1 arguments, bits 5 and 6 the pop transitions) leaves that
// argument at its default; content is a composable lambda in compiled form, called with the scope and the entry.
@file:JvmName("NavComposableKt")
package io.sentry.config

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

@Suppress("UNCHECKED_CAST")
fun a_2.h(
    builder: NavGraphBuilder, route: String, arguments: List<*>?, enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?,
    content: n0.d_2, defaults: Int,
) {
    val enterTransition = enter as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
    val exitTransition = exit as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
    builder.composable(
        route,
        if (defaults and 2 != 0 || arguments == null) emptyList() else arguments as List<NamedNavArgument>,
        emptyList(),
        enterTransition,
        exitTransition,
        if (defaults and 32 != 0) enterTransition
        else popEnter as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        if (defaults and 64 != 0) exitTransition
        else popExit as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    ) @Composable { entry -> content.invoke(this, entry, currentComposer, 0) }
}
