/*
 * Builds threads named by kind, TaskThread # for kind 0 and arch_disk_io_ for any other kind, each
 * taking the next value of an atomic counter.
 */
package com.landevo.app.util

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(
    private val kind: Int,
) : ThreadFactory {
    // Task threads are numbered from 1, disk I/O threads from 0
    private val counter = AtomicInteger(if (kind == 1) 0 else 1)

    override fun newThread(runnable: Runnable): Thread {
        return when (kind) {
            0 -> {
                // getAndIncrement keeps numbers unique when several threads request workers at
                // once.
                Thread(runnable, "TaskThread #${counter.getAndIncrement()}")
            }
            else -> {
                val thread = Thread(runnable)
                thread.name = "arch_disk_io_${counter.getAndIncrement()}"
                thread
            }
        }
    }
}
