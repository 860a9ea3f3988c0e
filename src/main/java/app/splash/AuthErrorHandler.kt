/*
 * Handles failures in the splash startup chain as a one-argument callback, with kind choosing the
 * path. Kind 0 handles a failed authentication. It reports a SplashError, clears the grill cache
 * and the saved preferences, and finishes as unauthenticated. Any other kind handles a failed MQTT
 * setup. It logs the error, cancels the reconnect timeout pending on the shared SplashState, and
 * finishes. Both paths set setupComplete before they call onComplete.
 */
package app.splash

import com.landevo.app.util.Preferences
import app.grill.cache.GrillCache

class AuthErrorHandler(
    private val state: SplashState,
    private val kind: kotlin.Int
) : (kotlin.Throwable) -> kotlin.Unit {

    override fun invoke(error: kotlin.Throwable) {
        when (kind) {
            0 -> {
                timber.log.Timber.a.f(error, "[SPLASH] Auth failed")
                state.setupComplete = true
                // onError is called before the cache and preferences are cleared, and before
                // onComplete.
                state.onError.invoke(
                    SplashError(
                        error.message ?: "Unknown authentication error",
                        error
                    )
                )
                GrillCache.clear()
                Preferences.clearPreferencesForLogOut()
                state.authenticated = false
                state.setupComplete = true
                state.onComplete.invoke()
            }
            else -> {
                // A message containing this text is logged only as information, not as a failure;
                // both branches then finish the same way.
                if ((error.message) != null && (error.message!!.contains("Connection attempt already in progress"))) {
                    timber.log.Timber.a.a(
                        "[SPLASH] MQTT setup skipped - connection already in progress"
                    )
                } else {
                    timber.log.Timber.a.k(error, "[SPLASH] MQTT setup failed")
                }
                // Cancels the timeout that MqttSetup kind 0 posted, so it cannot fire after setup
                // has already ended.
                if ((state.reconnectTimeoutTask) != null) {
                    state.handler.removeCallbacks(state.reconnectTimeoutTask!!)
                }
                state.setupComplete = true
                state.onComplete.invoke()
            }
        }
    }
}
