/*
 * Keeps an in-memory list of grills built from `Device` records, tracks which one is selected
 * through `Preferences.lastSelectedGrillUUID`, and merges incoming per-topic messages into those
 * grills. `setDalvetro` fills the list and re-resolves the selection. `onNewMessageArrived` finds
 * the grill by topic, runs each section update and reports changes through the subjects. Local
 * setters change the selected grill directly and then emit its topic. The three `PublishSubject`s
 * do not replay, so a subscriber only sees emissions made after it subscribes.
 */
package com.landevo.app.grill.model

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.accessory.WiredProbe
import com.landevo.app.make_now.model.CustomCook
import app.network.foundation.FoundationApi
import com.landevo.app.network.graphql.model.Device
import com.landevo.app.util.Preferences

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

object GrillCache {

    /**
     * Emits the UUID given to `openGrillControls`, after the selection has already been updated.
     */
    val grillControlsObserver: PublishSubject<String> = PublishSubject.create()
    var topicObservable: PublishSubject<String> = PublishSubject.create()
    var grillListTopicObservable: PublishSubject<String> = PublishSubject.create()

    /**
     * `blockTimerAlert` puts this back to -1.
     */
    var previousTimerValue: Long = -1
    /**
     * Written only in `onNewMessageArrived`, as a snapshot of the main grill taken when its status
     * or custom cook changes.
     */
    private var previousGrillStatus: GrillStatus = GrillStatus.UNKNOWN
    private var previousProbeState: List<WiredProbe> = emptyList()

    private var dalvetro: ArrayList<Grill> = arrayListOf()

    /**
     * Recomputed on every read, and it falls back to the first grill when the stored UUID matches
     * none, so it is null only for an empty list. Example: grills [A, B] and stored "C" gives A.
     */
    val illestGrill: Grill?
        get() = dalvetro.firstOrNull { grill -> grill.thingName == Preferences.lastSelectedGrillUUID } ?: dalvetro.firstOrNull()

    fun openGrillControls(grillUUID: String) {
        // The selection is stored before the UUID is emitted, so subscribers reading `illestGrill`
        // see the new grill.
        updateIllestGrill(grillUUID)
        grillControlsObserver.onNext(grillUUID)
    }

    /**
     * Topics come back in list order, not sorted, and duplicates are kept.
     */
    fun getGrillTopics() = dalvetro.map { grill -> grill.topic }

    fun blockTimerAlert() {
        previousTimerValue = -1
    }

    /**
     * Replaces the whole list, then stores the resolved selection. Example: stored "C", new list
     * [A, B] stores A. An empty list stores "".
     */
    fun setDalvetro(things: List<Device>) {
        dalvetro = ArrayList(things.map { Grill(it) })
        val illestGrill = illestGrill
        if (illestGrill != null) {
            updateIllestGrill(illestGrill.thingName)
        } else {
            updateIllestGrill("")
        }
    }

    fun updateGrillNickName(uuid: String, nickname: String) {
        // Does nothing when no grill has this UUID.
        dalvetro.firstOrNull { grill -> grill.thingName == uuid }?.name = nickname
    }

    fun updateIllestGrill(thingName: String) {
        // The UUID is stored even if no grill has it. `illestGrill` may then resolve to the first
        // grill, whose topic is emitted instead.
        Preferences.lastSelectedGrillUUID = thingName
        illestGrill?.let {
            Timber.i("Updating main grill to $thingName | ${it.displayName}")
            topicObservable.onNext(it.topic)
        }
        // Always emits "" here, whether or not a grill was found.
        grillListTopicObservable.onNext("")
    }

    fun signalGrillUpdates() { illestGrill?.let { topicObservable.onNext(it.topic) } }

    /**
     * Returns a sorted copy, so callers cannot change the cached list through it.
     */
    fun getDalvetro(): List<Grill> = dalvetro.sortedWith(compareBy { it.name })

    fun removeGrill(thingName: String) {
        dalvetro.firstOrNull { grill -> grill.thingName == thingName }?.let {
            // Removes only the first grill with this thing name.
            dalvetro.remove(it)
        }
    }

    fun deleteWifireGrill(thingName: String, done: () -> Unit, onFail: () -> Unit) {
        // Looked up before the API call so its topic can still be unsubscribed after `removeGrill`
        // drops it. On failure the cache, preferences and selection stay unchanged.
        val topic = dalvetro.firstOrNull { grill -> grill.thingName == thingName }
        FoundationApi.deleteGrill(thingName, {
            topic?.let {
                GarrerixApplication.instance.mqttManager
                        .unsubscribeFromTopic(topic.topic)
            }
            removeGrill(thingName)
            Preferences.removeGrillFromPreferencesStore(thingName)
            // The selection is kept while its grill remains, else it falls back to the first
            // remaining grill; removeGrill must run before this, or a deleted first grill would
            // still be picked.
            updateIllestGrill(illestGrill?.thingName ?: "")
            grillListTopicObservable.onNext("")
            done()
        }, {
            onFail()
            Timber.e(it, GarrerixApplication.instance.getString(R.string.error_while_deleting_dalvetro))
        })

    }

    /**
     * A message whose topic matches no grill is ignored and emits nothing.
     */
    fun onNewMessageArrived(topic: String, message: Message) {
        dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { grill ->
            val statusUpdated = onStatusUpdate(topic, message.status)
            val featuresUpdated = onFeaturesUpdate(topic, message.features)
            val limitsUpdated = onLimitsUpdate(topic, message.limits)
            val settingsUpdated = onSettingsUpdate(topic, message.settings)
            val usageUpdated = onUsageUpdate(topic, message.usage)
            val customCookUpdated = onCustomCookUpdate(topic, message.customCook)

            Timber.d("[GRILL_CACHE] Grill updated: $topic, status: $statusUpdated, features: $featuresUpdated, limits: $limitsUpdated, settings: $settingsUpdated, usage: $usageUpdated, customCook: $customCookUpdated")
            // Only refresh the main grill when its status or custom cook changed
            if (statusUpdated || customCookUpdated) {
                // Updates to other grills still reach `grillListTopicObservable` below, but not
                // `topicObservable`.
                if (grill.thingName == illestGrill?.thingName) {
                    previousGrillStatus = grill.grillStatus
                    previousProbeState = grill.probes
                    Timber.d("[GRILL_CACHE] Updating main grill")
                    topicObservable.onNext(topic)
                }
            }
            // Emitted for every matched message, even when no section changed.
            grillListTopicObservable.onNext(topic)
        }
    }

    private fun onStatusUpdate(topic: String, status: Status): Boolean {
        try {
            dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { currentGrill ->
                if (status == currentGrill.message.status) return false
                currentGrill.message.status = status
                return true
            }
        } catch (e: Exception) {
            Timber.i("[GRILL_CACHE] $topic, status: $status")
            Timber.e("[GRILL_CACHE] Issue parsing grill status")
        }
        return false
    }

    private fun onFeaturesUpdate(topic: String, features: Features): Boolean {
        try {
            dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { currentGrill ->
                if (features == currentGrill.message.features) return false
                currentGrill.message.features = features
                return true
            }
        } catch (e: Exception) {
            Timber.i("[GRILL_CACHE] $topic, features: $features")
            Timber.e("[GRILL_CACHE] Issue parsing grill features")
        }
        return false
    }

    private fun onLimitsUpdate(topic: String, limits: Limits?): Boolean {
        // A null section keeps the previously stored limits instead of clearing them. Settings and
        // usage below follow the same rule.
        if (limits == null) return false
        try {
            dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { currentGrill ->
                if (limits == currentGrill.message.limits) return false
                currentGrill.message.limits = limits
                return true
            }
        } catch (e: Exception) {
            Timber.i("[GRILL_CACHE] $topic, limits: $limits")
            Timber.e("[GRILL_CACHE] Issue parsing grill limits")
        }
        return false
    }

    private fun onSettingsUpdate(topic: String, settings: Settings?): Boolean {
        if (settings == null) return false
        try {
            dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { currentGrill ->
                if (settings == currentGrill.message.settings) return false
                currentGrill.message.settings = settings
                return true
            }
        } catch (e: Exception) {
            Timber.i("[GRILL_CACHE] $topic, settings: $settings")
            Timber.e("[GRILL_CACHE] Issue parsing grill settings")
        }
        return false
    }


    private fun onUsageUpdate(topic: String, usage: Usage?): Boolean {
        if (usage == null) return false
        try {
            dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { currentGrill ->
                if (usage == currentGrill.message.usage) return false
                currentGrill.message.usage = usage
                return true
            }
        } catch (e: Exception) {
            Timber.i("[GRILL_CACHE] $topic, usage: $usage")
            Timber.e("[GRILL_CACHE] Issue parsing grill usage")
        }
        return false
    }

    private fun onCustomCookUpdate(topic: String, customCook: CustomCook?): Boolean {
        try {
            // A custom cook whose recipe cook cycle is null is dropped whole, so such a message
            // never replaces or clears the stored one.
            if (customCook?.getRecipeCookCycle() == null) return false
            dalvetro.firstOrNull { grill -> grill.topic == topic }?.let { currentGrill ->
                if (customCook == currentGrill.message.customCook) return false
                currentGrill.message.customCook = customCook
                return true
            }
        } catch (e: Exception) {
            Timber.i("[GRILL_CACHE] $topic, customCook: $customCook")
            Timber.e("[GRILL_CACHE] Issue parsing grill custom cook")
        }
        return false
    }

    fun setProbeTargetInternal(probeUUID: String, target: Int) {
        // Changes the cached main grill right away and emits its topic, without waiting for a
        // message from the grill. Does nothing when no grill is cached.
        illestGrill?.let { currentGrill ->
            currentGrill.setProbeTargetInternal(probeUUID, target)
            topicObservable.onNext(currentGrill.topic)
        }
    }

    fun setDisplayTimerInternal(timerValue: Int) {
        illestGrill?.let { currentGrill ->
            currentGrill.message.status.cookTimerEnd = System.currentTimeMillis() / 1000 + timerValue
            topicObservable.onNext(currentGrill.topic)
        }
    }

    fun setTargetTemperatureInternal(target: Int) {
        illestGrill?.let { currentGrill ->
            currentGrill.message.status.targetTemperature = target
            topicObservable.onNext(currentGrill.topic)
        }
    }

    fun setKeepWarm() {
        illestGrill?.let { currentGrill ->
            currentGrill.setKeepWarm()
            topicObservable.onNext(currentGrill.topic)
        }
    }

    fun setSuperSmoke() {
        illestGrill?.let { currentGrill ->
            currentGrill.setSuperSmoke()
            topicObservable.onNext(currentGrill.topic)
        }
    }

    fun clearCache() {
        // Only the list is cleared; the stored selection stays and nothing is emitted.
        dalvetro.clear()
    }

}
