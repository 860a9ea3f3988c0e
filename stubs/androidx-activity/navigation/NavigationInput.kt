// Stand-in for androidx.navigationevent's NavigationEventInput under the name NavigationInput: one source of
// navigation events added to a dispatcher.
package navigation

open class NavigationInput
