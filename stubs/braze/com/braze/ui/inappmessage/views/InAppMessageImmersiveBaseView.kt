// Stand-in for Braze (customer messaging): the immersive in-app message view; no messages arrive, so it only
// carries the log message its layout step writes (short name f).
package com.braze.ui.inappmessage.views

object InAppMessageImmersiveBaseView {
    @JvmStatic fun f(): String = "Immersive in-app message view: no message to lay out"
}
