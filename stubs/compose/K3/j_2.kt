// Stand-in for AndroidX Navigation's NavBackStackEntry under its made-up name j_2, over the served
// NavBackStackEntry: b is its destination, whose b.e is the destination's route.
package K3

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** Also the entry's view-model store owner, so view models can be scoped to it; h holds its arguments (h.a()). */
open class j_2(@JvmField val entry: NavBackStackEntry) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    @JvmField val b: Destination = Destination(entry.destination)

    /** The entry's destination; b holds its route. */
    open class Destination(@JvmField val destination: NavDestination) {
        @JvmField val b: Route = Route(destination.route)
    }

    /** e is the route the destination was registered under. */
    open class Route(@JvmField val e: String?)

    /** The entry's arguments: a() is the argument bundle (null without arguments). */
    @JvmField val h: Arguments = Arguments(entry)

    open class Arguments(private val entry: NavBackStackEntry) {
        fun a(): Bundle? = entry.arguments
    }

    // The same back stack entry, as the library's flows hand the entry itself: a state holding a fresh
    // wrapper of it does not change (recipesContent maps the back stack flow anew on each composition).
    override fun equals(other: Any?): Boolean = other is j_2 && other.entry == entry
    override fun hashCode(): Int = entry.hashCode()

    override val viewModelStore: ViewModelStore get() = entry.viewModelStore
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = entry.defaultViewModelProviderFactory
    override val defaultViewModelCreationExtras: CreationExtras get() = entry.defaultViewModelCreationExtras
}
