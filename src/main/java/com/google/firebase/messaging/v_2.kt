package com.google.firebase.messaging

import app.grill.cache.Grill
import app.splash.SplashState
import timber.log.Timber

/**
 * The app's posted timeouts, selected by kind. kind 7: MQTT setup at the splash took longer than
 * 5000 ms, so setup counts as complete and the splash goes on without MQTT. kind 23: a probe
 * target set on a grill had no answer within 5000 ms, so the pending operation is dropped.
 */
class v_2(
    private val kind: Int,
    private val target: Any
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val state = target as SplashState
                Timber.a.j("[SPLASH] MQTT setup timed out, proceeding without it")
                state.reconnectTimeoutTask = null
                state.setupComplete = true
                state.onComplete.invoke()
            }
            23 -> {
                val grill = target as Grill
                grill.pendingProbe = null
                grill.pendingTimeout = null
            }
        }
    }
}
