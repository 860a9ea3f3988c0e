// Stand-in for Braze (customer messaging): the in-app message manager; no messages arrive, so none are shown.
package com.braze.ui.inappmessage

import android.content.Context

/**
 * A single shared manager, reached through getInstance, that only records a context; its companion
 * functions return fixed log texts.
 */
class BrazeInAppMessageManager private constructor() {
    @Volatile var subscribedContext: Context? = null
        private set

    fun ensureSubscribedToInAppMessageEvents(context: Context) {
        // Only the application context, or the given one if that is null, is kept, and no in-app
        // message events are subscribed to, unlike Braze, whose manager subscribes to in-app
        // message events at this call.
        subscribedContext = context.applicationContext ?: context
    }

    companion object {
        private val instance = BrazeInAppMessageManager()

        @JvmStatic fun getInstance(): BrazeInAppMessageManager = instance

        // Log-message lambdas of the manager, under their compiled names: each gives the text it logs.
        @JvmStatic fun R(): String = "Subscribing the in-app message manager to in-app message events."
        @JvmStatic fun L(): String = "Registering the in-app message manager with the activity."
        @JvmStatic fun Q(): String = "Unregistering the in-app message manager from the activity."
        @JvmStatic fun f0(): String = "No activity is registered to receive in-app messages. Keeping the message as carry-over for the next activity."
        @JvmStatic fun v(): String = "Displaying the carry-over in-app message in the newly registered activity."
        @JvmStatic fun t(): String = "Adding the in-app message to the in-app message stack."
        @JvmStatic fun a0(): String = "Requesting in-app message display."
        @JvmStatic fun e(): String = "The in-app message stack is empty. No in-app message will be displayed."
        @JvmStatic fun x(): String = "An in-app message is currently being displayed. Ignoring the request to display another one."
        @JvmStatic fun h(): String = "In-app message display is locked. Not displaying the in-app message."
        @JvmStatic fun A(): String = "No activity is registered. Cannot display the in-app message."
        @JvmStatic fun d(): String = "The in-app message manager listener asked to display the in-app message now."
        @JvmStatic fun C(): String = "The in-app message manager listener asked to display the in-app message later. Putting it back on the stack."
        @JvmStatic fun g0(): String = "The in-app message manager listener asked to discard the in-app message."
        @JvmStatic fun G(): String = "The in-app message is a control message. Logging its impression and not displaying it."
        @JvmStatic fun d0(): String = "The current orientation does not match the in-app message's orientation. Not displaying it."
        @JvmStatic fun E(): String = "The in-app message has no view factory for its type. Not displaying it."
        @JvmStatic fun N(): String = "The view factory returned no in-app message view. Not displaying it."
        @JvmStatic fun M(): String = "The HTML in-app message has no local asset. Not displaying it."
        @JvmStatic fun g(): String = "Creating the view wrapper for the in-app message."
        @JvmStatic fun r(): String = "Opening the in-app message view."
        @JvmStatic fun F(): String = "Hiding the in-app message view."
        @JvmStatic fun j(): String = "Dismissing the current in-app message."
        @JvmStatic fun n(): String = "Resetting the in-app message manager after the in-app message closed."
        @JvmStatic fun w(): String = "Back pressed while an in-app message was displayed. Closing it."
        @JvmStatic fun y(): String = "Could not display the in-app message. Resetting the in-app message state."
        @JvmStatic fun c(): String = "Putting the in-app message back on the stack to try again."
        @JvmStatic fun u(): String = "Clearing the in-app message stack."
        @JvmStatic fun J(): String = "Finished displaying the in-app message."
    }
}
