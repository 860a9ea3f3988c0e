package app.tasks

import app.polling.PollingOwner

/** One polling task, run for its owner between the owner's hooks (app.polling.runWithHooks). */
interface PollingTask {
    suspend fun run(owner: PollingOwner)
}
