/*
 * Sends a probe alarm target to the cached grill and routes the result back to a weakly held view.
 * setProbeTarget shows loading, builds the command, and passes it to the private sender only while
 * the view is still alive and returns a context. On success, the grill cache stores the target and
 * the view goes back with it. On failure, loading is hidden and the error is shown both through
 * the view and as a dialog on the current activity. Because the view can be collected at any time,
 * every call to it goes through view.get().
 */
package com.landevo.app.grill.control.probe.temperature

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillCommands
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.view.new_dialog.GarrerixDialog
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import timber.log.Timber

class SetProbeTemperaturePresenter(
        val view: WeakReference<SetProbeTemperatureContract.View>,
        private val probeUUID: String
    ) : SetProbeTemperatureContract.Presenter {
        val compositeDisposable = CompositeDisposable()

        override var probePresetTarget: Int = 0

        override var probePresetSelectedPosition: Int = -1

        /**
         * Read once from GrillCache when the presenter is built. A grill cached later is not
         * picked up.
         */
        override var grill: Grill? = GrillCache.illestGrill

        override fun onDestroy() {
            compositeDisposable.clear()
        }

        override fun setProbeTarget(target: Int) {
            view.get()?.showLoading()
            // The target is converted to Long for the command builder, and the command is logged
            // before it is sent.
            val command = GrillCommands.probeAccessoryAlarmCommand(probeUUID, target.toLong()).also {
                Timber.d("Sending command: %s", it)
            }
            // The context is only checked for null here. If the view is gone or gives no context,
            // nothing is sent and loading stays visible.
            view.get()?.provideContext()?.let { sendProbSetProbTargetCommand(command, target, probeUUID) }
        }

        private fun sendProbSetProbTargetCommand(command: String, target: Int, probeUUID: String) {
            // With no grill, the only step taken is to hide loading. No error is reported.
            grill?.let { grill ->
                FoundationApi.sendCommand(
                    grill.thingName,
                    SendCommandRequest(command),
                    commandHandler = {
                        GrillCache.setProbeTargetInternal(probeUUID, target)
                        view.get()?.goBack(newTemp = target)
                    },
                    errorHandler = {
                        view.get()?.hideLoading()
                        view.get()?.onError(
                            GarrerixApplication.instance.getString(com.landevo.app.R.string.empty_token_warning)
                        )
                        GarrerixApplication.instance.currentActivity?.let {
                            // This dialog appears only when an activity is current. Its single
                            // button just dismisses it.
                            GarrerixDialog(
                                icon = null,
                                title = null,
                                message = GarrerixApplication.instance.getString(com.landevo.app.R.string.something_went_wrong),
                                bullets = null,
                                rightButtonText = "ok",
                                rightButtonClick = { dialog -> dialog.dismiss() }
                            ).show(it.supportFragmentManager, null)
                        }
                    }
                )
            } ?: view.get()?.hideLoading()
        }

        /**
         * Announces only when accessibility is enabled and at least one spoken-feedback service is
         * active. Otherwise it does nothing.
         */
        override fun announceAccessibilityEvent(message: String, selectedValue: Int) {
            view.get()?.provideContext()?.let {
                val accessibilityManager = it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled) {
                    val installedServices =
                        accessibilityManager.getEnabledAccessibilityServiceList(
                            AccessibilityServiceInfo.FEEDBACK_SPOKEN
                        )
                    if (installedServices.isNotEmpty()) {
                        val accessibilityEvent =
                            AccessibilityEvent.obtain().apply {
                                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                                // For example, the message "Target" with the value 165 is spoken
                                // as "Target 165°". No unit letter is added.
                                text.add("$message $selectedValue°")
                            }
                        accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
                    }
                }
            }
        }
    }
