// Stand-in for Braze's push payload: the notification's action buttons and conversation messages.
package com.braze.models.push

class BrazeNotificationPayload(val actionButtons: List<ActionButton> = emptyList(), val conversationMessages: List<ConversationMessage> = emptyList()) {
    class ActionButton(val actionIndex: Int, val type: String?, val text: String?, val uri: String?)

    class ConversationMessage(val message: String?, val personId: String?, val timestamp: Long)
}
