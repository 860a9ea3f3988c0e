/*
 * Pairs a topic with the outcome of subscribing to it or unsubscribing from it.
 */
package com.landevo.app.network.mqtt

internal class SubscriptionStatus(val topic: String, val status: Status) {
    enum class Status {
        SUBSCRIBED,
        UNSUBSCRIBED,
        SUBSCRIPTION_ERROR,
        UNSUBSCRIPTION_ERROR,
    }
}
