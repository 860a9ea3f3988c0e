// Stand-in for androidx.navigationevent's NavigationEventCallback under the name NavigationCallback: a handler of
// navigation events told when it is turned on or off.
package navigation

abstract class NavigationCallback {
    abstract fun onEnabledChanged(isEnabled: Boolean)
}
