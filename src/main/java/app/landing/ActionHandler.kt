/*
 * Maps one untyped callback argument onto a ZendaTraViewModel action picked by the dispatchType
 * fixed at construction. Types 0 and 1 first select a grill in GrillCache and then switch the
 * toggler to LIST or PLAYER. Type 2 stores a boolean in the retry policy's state flow, and any
 * other type forwards a ToastMessage to the event callbacks.
 */
package app.landing

import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.ZendaTraViewModel
import app.dashboard.DashboardViewModel
import dashboard.EntrySource as UiVisibility
import app.grill.cache.GrillCache
import app.pairing2.ToastMessage

class ActionHandler(
    val presenter: ZendaTraViewModel,
    val dispatchType: Int
) : wd.c_2 {

    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 without a check, so an argument of the wrong type for this
        // dispatchType throws ClassCastException.
        when (dispatchType) {
            0 -> {
                val iAction: String = p1 as String
                GrillCache.selectGrill(iAction)
                presenter.webViewToggler.setUiVisibility(null, UiVisibility.LIST)
            }

            1 -> {
                val iAction: String = p1 as String
                GrillCache.selectGrill(iAction)
                presenter.webViewToggler.setUiVisibility(null, UiVisibility.PLAYER)
            }

            2 -> {
                val iAction: Boolean = p1 as Boolean
                if (iAction) {
                    val policy = presenter.retryPolicy
                    // Both branches just store p1 itself, and the cast expects the policy's flow
                    // to be a MutableStateFlow.
                    val stateFlow = policy.flow as MutableStateFlow
                    stateFlow.value = true
                } else {
                    val policy = presenter.retryPolicy
                    val stateFlow = policy.flow as MutableStateFlow
                    stateFlow.value = false
                }
            }

            else -> {
                val iAction: ToastMessage = p1 as ToastMessage
                presenter.eventCallbacks.onMessage(iAction)
            }
        }
        return Unit
    }
}
