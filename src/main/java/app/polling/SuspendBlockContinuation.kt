package app.polling

import app.tasks.PollingTask

// Runs the owner's pre hook and the task, then the post hook, also when either of them fails.
suspend fun runWithHooks(self: PollingOwner, task: PollingTask) {
    try {
        // If the pre hook throws, the task is skipped but the post hook still runs.
        self.pre?.invoke()
        task.run(self)
    } finally {
        self.post?.invoke()
    }
}
