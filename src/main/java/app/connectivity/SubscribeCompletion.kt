package app.connectivity

/** Called once a run of topic subscriptions has finished. */
fun interface SubscribeCompletion {
    fun invoke()
}
