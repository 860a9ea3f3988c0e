// Stand-in for Braze (customer messaging): the action that opens a URI, in the app or a browser.
package com.braze.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

open class UriAction(val uri: Uri) {
    /** Opens the URI with a VIEW intent in a new task. */
    open fun execute(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
