// Stand-in for Braze (customer messaging): the web view helpers of its HTML in-app messages; a is the log
// message written when a web view setting can't be applied.
package com.braze.ui.support

object WebViewUtilsKt {
    @JvmStatic fun a(): String = "Web view of an HTML in-app message: setting not applied"
}
