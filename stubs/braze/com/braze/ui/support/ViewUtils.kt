// Stand-in for Braze's ViewUtils (com.braze.ui.support): the log messages its view helpers build, under their short names.
package com.braze.ui.support

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** The message logged after a view is removed from its parent. */
    @JvmStatic
    fun f(view: View, parent: ViewGroup): String = "Removed view: $view\nfrom parent: $parent"
}
