// Stand-in for Firebase's app options (FirebaseOptions): the application id and the messaging sender id, read
// from the app's google_app_id and gcm_defaultSenderId strings when it has them.
package com.google.firebase

import android.content.Context

class FirebaseOptions(@JvmField val applicationId: String, @JvmField val gcmSenderId: String?) {
    companion object {
        @JvmStatic
        fun fromResource(context: Context): FirebaseOptions {
            fun read(name: String): String? {
                val id = context.resources.getIdentifier(name, "string", context.packageName)
                return if (id == 0) null else context.getString(id)
            }
            return FirebaseOptions(read("google_app_id") ?: "", read("gcm_defaultSenderId"))
        }
    }
}
