// Stand-in for Navigation (served navigation-runtime): NavHostController and NavBackStackEntry under made-up names.
package navigation

typealias AppNavController = androidx.navigation.NavHostController
typealias NavigationEntry = androidx.navigation.NavBackStackEntry
