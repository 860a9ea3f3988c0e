// Stand-in for Braze's BackgroundInAppMessagePreparer: the log messages it builds, under their short names.
package com.braze.ui.inappmessage.utils

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml

object BackgroundInAppMessagePreparer {
    /** The message logged once a zipped-asset HTML message has its assets at a local URL. */
    @JvmStatic
    fun a(inAppMessage: IInAppMessageZippedAssetHtml, localUrl: String): String =
        "Local url for html in-app message assets is $localUrl"

    /** The message logged when a message's image could not be prepared. */
    @JvmStatic
    fun k(): String = "Failed to prepare the in-app message's image."
}
