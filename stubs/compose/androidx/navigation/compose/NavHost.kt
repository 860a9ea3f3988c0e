// Stand-in for navigation-compose (part of the Compose stand-in): a navigator whose destinations are
// composables, NavHost that composes the top entry of its back stack, and the graph builders.
@file:JvmName("NavHostKt")
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import kotlinx.coroutines.flow.StateFlow

private object ContentScope : AnimatedContentScope

@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    class Destination(navigator: ComposeNavigator, internal val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) : NavDestination(navigator)

    val backStack: StateFlow<List<NavBackStackEntry>> get() = state.backStack

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        for (e in entries) state.push(e)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    companion object { const val NAME = "composable" }
}

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // The transition arguments are never stored on the destination, so nothing animates;
    // navigation-compose keeps them for NavHost.
    val d = ComposeNavigator.Destination(provider.getNavigator(ComposeNavigator::class.java), content)
    d.route = route
    for (a in arguments) d.addArgument(a.name, a.argument)
    for (l in deepLinks) d.addDeepLink(l)
    addDestination(d)
}

/** A dialog destination: shown like any other destination, as an overlay node. */
fun NavGraphBuilder.dialog(route: String, arguments: List<NamedNavArgument> = emptyList(), deepLinks: List<NavDeepLink> = emptyList(),
                           dialogProperties: androidx.compose.ui.window.DialogProperties = androidx.compose.ui.window.DialogProperties(),
                           content: @Composable (NavBackStackEntry) -> Unit) {
    // Navigation-compose puts dialog routes on DialogNavigator and shows them in a window over the
    // previous screen. Here the route is a plain composable destination and dialogProperties is
    // ignored, so NavHost composes only the dialog entry.
    composable(route, arguments, deepLinks) { entry -> Node("dialog", Modifier, { it.overlay = true }) { content(entry) } }
}

@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    // Kept with remember, not rememberSaveable as in navigation-compose, so the back stack is not
    // saved. Only ComposeNavigator is added, where the library also adds DialogNavigator.
    return remember {
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            for (n in navigators) navigatorProvider.addNavigator(n)
        }
    }
}

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    route: String? = null,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    builder: NavGraphBuilder.() -> Unit,
) {
    // Keyed on the builder too, as navigation-compose does: a builder remade for another controller makes
    // that controller's graph (its destinations carry that controller's navigators).
    val graph = remember(route, startDestination, builder) { navController.createGraph(startDestination, route, builder) }
    NavHost(navController, graph, modifier)
}

@Composable
fun NavHost(navController: NavHostController, graph: NavGraph, modifier: Modifier = Modifier) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val vmOwner = LocalViewModelStoreOwner.current
    // Per controller and graph: setting the graph attaches the controller's navigators, also for a
    // controller made outside composition (a new controller with an earlier graph still gets it set).
    remember(navController, graph) {
        navController.setLifecycleOwner(lifecycleOwner)
        if (vmOwner != null) try { navController.setViewModelStore(vmOwner.viewModelStore) } catch (e: IllegalStateException) {}
        navController.graph = graph
        graph
    }
    val navigator = navController.navigatorProvider.getNavigator(ComposeNavigator::class.java)
    val backStack = navigator.backStack.collectAsState().value
    // As navigation-compose does: while there is an entry to go back to, the system back pops the back stack.
    androidx.activity.compose.BackHandler(backStack.size > 1) { navController.popBackStack() }
    val entry = backStack.lastOrNull() ?: return
    Node("layout", modifier) {
        key(entry.id) {
            // Only the view model store owner comes from the entry. Navigation-compose also
            // provides the entry as lifecycle owner and its saved state, and animates between
            // entries.
            CompositionLocalProvider(LocalViewModelStoreOwner provides entry) {
                (entry.destination as ComposeNavigator.Destination).content(ContentScope, entry)
            }
        }
    }
}

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> = currentBackStackEntryFlow.collectAsState(null)
