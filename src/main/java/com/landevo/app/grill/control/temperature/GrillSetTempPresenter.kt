/*
 * Sends a chosen target temperature to the cached grill through FoundationApi and shows a loading
 * dialog while the request runs. On success it stores the target in GrillCache and hands it back
 * to the view. On failure it only logs and hides the dialog. It can also announce a value to
 * spoken-feedback accessibility services.
 */
package com.landevo.app.grill.control.temperature

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillCommands
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class GrillSetTempPresenter(val view: GrillSetTempContract.View) : GrillSetTempContract.Presenter {

	private val compositeDisposable = CompositeDisposable()

	override val grill = GrillCache.illestGrill

	override fun commitSeppuku() {
		compositeDisposable.clear()
	}

	override fun setTemp(selectedTemp: Int) {
		// A zero selection is ignored, so no dialog is shown and no request is sent.
		if (selectedTemp == 0) return

		view.showLoadingDialog()
		FoundationApi.sendCommand(grill?.thingName ?: "", SendCommandRequest(GrillCommands.temperatureCommand(selectedTemp)), {
			// The cache is updated only after the command succeeds, so a failed send leaves the
			// stored target unchanged.
			GrillCache.setTargetTemperatureInternal(selectedTemp)
			view.hideLoadingDialog()
			view.goBack(selectedTemp)
		}, {
			Timber.e(it)
			view.hideLoadingDialog()
		})
	}

	override fun announceAccessibilityEvent(message: String, selectedValue: Int) {

		val accessibilityManager = view.provideContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

		if (accessibilityManager.isEnabled) {
			val enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
			// Announces only when at least one spoken-feedback service is on; for example, message
			// "Temperature" with 225 yields the text "Temperature 225°".
			if (enabledAccessibilityServiceList.isNotEmpty()) {
				val event = AccessibilityEvent.obtain()
				event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
				event.text.add("$message $selectedValue°")
				accessibilityManager.sendAccessibilityEvent(event)
			}
		}
	}
}
