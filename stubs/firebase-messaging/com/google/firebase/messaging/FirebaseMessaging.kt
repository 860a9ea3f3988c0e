// Stand-in for Firebase Cloud Messaging: a local registration token and the topics subscribed to; nothing is sent.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections
import java.util.UUID

class FirebaseMessaging private constructor() {
    @Volatile private var currentToken: String? = null
    val topics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    @Volatile var isAutoInitEnabled: Boolean = true

    val token: Task<String>
        get() = Tasks.forResult(synchronized(this) {
            currentToken ?: ("local-" + UUID.randomUUID().toString()).also { currentToken = it }
        })

    fun deleteToken(): Task<Void?> {
        currentToken = null
        return Tasks.forResult(null)
    }

    fun subscribeToTopic(topic: String): Task<Void?> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance(): FirebaseMessaging = instance

        /** The transport for delivery metrics; none is installed in the stand-in, so it stays null. */
        @JvmField var transportFactory: transportimpl.DefaultTransportSource? = null

        @JvmStatic fun getTransportFactory(): transportimpl.DefaultTransportSource? = transportFactory

        /** The topic subscriber's continuations under their made-up names: k subscribes to topic, e unsubscribes. */
        @JvmStatic fun k(topic: String, subscriber: C_2): Task<Void?> = instance.subscribeToTopic(topic)

        @JvmStatic fun e(topic: String, subscriber: C_2): Task<Void?> = instance.unsubscribeFromTopic(topic)
    }
}
