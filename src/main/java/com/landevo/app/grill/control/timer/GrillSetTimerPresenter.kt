/*
 * Turns the user's timer choice into a command for the cached grill and reports progress back
 * through the view. setTimer and resetTimer each show a loading dialog, then pass a command string
 * to sendCommand, which calls FoundationApi.sendCommand with the grill's thingName. On success the
 * callback stores the timer value in GrillCache, hides the dialog and calls goBack; on failure it
 * logs the error, hides the dialog and shows an error dialog. announceAccessibilityEvent
 * separately announces the chosen time to screen readers.
 */
package com.landevo.app.grill.control.timer

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillCommands
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.view.new_dialog.GarrerixDialog

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class GrillSetTimerPresenter(val view: GrillSetTimerContract.View) : GrillSetTimerContract.Presenter {

    val compositeDisposable = CompositeDisposable()

    var grill: Grill? = null

    init {
        // Read once, at construction. If the cache holds null, setTimer and resetTimer still show
        // a loading dialog but send nothing.
        this.grill = GrillCache.illestGrill
    }

    override fun commitSeppuku() {
        // clear disposes the subscriptions it holds but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear()
    }

    override fun setTimer(totalTimer: Int) {
        // Zero is rejected before any dialog is shown, so there is no dialog to hide.
        if (totalTimer == 0) {
            val message = view.provideContext.getString(R.string.zero_timer_warning)
            view.onError(message)
            return
        }

        view.showSetTimeLoadingDialog()

        grill?.let {
            sendCommand(
                GrillCommands.grillTimerCommand(totalTimer),
                it,
                totalTimer
            )
        }
    }

    override fun resetTimer() {

        view.showCancelTimerLoadingDialog()

        grill?.let {
            // Sends the cancel code with timerValue 0, so on success the cache stores 0 and the
            // view gets goBack(0).
            sendCommand(
                GrillCommands.CommandCode.CANCEL_GRILL_TIMER.value,
                it,
                0
            )
        }

        // Runs right after the command is dispatched, without waiting for its result.
        GrillCache.blockTimerAlert()
    }

    private fun sendCommand(command: String, grill: Grill, timerValue: Int = -1) {

        FoundationApi.sendCommand(grill.thingName,
            SendCommandRequest(command),
            commandHandler = {
                GrillCache.setDisplayTimerInternal(timerValue)
                view.hideLoadingDialog()
                view.goBack(timerValue)
            }, errorHandler = { err ->
                Timber.e(err)
                view.hideLoadingDialog()

                val activity = GarrerixApplication.instance.currentActivity ?: return@sendCommand
                GarrerixDialog(
                    null,
                    GarrerixApplication.instance.getString(R.string.something_went_wrong),
                    null,
                    null,
                    "ok",
                    { dialog: GarrerixDialog ->
                        dialog.dismiss()
                    },
                    isCancelable = false
                ).show(activity.supportFragmentManager, null)
            })

    }

    override fun announceAccessibilityEvent(hours: Int, minutes: Int) {
        val activity = view.provideContext

        val accessibilityManager: AccessibilityManager =
            activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // The announcement is made only when accessibility is on and at least one spoken-feedback
        // service is enabled.
        if (!accessibilityManager.isEnabled) {
            return
        }

        val accessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_SPOKEN
        )

        if (!accessibilityServices.isNotEmpty()) {
            return
        }

        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        val connector = " ${activity.getString(R.string.grill_set_to)}"
        val hoursString = activity.getString(R.string.hours) + connector
        val minutesString = activity.getString(R.string.minutes) + connector
        // For hours 1 and minutes 30, this reads the hours string, the grill_set_to string and 1,
        // then the minutes string, grill_set_to and 30.
        event.text.add("$hoursString $hours , $minutesString $minutes")

        accessibilityManager.sendAccessibilityEvent(event)
    }
}
