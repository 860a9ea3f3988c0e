// Stand-in for AndroidX Navigation's fragment navigator inside its served NavHostFragment: the served navigation-fragment
// 2.7.7's FragmentNavigator calls FragmentManager members that the served fragment 1.3.6 keeps private, so this host's
// "fragment" destinations are shown by a plain navigator: each one navigated to replaces the fragment in the host.
package navigation

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

class FragmentNavHost : NavHostFragment() {
    @Deprecated("as NavHostFragment")
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        Fragments(childFragmentManager, if (id != 0 && id != View.NO_ID) id else androidx.navigation.fragment.R.id.nav_host_fragment_container)

    @Navigator.Name("fragment")
    class Fragments(private val manager: FragmentManager, private val containerId: Int) : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)

        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
            for (entry in entries) {
                state.push(entry)
                show(entry)
            }
        }

        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
            state.pop(popUpTo, savedState)
            state.backStack.value.lastOrNull()?.let { show(it) }
        }

        private fun show(entry: NavBackStackEntry) {
            val destination = entry.destination as FragmentNavigator.Destination
            val fragment = manager.fragmentFactory.instantiate(manager.javaClass.classLoader!!, destination.className)
            fragment.arguments = entry.arguments
            manager.beginTransaction().setReorderingAllowed(true).replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment).commit()
        }
    }
}
