/*
 * Handles the two ways out of the cook setup quit dialog. Kind 0 presses the action, returns the
 * view model to page 0 and clears onSubmit. Any other kind toggles the action off, reports a quit
 * event built from the current protein, cut and goal temperature, deactivates the view model and
 * then clears onSubmit.
 */
package app.cook

import androidx.compose.runtime.Z
import app.analytics.AnalyticsTracker
import app.actions.ActionHolder
import app.pelralor.ProbeCookViewModel
import app.grill.cache.GrillCache

/**
 * Closes the quit dialog: kind 0 returns to the first page, other kinds report and leave the cook setup.
 */
class PelraLorQuitAction(
	@JvmField val analytics: ActionHolder,
	@JvmField val cookState: ProbeCookViewModel,
	@JvmField val onSubmit: Z<Boolean>,
	@JvmField val kind: Int
) : () -> Any {

	override fun invoke(): Any {
		when (kind) {
			0 -> {
				analytics.onPress()
				cookState.selectPage(0)
				onSubmit.setValue(false)
			}
			else -> {
				analytics.onToggle(false)
				val mainGrill = GrillCache.mainGrill
				val selectedProtein = cookState.selectedProtein
				val selectedCut = cookState.selectedCut
				val probeName = mainGrill?.let {
					it.getWiredProbes().firstOrNull { accessory ->
						accessory.uuid == cookState.probeId
					}?.label
				} ?: "Probe"
				// Without a protein, the view model's cookName value is used, and it must be a
				// non-null String or the cast throws. With a protein but no cut, the name ends in
				// a dash, such as Beef - .
				val cookName = if (selectedProtein == null) {
					cookState.cookName.value as String
				} else {
					"${selectedProtein.name} - ${selectedCut?.name ?: ""}"
				}
				val selectedCutTargetDoneness = selectedCut != null && selectedCut.recommended.toInt() == (cookState.goalTemperature.value as Int)
				val targetTemp = cookState.goalTemperature.value as Int
				// usda is a flag that is true when the goal reaches the cut's USDA temperature
				// after toInt. Goal 145 with usda 145 gives true, 140 gives false, and no cut
				// gives false.
				val minTemp = selectedCut != null && (cookState.goalTemperature.value as Int) >= selectedCut.usda.toInt()
				// Unlike the events in PelraLorCutSelection and PelraLorGoalTempUpdate, cut and
				// protein here carry display names rather than keys.
				AnalyticsTracker.trackEvent("Cook Setup Quit", mapOf(
					"cook_name" to cookName,
					"cut" to (selectedCut?.name ?: ""),
					"device_uuid" to (mainGrill?.thing?.uuid ?: ""),
					"goal_temp" to targetTemp,
					"grill_device_friendly_name" to (mainGrill?.name ?: ""),
					"grill_device_type_id" to (mainGrill?.getDeviceTypeValue() ?: ""),
					"grill_model" to mainGrill?.grillType?.name.orEmpty(),
					"probe_name" to probeName,
					"protein" to selectedProtein?.name.orEmpty(),
					"garrerix_recommended" to selectedCutTargetDoneness,
					"garrerix_recommended_max_temp" to (selectedCut?.donenessLevels?.firstOrNull { donenessLevel ->
						donenessLevel.target == selectedCut.recommended
					}?.max?.toInt() ?: 0),
					"garrerix_recommended_min_temp" to (selectedCut?.donenessLevels?.firstOrNull { donenessLevel ->
						donenessLevel.target == selectedCut.recommended
					}?.min?.toInt() ?: 0),
					"usda" to minTemp
				))
				cookState.setActive(false)
				onSubmit.setValue(false)
			}
		}
		return Unit
	}
}
