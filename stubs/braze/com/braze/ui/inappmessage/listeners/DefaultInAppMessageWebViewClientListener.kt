// Stand-in for Braze's DefaultInAppMessageWebViewClientListener: the texts it logs for an HTML in-app
// message's links, under their short names.
package com.braze.ui.inappmessage.listeners

object DefaultInAppMessageWebViewClientListener {
    @JvmStatic fun c(): String = "HTML in-app message close link clicked."
    @JvmStatic fun e(): String = "HTML in-app message news feed link clicked; not supported."
    @JvmStatic fun f(): String = "HTML in-app message custom event link clicked."
    @JvmStatic fun h(): String = "HTML in-app message other link clicked."
    @JvmStatic fun i(): String = "HTML in-app message URL could not be opened."
}
