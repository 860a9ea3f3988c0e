/*
 * Turns an Executor obtained through container.h into a CoroutineDispatcher with
 * asCoroutineDispatcher, so coroutines on it run on that Executor. kind chooses which e9 class is
 * passed to p_2 together with Executor::class.java. The four companion instances use kinds 0 to 3,
 * one for each branch.
 */
package app.store

import h9.p_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(@JvmField val kind: Int) : h9.d_2 {

    companion object {
        @JvmField
        val lightweightDispatcher = ExecutorProvider(2)

        @JvmField
        val backgroundDispatcher = ExecutorProvider(3)

        @JvmField
        val blockingDispatcher = ExecutorProvider(0)

        @JvmField
        val defaultDispatcher = ExecutorProvider(1)
    }

    /**
     * If container.h returns something other than an Executor, the cast throws ClassCastException.
     */
    override fun c(container: C5.d_2): Any {
        return when (kind) {
            0 -> {
                val blocking = container.h(p_2(e9.a_2::class.java, Executor::class.java)) as Executor
                blocking.asCoroutineDispatcher()
            }
            1 -> {
                val uiExecutor = container.h(p_2(e9.c_2::class.java, Executor::class.java)) as Executor
                uiExecutor.asCoroutineDispatcher()
            }
            2 -> {
                val lightweight = container.h(p_2(e9.b_2::class.java, Executor::class.java)) as Executor
                lightweight.asCoroutineDispatcher()
            }
            else -> {
                val background = container.h(p_2(e9.d_2::class.java, Executor::class.java)) as Executor
                background.asCoroutineDispatcher()
            }
        }
    }
}
