/*
 * Pairs a topic with the outcome of a subscribe or unsubscribe request, as emitted on
 * MqttConnection's subscription-status stream; both fields are package-private and final.
 */
package com.landevo.app.grill.mqtt;

public class SubscriptionStatus {

    final String topic;
    final SubscriptionStatus.Status status;

    public SubscriptionStatus(String topic, SubscriptionStatus.Status status) {
        this.topic = topic;
        this.status = status;
    }

    public enum Status {
        SUBSCRIBED,
        UNSUBSCRIBED,
        SUBSCRIPTION_ERROR,
        UNSUBSCRIPTION_ERROR;
    }
}
