// Stand-in for Firebase Cloud Messaging's NotificationParams under the short name E_2: the
// notification keys of a message bundle ("gcm.n." or the older "gcm.notification." prefix).
package W1

import android.os.Bundle

class E_2(@JvmField val bundle: Bundle) {

    /** The value of a notification key under either prefix. */
    fun getString(key: String): String? =
        bundle.getString("gcm.n.$key") ?: bundle.getString("gcm.notification.$key")

    companion object {
        /** Whether the bundle holds a notification part (its "e" flag is "1"). */
        @JvmStatic
        fun z(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.notification.e")
    }
}
