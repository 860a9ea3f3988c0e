// Stand-in for Braze's in-app message log-message lambdas of DefaultInAppMessageViewWrapper and
// InAppMessageBackEventHandler, under their compiled names: each gives the text it logs.
package com.braze.ui.inappmessage

object `DefaultInAppMessageViewWrapper$createAnimationListener$1` {
    @JvmStatic fun a(): String = "In-app message animated into view."
}

object `DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1` {
    @JvmStatic fun a(): String = "Dismissing the in-app message."
}

object `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1` {
    @JvmStatic fun a(): String = "Back gesture started on the in-app message."
    @JvmStatic fun b(): String = "Back gesture progressed on the in-app message."
    @JvmStatic fun c(): String = "Back gesture cancelled on the in-app message."
    @JvmStatic fun d(): String = "Back gesture invoked on the in-app message."
}
