package policy

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The temperature background's animation switch: flow holds whether it animates.
 */
class RetryPolicy(val kind: Int) {
    val flow = MutableStateFlow(false)
}
