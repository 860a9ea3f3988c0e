package app.mqtt

import app.connectivity.SubscribeCompletion

/** Runs a subscription completion (posted to the main thread). */
class AvatarSelections(val completion: SubscribeCompletion, val kind: Int) : Runnable {
    override fun run() {
        completion.invoke()
    }
}
