// Stand-in for Braze's DefaultInAppMessageModalViewFactory: the text it logs (a), under its short name.
package com.braze.ui.inappmessage.factories

object DefaultInAppMessageModalViewFactory {
    @JvmStatic fun a(): String = "Cannot create the Modal in-app message view."
}
