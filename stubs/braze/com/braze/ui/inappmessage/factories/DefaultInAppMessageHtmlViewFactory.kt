// Stand-in for Braze's DefaultInAppMessageHtmlViewFactory: the text it logs (a), under its short name.
package com.braze.ui.inappmessage.factories

object DefaultInAppMessageHtmlViewFactory {
    @JvmStatic fun a(): String = "Cannot create the Html in-app message view."
}
