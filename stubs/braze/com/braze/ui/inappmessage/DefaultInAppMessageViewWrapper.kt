// Stand-in for Braze (customer messaging): the wrapper that shows an in-app message's view; no messages arrive, so
// none is shown.
package com.braze.ui.inappmessage

import android.view.View
import android.view.ViewGroup
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction

open class DefaultInAppMessageViewWrapper(val inAppMessageView: View, val inAppMessage: Any?) {
    /** Takes the message off the screen. */
    open fun close() {
        (inAppMessageView.parent as? ViewGroup)?.removeView(inAppMessageView)
    }

    companion object {
        /** A button of the message was tapped (short name e): its URI opens and the message closes. */
        @JvmStatic
        fun e(wrapper: DefaultInAppMessageViewWrapper, button: MessageButton, message: IInAppMessageImmersive, view: View?) {
            button.uri?.let { UriAction(it).execute(wrapper.inAppMessageView.context) }
            wrapper.close()
        }

        /** The message's close step (short name b): the message leaves the screen. */
        @JvmStatic
        fun b(wrapper: DefaultInAppMessageViewWrapper) = wrapper.close()
    }
}
