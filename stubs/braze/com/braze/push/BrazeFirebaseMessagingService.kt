// Stand-in for Braze (push): tells Braze messages (marked by the "_ab" key) from others and keeps them; shows nothing.
package com.braze.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Collections

open class BrazeFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handleBrazeRemoteMessage(this, remoteMessage)
    }

    companion object {
        @JvmField val handled: MutableList<RemoteMessage> = Collections.synchronizedList(ArrayList())

        /** The log message for a remote message that is not Braze's. */
        @JvmStatic
        fun g(remoteMessage: RemoteMessage): String = "Remote message did not originate from Braze. Not consuming remote message: $remoteMessage"

        @JvmStatic
        fun isBrazePushNotification(remoteMessage: RemoteMessage): Boolean = remoteMessage.u1()["_ab"] == "true"

        @JvmStatic
        fun handleBrazeRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
            if (!isBrazePushNotification(remoteMessage)) return false
            handled.add(remoteMessage)
            return true
        }
    }
}
