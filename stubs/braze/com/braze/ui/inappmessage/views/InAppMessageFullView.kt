// Stand-in for Braze (customer messaging): the full-screen in-app message view. A tap on its close area
// (short name h, with the message's content view) takes the message off the screen.
package com.braze.ui.inappmessage.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

open class InAppMessageFullView(context: Context) : RelativeLayout(context) {
    companion object {
        @JvmStatic fun h(view: InAppMessageFullView, content: View, clicked: View?) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
