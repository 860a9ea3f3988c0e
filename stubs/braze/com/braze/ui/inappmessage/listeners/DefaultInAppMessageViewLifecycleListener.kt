// Stand-in for Braze's DefaultInAppMessageViewLifecycleListener: the texts it logs at each step of an in-app
// message view's life, under their short names.
package com.braze.ui.inappmessage.listeners

object DefaultInAppMessageViewLifecycleListener {
    @JvmStatic fun a(): String = "InAppMessageViewWrapper.beforeOpened called."
    @JvmStatic fun b(): String = "InAppMessageViewWrapper.afterOpened called."
    @JvmStatic fun c(): String = "InAppMessageViewWrapper.beforeClosed called."
    @JvmStatic fun d(): String = "InAppMessageViewWrapper.afterClosed called."
    @JvmStatic fun e(): String = "InAppMessageViewWrapper.onClicked called."
    @JvmStatic fun f(): String = "InAppMessageViewWrapper.onButtonClicked called."
    @JvmStatic fun g(): String = "InAppMessageViewWrapper.onDismissed called."
    @JvmStatic fun h(): String = "In-app message click action was a news feed action; not supported."
    @JvmStatic fun i(): String = "In-app message click action was a URI action."
    @JvmStatic fun j(): String = "In-app message has no click action."
}
