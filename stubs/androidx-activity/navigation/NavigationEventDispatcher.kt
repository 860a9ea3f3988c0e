// Stand-in for androidx.navigationevent's NavigationEventDispatcher: the inputs (back gestures, keys) added to it.
package navigation

class NavigationEventDispatcher {
    private val inputs = mutableListOf<NavigationInput>()

    fun addInput(input: NavigationInput) {
        inputs.add(input)
    }
}
