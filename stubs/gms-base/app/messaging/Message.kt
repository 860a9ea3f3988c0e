// Stand-in for Play services' Cloud Messaging IPC request under the made-up name Message: its id, what it
// asks and the task source its answer completes.
package app.messaging

import android.os.Bundle
import tasks.Task

class Message(@JvmField val id: Int, @JvmField val what: Int, @JvmField val data: Bundle) {
    class TaskSource {
        val task: Task<Bundle> = Task()
    }

    @JvmField val taskSource = TaskSource()

    override fun toString(): String = "Request { what=$what id=$id oneWay=false}"
}
