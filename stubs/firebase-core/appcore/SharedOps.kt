// Stand-in for helpers R8 merged into one class, under the name this package gives it: Play services'
// Tasks.await (blocks until the task completes, then gives its result or throws its failure).
package appcore

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

object SharedOps {
    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class)
    fun await(task: Task<*>): Any? {
        if (!task.isComplete) {
            val latch = CountDownLatch(1)
            task.addOnCompleteListener { latch.countDown() }
            latch.await()
        }
        if (task.isSuccessful) return task.result
        throw ExecutionException(task.exception)
    }
}
