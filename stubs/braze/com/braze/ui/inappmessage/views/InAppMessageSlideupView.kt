// Stand-in for Braze (customer messaging): the slide-up in-app message view; no messages arrive, so it only
// carries the log message its layout step writes (short name b).
package com.braze.ui.inappmessage.views

object InAppMessageSlideupView {
    @JvmStatic fun b(): String = "Slide-up in-app message view: no message to lay out"
}
