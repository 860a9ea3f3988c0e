/*
 * Routes one untyped argument to ProbeCookViewModel by kind. Kind 0 casts it to a cut index,
 * stores it and reports the chosen cut. Kind 1 casts it to a goal temperature, and any other kind
 * casts it to an option key. An argument of the wrong type makes the cast throw.
 */
package app.cook

import app.analytics.AnalyticsTracker
import app.actions.ActionHolder
import app.pelralor.ProbeCookViewModel
import app.grill.cache.GrillCache

/**
 * Handles cut selection (kind 0), a chosen recommended temperature (kind 1) and option keys (other kinds).
 */
class PelraLorCutSelection(
	@JvmField val button: ActionHolder,
	@JvmField val cookState: ProbeCookViewModel,
	@JvmField val kind: Int
) : (Any?) -> Any {

	override fun invoke(arg: Any?): Any {
		when (kind) {
			0 -> {
				val index = arg as Int
				button.onPress()
				cookState.mutableSelectedCutIndex.value = index
				cookState.onCutIndexUpdated()
				val mainGrill = GrillCache.mainGrill
				val selectedProtein = cookState.selectedProtein
				val cuts = selectedProtein?.cuts
				val cut = if (selectedProtein != null && cuts != null) {
					// getOrNull turns an index outside the cut list into null, and a null cut
					// skips the analytics event below.
					cuts.getOrNull(index)
				} else {
					null
				}
				// Falls back to Probe when no main grill exists, when no wired probe matches the
				// view model's probeId, or when that probe's label is null.
				val probeName = mainGrill?.let {
					it.getWiredProbes().firstOrNull { accessory ->
						accessory.uuid == cookState.probeId
					}?.label
				} ?: "Probe"
				val proteinKey = selectedProtein?.key
				val cutKey = cut?.key
				if (selectedProtein != null && cut != null && proteinKey != null && cutKey != null) {
					// Both temperature bounds come from the first doneness level whose target
					// equals cut.recommended, else 0. For example, recommended 135 with a level of
					// target 135, min 130 and max 140 reports 130 and 140.
					AnalyticsTracker.trackEvent("Cook Setup Cut Selected", mapOf(
						"cut" to cutKey,
						"device_uuid" to (mainGrill?.thing?.uuid ?: ""),
						"grill_device_friendly_name" to (mainGrill?.name ?: ""),
						"grill_device_type_id" to (mainGrill?.getDeviceTypeValue() ?: ""),
						"grill_model" to mainGrill?.grillType?.name.orEmpty(),
						"probe_name" to probeName,
						"protein" to proteinKey,
						"garrerix_recommended_max_temp" to (cut.donenessLevels.firstOrNull { donenessLevel ->
							donenessLevel.target == cut.recommended
						}?.max?.toInt() ?: 0),
						"garrerix_recommended_min_temp" to (cut.donenessLevels.firstOrNull { donenessLevel ->
							donenessLevel.target == cut.recommended
						}?.min?.toInt() ?: 0),
						"usda_temp" to cut.usda.toInt()
					))
				}
			}
			1 -> {
				val recommendedTemp = arg as Int
				button.onSelect()
				cookState.mutableGoalTemperature.value = recommendedTemp
			}
			else -> {
				val key = arg as String
				button.onPress()
				cookState.onOptionSelected(key)
			}
		}
		return Unit
	}
}
