// Stand-in for WorkManager's default executor thread factory under the name this package gives it: threads
// are named "WM.task-N" for the task executor (daemon true here) and "androidx.work-N" otherwise.
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory(@JvmField val isTaskExecutor: Boolean) : ThreadFactory {
    private val threadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (isTaskExecutor) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + threadCount.incrementAndGet())
    }
}
