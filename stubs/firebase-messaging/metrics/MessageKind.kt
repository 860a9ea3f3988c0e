// Stand-in for Firebase Messaging's MessagingClientEvent.MessageType under the name this package gives it.
package metrics

enum class MessageKind { UNKNOWN, DATA_MESSAGE, TOPIC, DISPLAY_NOTIFICATION }
