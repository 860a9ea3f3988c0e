// Stand-in for Firebase Messaging's delivery-metrics event (MessagingClientEvent) under the name this package
// gives it.
package metrics

data class DeliveryEvent(
    val projectNumber: Long,
    val messageId: String,
    val instanceId: String?,
    val messageType: MessageKind,
    val packageName: String,
    val collapseKey: String,
    val priority: Int,
    val ttl: Int,
    val topic: String,
    val analyticsLabel: String,
    val composerLabel: String,
)
