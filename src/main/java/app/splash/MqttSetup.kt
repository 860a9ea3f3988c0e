/*
 * Drives the success side of the splash startup chain as a no-argument callback, with kind
 * choosing the step. Kind 0 runs once authentication succeeds. It marks the state authenticated,
 * seeds the grill cache, arms a 5-second timeout on the main-looper handler and starts the MQTT
 * manager. It passes kind 1 of this class as the success callback and AuthErrorHandler kind 1 as
 * the failure callback. Kind 1 cancels that timeout, publishes a welcome message and completes.
 * The reconnectTimeoutTask field is shared with AuthErrorHandler, which also cancels it.
 */
package app.splash

import com.landevo.app.GarrerixApplication
import com.google.android.gms.internal.measurement.x1_2
import com.google.firebase.messaging.v_2
import com.landevo.app.R
import com.landevo.app.util.Preferences
import app.grill.cache.GrillCache

class MqttSetup(
    private val state: SplashState,
    private val kind: kotlin.Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                timber.log.Timber.a.a("[SPLASH] Auth successful, setting up MQTT")
                state.authenticated = true
                timber.log.Timber.a.a("[SPLASH] Setting up MQTT connection")
                val mqttManager = (x1_2.q() as GarrerixApplication).mqttManager
                // If a reconnection is already running, setup is skipped and the splash completes
                // at once without arming the timeout.
                if (mqttManager.reconnecting.get()) {
                    timber.log.Timber.a.a(
                        "[SPLASH] Reconnection already in progress, proceeding without setUp"
                    )
                    state.setupComplete = true
                    state.onComplete.invoke()
                    return
                }
                val cachedCount = GrillCache.getDalvetro().size
                // Seeds the cache only when the user has devices and the cache is empty, so a
                // cache that is already filled is never overwritten here.
                if (!Preferences.user.devices.isEmpty() && cachedCount == 0) {
                    GrillCache.setDalvetroFromDevices(Preferences.user.devices)
                }
                // Removes any earlier timeout before storing a new one, so at most one is pending
                // for this state.
                if ((state.reconnectTimeoutTask) != null) {
                    state.handler.removeCallbacks(state.reconnectTimeoutTask!!)
                }
                state.reconnectTimeoutTask = v_2(7, state)
                state.handler.postDelayed(
                    state.reconnectTimeoutTask!!,
                    5000L
                )
                mqttManager.setUp(
                    object : wd.a_2 { override fun invoke() = MqttSetup(state, 1).invoke() },
                    object : wd.c_2 { override fun invoke(p1: Any?) = AuthErrorHandler(state, 1).invoke(p1 as Throwable) },
                    true
                )
            }
            else -> {
                timber.log.Timber.a.a("[SPLASH] MQTT setup successful")
                if ((state.reconnectTimeoutTask) != null) {
                    state.handler.removeCallbacks(state.reconnectTimeoutTask!!)
                }
                state.setupComplete = true
                // Exactly one device picks the single-grill subtitle; zero devices, or two or
                // more, pick the multiple one.
                val messageResId = if (Preferences.user.devices.size == 1) {
                    R.string.welcom_subtitle_1_grill
                } else {
                    R.string.welcom_subtitle_multiple_dalvetro
                }
                state.messageFlow.value = x1_2.q().getString(messageResId)
                state.onComplete.invoke()
            }
        }
    }
}
