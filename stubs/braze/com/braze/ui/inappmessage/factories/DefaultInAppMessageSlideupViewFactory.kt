// Stand-in for Braze's DefaultInAppMessageSlideupViewFactory: the text it logs (a), under its short name.
package com.braze.ui.inappmessage.factories

object DefaultInAppMessageSlideupViewFactory {
    @JvmStatic fun a(): String = "Cannot create the Slideup in-app message view."
}
