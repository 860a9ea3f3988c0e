// Stand-in for Firebase Messaging's MessagingClientEventExtension under the name this package gives it: the
// delivery-metrics event as sent.
package metrics

data class DeliveryEnvelope(val event: DeliveryEvent)
