/*
 * Reports a goal-temperature change for a saved cook selection, then commits the temperature to
 * ProbeCookViewModel. The protein, cut and doneness level are looked up by key in the PelraLor
 * data so the event can carry the recommended and USDA temperatures. The store, the update hook
 * and onDone run whether or not a selection exists.
 */
package app.cook

import androidx.compose.runtime.O0
import app.analytics.AnalyticsTracker
import app.actions.ActionHolder
import app.pelralor.PersistedCook
import app.pelralor.ProbeCookViewModel
import app.grill.cache.GrillCache
import com.landevo.app.network.graphql.model.PelraLor
import db.TemperatureAccessory

/**
 * Reports an updated goal temperature of a probe cook and stores the new goal temperature.
 */
class PelraLorGoalTempUpdate(
	@JvmField val button: ActionHolder,
	@JvmField val cookSelection: PersistedCook?,
	@JvmField val cookState: ProbeCookViewModel,
	@JvmField val onDone: () -> Unit,
	@JvmField val probe: TemperatureAccessory?,
	@JvmField val pelraLor: PelraLor?,
	@JvmField val goalTemperature: O0
) : () -> Any {

	override fun invoke(): Any {
		// button.perform() runs first, even when no cook selection exists.
		button.perform()
		cookSelection?.let { selection ->
			val grill = GrillCache.mainGrill
			val probe = probe
			val probeName = probe?.label ?: "Probe"
			val proteinKey = selection.proteinKey ?: ""
			val donenessKey = selection.doneness ?: ""
			val cutKey = selection.cutKey ?: ""
			val proteinName = selection.protein ?: ""
			val cutName = selection.cut ?: ""
			// cookTitle is used even when it is empty. Otherwise both names must be non-empty, so
			// protein Beef and cut Ribeye give Beef - Ribeye, while a missing cut gives an empty
			// name.
			val cookName = selection.cookTitle ?: if (proteinName.isNotEmpty() && cutName.isNotEmpty()) {
				"$proteinName - $cutName"
			} else {
				""
			}
			// An unmatched protein or cut leaves the later lookups null, so the temperature fields
			// report 0 and "garrerix_recommended" is false.
			val protein = pelraLor?.proteins?.firstOrNull { it.key == proteinKey }
			val cut = protein?.cuts?.firstOrNull { it.key == cutKey }
			// Picks the first doneness level whose target equals the cut's recommended value, and
			// its min and max feed the temperature bounds of the event.
			val donenessLevel = cut?.donenessLevels?.firstOrNull { it.target == cut.recommended }
			// garrerix_recommended compares cut.recommended after toInt with the new goal, so
			// recommended 145 and goal 145 report true.
			AnalyticsTracker.trackEvent("Cook Setup Goal Temperature Updated", mapOf(
				"cook_id" to selection.cookId,
				"cook_name" to cookName,
				"cut" to cutKey,
				"device_uuid" to (grill?.thing?.uuid ?: ""),
				"doneness" to donenessKey,
				"goal_temp" to goalTemperature.l(),
				"grill_device_friendly_name" to (grill?.name ?: ""),
				"grill_device_type_id" to (grill?.getDeviceTypeValue() ?: ""),
				"grill_model" to grill?.grillType?.name.orEmpty(),
				"probe_name" to probeName,
				"protein" to proteinKey,
				"garrerix_recommended" to (cut != null && cut.recommended.toInt() == goalTemperature.l()),
				"garrerix_recommended_max_temp" to (donenessLevel?.max?.toInt() ?: 0),
				"garrerix_recommended_min_temp" to (donenessLevel?.min?.toInt() ?: 0),
				"usda_temp" to (cut?.usda?.toInt() ?: 0)
			))
		}
		// The view model is updated only after the event is sent, and onGoalTemperatureUpdated
		// runs once the new value is already stored, before onDone.
		cookState.mutableGoalTemperature.value = goalTemperature.l()
		cookState.onGoalTemperatureUpdated()
		onDone()
		return Unit
	}
}
