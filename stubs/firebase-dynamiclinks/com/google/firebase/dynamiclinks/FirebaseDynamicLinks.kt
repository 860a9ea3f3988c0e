// Stand-in for Firebase Dynamic Links: reads the link an intent carries and builds share links locally (no link server).
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    /** The deep link in the intent: the "link" parameter of a dynamic link, else the intent's own URI. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data ?: return Tasks.forResult(null)
        val inner = data.getQueryParameter("link")
        return Tasks.forResult(PendingDynamicLinkData(if (inner != null) Uri.parse(inner) else data))
    }

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class PendingDynamicLinkData(val link: Uri?)

class ShortDynamicLink(val shortLink: Uri?, val previewLink: Uri?)

class DynamicLink(val uri: Uri) {
    class Builder {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        val parameters = LinkedHashMap<String, String>()

        /** The long form: prefix?link=...&other parameters. */
        fun buildUri(): Uri {
            val b = Uri.parse(domainUriPrefix ?: "").buildUpon()
            link?.let { b.appendQueryParameter("link", it.toString()) }
            parameters.forEach { (k, v) -> b.appendQueryParameter(k, v) }
            return b.build()
        }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            if (link == null || domainUriPrefix == null) return Tasks.forException(IllegalArgumentException("link and domainUriPrefix are required"))
            val uri = buildUri()
            return Tasks.forResult(ShortDynamicLink(uri, uri))
        }
    }
}
