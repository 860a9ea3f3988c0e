/*
 * Runs the end-of-cook sequence when the action is invoked. It first performs the held action. If
 * a persisted cook exists, it reads the cook, the matching protein, cut and doneness entries found
 * by key, the probe and the main grill, and sends them as one analytics event. This happens before
 * the view model ends the cook. It then publishes a probe command to the main grill when that
 * grill has a uuid, resets the probe target to 0, ends the cook, hides the end-cook dialog and
 * disables the probe.
 */
package app.cook

import app.actions.ActionHolder
import androidx.compose.runtime.Z
import app.analytics.AnalyticsTracker
import app.pelralor.PersistedCook
import app.pelralor.ProbeCookViewModel
import app.grill.cache.GrillCache
import app.mqtt.MqttPublishHelper
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.model.PelraLor
import db.TemperatureAccessory
import java.util.Locale
import timber.log.Timber

class EndCookAction(
    val actionHolder: ActionHolder,
    val persistedCook: PersistedCook?,
    val probeCookViewModel: ProbeCookViewModel,
    val accessory: TemperatureAccessory?,
    val pelraLor: PelraLor?,
    val goalTemperature: Int,
    val showEndCookDialog: Z<Boolean>
) : () -> Unit {

    override fun invoke() {
        actionHolder.perform()
        val cook = persistedCook
        if (cook != null) {
            val grill = GrillCache.mainGrill
            val probeName = accessory?.label ?: "Probe"
            val proteinKey = cook.proteinKey ?: ""
            val cutKey = cook.cutKey ?: ""
            val donenessKey = cook.donenessKey ?: ""
            val protein = cook.protein ?: ""
            val cut = cook.cut ?: ""
            // An explicit title wins. Otherwise, protein "Beef" and cut "Brisket" give "Beef -
            // Brisket". If either of them is empty, the name is "".
            val cookName = cook.cookTitle
                ?: if (protein.isNotEmpty() && cut.isNotEmpty()) "$protein - $cut" else ""
            val probeCurrentTemp = accessory?.currentTemp ?: 0
            // Each timestamp is cut to whole seconds before the subtraction, so the duration is
            // reported in seconds.
            val cookDuration = System.currentTimeMillis() / 1000 - cook.createdAt.time / 1000

            val cookProtein = pelraLor?.proteins?.firstOrNull { it.key == proteinKey }
            val cookCut = cookProtein?.cuts?.firstOrNull { it.key == cutKey }
            // The chosen doneness level is the one whose target equals the cut's recommended
            // value. When none matches, the max and min temperatures below are reported as 0.
            val donenessLevel = cookCut?.donenessLevels?.firstOrNull { it.target == cookCut.recommended }

            // The recommended value is truncated before the comparison, so recommended 145.0 with
            // goal 145 gives true. With no matching cut it is false.
            val isRecommended = cookCut != null && cookCut.recommended.toInt() == goalTemperature
            val usdaTemp = if (cookCut != null) cookCut.usda.toInt() else 0
            // With a USDA value of 145, a goal of 150 gives true. A missing cut or a USDA value of
            // 0 always gives false.
            val isUsda = usdaTemp > 0 && goalTemperature >= usdaTemp

            val deviceUuid = grill?.thing?.uuid ?: ""
            val friendlyName = grill?.name ?: ""
            val deviceTypeId = grill?.getDeviceTypeValue() ?: ""
            val grillModel = grill?.grillModel?.name ?: ""
            // A cook counts as manual when it has no protein key, either null or empty.
            val isManual = proteinKey.isEmpty()
            val maxTemp = donenessLevel?.max?.toInt() ?: 0
            val minTemp = donenessLevel?.min?.toInt() ?: 0

            val properties = mapOf(
                "cook_duration" to cookDuration,
                "cook_id" to cook.cookId,
                "cook_name" to cookName,
                "cut" to cutKey,
                "device_uuid" to deviceUuid,
                "doneness" to donenessKey,
                "goal_temp" to goalTemperature,
                "grill_device_friendly_name" to friendlyName,
                "grill_device_type_id" to deviceTypeId,
                "grill_model" to grillModel,
                "manual" to isManual,
                "popular" to false,
                "probe_current_temp" to probeCurrentTemp,
                "probe_name" to probeName,
                "protein" to proteinKey,
                "garrerix_recommended" to isRecommended,
                "garrerix_recommended_max_temp" to maxTemp,
                "garrerix_recommended_min_temp" to minTemp,
                "usda" to isUsda,
                "usda_temp" to usdaTemp
            )
            AnalyticsTracker.trackEvent("Cook Setup Cook Ended", properties)
        }

        val probeUuid = probeCookViewModel.probeUuid
        // Probe command published to the main grill over MQTT.
        val command = String.format(Locale.ENGLISH, "120,11,%s", probeUuid)
        val grillUuid = GrillCache.mainGrill?.thing?.uuid
        // When there is no main grill or grill uuid, only the publish is skipped. The target reset
        // and the cook ending below still run.
        if (grillUuid != null) {
            MqttPublishHelper.publish((x1_2.q() as GarrerixApplication).mqttManager, command, grillUuid)
        }
        GrillCache.setProbeTarget(0, probeUuid)
        if (probeCookViewModel.activeCook.value != null) {
            Timber.d("Removing probe target temperature. Ending active cook.")
            probeCookViewModel.endCook()
        }
        probeCookViewModel.endCook()
        // The dialog is closed only after the cook has been ended, and the probe is disabled last.
        showEndCookDialog.setValue(false)
        probeCookViewModel.setProbeEnabled(false)
    }
}
