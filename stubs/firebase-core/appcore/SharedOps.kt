// Stand-in for helpers R8 merged into one class, under the name this package gives it: Play services'
// Tasks.await (blocks until the task completes, then gives its result or throws its failure), and Compose's
// border modifier in compiled form (outline).
package appcore

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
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

    /** Modifier.border(width, color): a border of the given width (dp) in the given packed colour. */
    @JvmStatic
    fun outline(modifier: Any?, width: Float, color: Long): Modifier = (modifier as Modifier).border(Dp(width), A0.s_2(color))
}
