/*
 * Handles a callback argument for a ZendaTraViewModel according to dispatchType. Type 0 navigates
 * using an Int and the Context, and any other type pairs a resource string with a String in a
 * ToastMessage sent to the event callbacks.
 */
package app.landing

import android.content.Context
import app.compose.ZendaTraViewModel
import app.pairing2.ToastMessage

class MessageHandler(
    val presenter: ZendaTraViewModel,
    val context: Context,
    val dispatchType: Int
) : functions.Callback {

    override fun invoke(p1: Any?): Any? {
        when (dispatchType) {
            0 -> {
                val iAction: Int = p1 as Int
                ZendaTraViewModel.navigateToZendaTra(context, iAction)
            }

            else -> {
                val iAction: String = p1 as String
                val c = presenter.eventCallbacks
                val string = context.getString(0x7f140233)
                var msg: ToastMessage = ToastMessage(string, iAction)
                c.onMessage(msg)
            }
        }
        return Unit
    }
}
