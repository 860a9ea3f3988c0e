package policy

/**
 * The temperature background's animation switch: flow holds whether it animates.
 */
class RetryPolicy(val kind: Int) {
    val flow = kotlinx.coroutines.flow.MutableStateFlow(false)
}
