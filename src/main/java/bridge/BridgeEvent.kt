package bridge

import app.compose.ZendaTraViewModel

/**
 * The landing screen's readiness callback: writes the value into the view model's retryPolicy
 * flow, which switches the temperature background's animation on or off.
 */
class BridgeEvent(
    private val viewModel: ZendaTraViewModel,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.retryPolicy.flow.value = value
    }
}
