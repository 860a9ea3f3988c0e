// Stand-in for Braze's DefaultInAppMessageHtmlFullViewFactory: the text it logs (a), under its short name.
package com.braze.ui.inappmessage.factories

object DefaultInAppMessageHtmlFullViewFactory {
    @JvmStatic fun a(): String = "Cannot create the HtmlFull in-app message view."
}
