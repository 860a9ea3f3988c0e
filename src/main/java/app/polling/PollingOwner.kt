package app.polling

/** The owner of a polling task: its optional hooks, run before the task and after it (runWithHooks). */
interface PollingOwner {
    val pre: (() -> Unit)?
    val post: (() -> Unit)?
}
