// Stand-in for Braze's ViewUtils (com.braze.ui.support): the log messages its view helpers build, under their short names.
package com.braze.ui.support

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** The message logged after a view is removed from its parent. */
    @JvmStatic
    fun f(view: View, parent: ViewGroup): String = "Removed view: $view\nfrom parent: $parent"

    /** The message logged when a null view is given to be removed from its parent. */
    @JvmStatic fun c(): String = "View passed in is null. Not removing from parent."
    /** The message logged when removing a view from its parent fails. */
    @JvmStatic fun d(): String = "Caught exception while removing view from parent."
    /** The message logged when focusing a view in touch mode fails. */
    @JvmStatic fun e(): String = "Caught exception while setting view to focusable in touch mode and requesting focus."
    /** The message logged when the activity's requested orientation can't be set. */
    @JvmStatic fun g(): String = "Failed to set requested orientation for activity."
    /** The message logged when the display cutout insets can't be read. */
    @JvmStatic fun h(): String = "Failed to get the display cutout insets."
}
