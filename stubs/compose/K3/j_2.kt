// Stand-in for AndroidX Navigation's NavBackStackEntry under its made-up name j_2, over the served
// NavBackStackEntry: b is its destination, whose b.e is the destination's route.
package K3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

open class j_2(@JvmField val entry: NavBackStackEntry) {
    @JvmField val b: Destination = Destination(entry.destination)

    /** The entry's destination; b holds its route. */
    open class Destination(@JvmField val destination: NavDestination) {
        @JvmField val b: Route = Route(destination.route)
    }

    /** e is the route the destination was registered under. */
    open class Route(@JvmField val e: String?)
}
