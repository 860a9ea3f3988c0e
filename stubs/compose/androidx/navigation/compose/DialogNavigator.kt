// Stand-in for Navigation Compose's DialogNavigator (a plain renderer): the navigator of dialog destinations,
// keeping its entries on the navigator state like ComposeNavigator.
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogNavigator.Destination>() {
    class Destination(navigator: DialogNavigator, internal val content: @Composable (NavBackStackEntry) -> Unit) :
        NavDestination(navigator), FloatingWindow

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        for (e in entries) state.push(e)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }
}
