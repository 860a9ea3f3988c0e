// Stand-in for Braze (customer messaging): the modal in-app message view. A tap on its frame (short name i)
// takes the message off the screen; h is the log message of its layout step.
package com.braze.ui.inappmessage.views

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

open class InAppMessageModalView(context: Context) : RelativeLayout(context) {
    companion object {
        @JvmStatic fun h(): String = "Modal in-app message view: no message to lay out"

        @JvmStatic fun i(view: InAppMessageModalView, clicked: android.view.View?) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
