package com.landevo.app.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Background executors for work that must leave the calling (often main) thread: MQTT topic
 * subscriptions, client creation, Wi-Fi pairing steps. Tasks run on a shared cached pool, so
 * idle threads are reused and ended after a minute.
 */
object AsyncFactory {
    private val pool: Executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun generateExecutor(): Executor = pool
}
