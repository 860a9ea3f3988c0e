/*
 * Keeps one process-wide, in-memory list of Grill objects built from the user's saved devices, and
 * applies incoming per-topic messages to their state. Everything lives in the companion object, so
 * all callers share one list, one reentrant lock and three PublishSubjects. A message goes through
 * updateGrill: it finds the grill by topic, runs six update helpers that each report whether a
 * field changed, and then emits on grillUpdates and topicChanges. The selected grill is stored in
 * Preferences.lastSelectedGrillUUID and resolved through mainGrill. Local actions such as keep
 * warm, probe target and timer act on that main grill and emit its update URL.
 */
package app.grill.cache

import app.network.foundation.FoundationApi
import com.landevo.app.network.graphql.model.Device
import com.landevo.app.grill.model.Features
import com.landevo.app.grill.model.Limits
import com.landevo.app.grill.model.Usage
import com.landevo.app.recipe.model.CustomCook
import com.landevo.app.util.Preferences
import db.TemperatureAccessory
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import timber.log.Timber

/**
 * All members sit in the companion object, so every instance shares the same list, lock and
 * subjects.
 */
class GrillCache {
    companion object {

        /**
         * Must stay reentrant. selectGrill, mainGrill and the update* helpers all take this lock
         * again while callers such as setDalvetroFromDevices, openControls and updateGrill already
         * hold it.
         */
        val lock = ReentrantLock()

        /**
         * Emits the topic of each matched message, or an empty string from selectGrill.
         * PublishSubject does not replay, so a subscriber only sees emissions made after it
         * subscribes. Subscribers that do not switch schedulers run on the calling thread while
         * the lock is still held.
         */
        val topicChanges = PublishSubject.create<String>()
        /**
         * Carries the update URL of the main grill. It fires on selection, on status or
         * custom-cook changes to the main grill, and after local actions.
         */
        val grillUpdates = PublishSubject.create<String>()
        /**
         * Carries the exact UUID passed to openControls, whether or not it matches a cached grill.
         */
        val controlsOpened = PublishSubject.create<String>()

        /**
         * This is the live list. Reading it directly bypasses the lock, whereas getDalvetro returns
         * a locked snapshot.
         */
        var dalvetro: ArrayList<Grill> = ArrayList()
            /**
             * Only this object can replace the list, and setDalvetroFromDevices swaps in a new
             * one. A reference read earlier keeps pointing at the old list.
             */
            private set

        /**
         * Null only when there are no dalvetro. Without a match it falls back to the first grill in
         * list order, not the startDate order used by getDalvetro.
         */
        val mainGrill: Grill?
            get() {
                lock.withLock {
                    return dalvetro
                        .firstOrNull { it.thing.uuid == Preferences.lastSelectedGrillUUID }
                        ?: dalvetro.firstOrNull()
                }
            }

        /**
         * Depends on the declaration order of the status enum. Inserting or reordering constants
         * shifts which statuses fall in 5..11. Dalvetro in an error condition never count.
         */
        fun hasActiveCook() : Boolean {
            lock.withLock {
                lock.withLock {
                    // statuses with ordinals 5 through 11 count as an active cook
                    return dalvetro.count {
                        !it.isErrorCondition() && it.getStatus().ordinal in 5..11
                    } > 0
                }
            }
        }

        /**
         * Stores the UUID before reading mainGrill, so the lookup sees the new choice. With
         * dalvetro [A, B], selectGrill("B") emits B's URL. selectGrill("zzz") stores "zzz" but
         * emits A's URL through the fallback. topicChanges always emits "", even when the list is
         * empty.
         */
        fun selectGrill(thingName: String) {
            try {
                lock.withLock {
                    Preferences.lastSelectedGrillUUID = thingName

                    val main = mainGrill
                    if (main != null) {
                        Timber.i("GRILL_CACHE Updating main grill to $thingName | ${main.name}")
                        grillUpdates.onNext(main.getUpdateUrl())
                    }

                    topicChanges.onNext("")
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error updating selected grill to ${thingName}")
            }
        }

        /**
         * Prefers the cached dalvetro. Only when the cache is empty does it rebuild from the devices
         * saved on the user. Returns an empty list when both are empty.
         */
        fun loadDalvetro() : List<Grill> {
            val loadedDalvetro = getDalvetro()
            if (loadedDalvetro.isNotEmpty()) {
                return loadedDalvetro
            }
            // The user's device list is read only when the cache is empty, and it drives the
            // rebuild.
            val user = Preferences.user
            val devices = user.devices
            if (devices.isNotEmpty()) {
                setDalvetroFromDevices(devices)
                return getDalvetro()
            }
            return emptyList()
        }

        /**
         * Replaces the whole list with fresh Grill objects. Any state applied by earlier messages,
         * including pending probes, is dropped. With an empty device list the cache becomes empty,
         * and selection falls to selectGrill("").
         */
        fun setDalvetroFromDevices(devices: List<Device>) {
            try {
                lock.withLock {
                    dalvetro = ArrayList(
                        devices.map {
                            Grill(it)
                        }
                    )

                    // mainGrill already resolves against the new list using the stored preference.
                    // Passing its UUID keeps the previous choice if that device still exists, and
                    // otherwise selects the first device. An empty list passes "", which
                    // overwrites the stored preference.
                    selectGrill(
                        mainGrill?.thing?.uuid ?: ""
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error setting dalvetro from devices")
            }
        }

        /**
         * Selection runs before controlsOpened emits, under the same lock hold. Observers of
         * controlsOpened therefore already see the new mainGrill.
         */
        fun openControls(grillUUID: String) {
            try {
                lock.withLock {
                    selectGrill(grillUUID)
                    controlsOpened.onNext(grillUUID)
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error opening grill controls for $grillUUID")
            }
        }

        /**
         * Re-emits the current main grill's URL without changing any state. Nothing is emitted
         * when the list is empty.
         */
        fun signalUpdates() {
            try {
                lock.withLock {
                    mainGrill?.let {
                        grillUpdates.onNext(it.getUpdateUrl())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error signaling grill updates")
            }
        }


        /**
         * Only the first grill whose update URL equals the topic is handled, and the return stops
         * the loop. Each helper looks the grill up again by topic, re-entering the lock. All six
         * helpers always run because each result goes into its own val. An unknown topic produces
         * no emission at all.
         */
        fun updateGrill(topic: String, message: Message) {
            try {
                lock.withLock {
                    for (grill in dalvetro) {
                        if (grill.getUpdateUrl() == topic) {
                            val statusUpdated = updateStatus(topic, message.status)
                            val featuresUpdated = updateFeatures(topic, message.features)
                            val limitsUpdated = updateLimits(topic, message.limits)
                            val settingsUpdated = updateSettings(topic, message.settings)
                            val usageUpdated = updateUsage(topic, message.usage)
                            val customCookUpdated = updateCustomCook(topic, message.customCook)

                            Timber.d("GRILL_CACHE Grill updated: $topic, status: $statusUpdated, features: $featuresUpdated, limits: $limitsUpdated, settings: $settingsUpdated, usage: $usageUpdated, customCook: $customCookUpdated")
                            // Changes to features, limits, settings or usage alone never reach
                            // grillUpdates. Only status or custom-cook changes do, and only for
                            // the main grill.
                            if (statusUpdated || customCookUpdated) {
                                if (grill.thing.uuid == mainGrill?.thing?.uuid) {
                                    val status = grill.getStatus()
                                    val statusText = grill.getStatusText()
                                    Timber.d("GRILL_CACHE Updating main grill")
                                    grillUpdates.onNext(topic)
                                }
                            }

                            // Fires for every matched message, even when none of the six helpers
                            // reported a change.
                            topicChanges.onNext(topic)
                            return
                        }
                    }
                }
            } catch(e: Exception) {
                Timber.e(e, "GRILL_CACHE Error processing new message for topic $topic")
            }
        }

        /**
         * A null custom cook, or one whose recipeCookCycle is null, returns false. A message
         * therefore cannot clear a stored custom cook. Otherwise it is stored only if it differs
         * by equals from the current value.
         */
        fun updateCustomCook(topic: String, customCook: CustomCook?): Boolean {
            try {
                if (customCook?.recipeCookCycle == null) {
                    return false
                }

                lock.withLock {
                    val grill = dalvetro.find { it.getUpdateUrl() == topic }
                    if (grill != null) {
                        if (customCook != grill.state.customCook) {
                            grill.state.customCook = customCook
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Issue parsing grill custom cook for topic $topic: $customCook")
            }

            return false
        }

        /**
         * Returns true only when a grill matches the topic and the features differ by equals. It
         * returns false both when no grill matches and when nothing changed.
         */
        fun updateFeatures(topic: String, features: Features): Boolean {
            try {
                lock.withLock {
                    val grill = dalvetro.find { it.getUpdateUrl() == topic }
                    if (grill != null ) {
                        if (features != grill.state.features) {
                            grill.state.features = features
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Issue parsing grill features for topic $topic: $features")
            }

            return false
        }

        /**
         * A null limits value returns false and keeps the previously stored limits.
         */
        fun updateLimits(topic: String, limits: Limits?): Boolean {
            try {
                if (limits == null) {
                    return false
                }

                lock.withLock {
                    val grill = dalvetro.find { it.getUpdateUrl() == topic }
                    if (grill != null) {
                        if (limits != grill.state.limits) {
                            grill.state.limits = limits
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Issue parsing grill limits for topic $topic: $limits")
            }

            return false
        }


        /**
         * Same rule as updateFeatures: the value is replaced only when it differs by equals.
         */
        fun updateSettings(topic: String, settings: Settings): Boolean {
            try {
                lock.withLock {
                    val grill = dalvetro.find { it.getUpdateUrl() == topic }
                    if (grill != null) {
                        if (settings != grill.state.settings) {
                            grill.state.settings = settings
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Issue parsing grill settings for topic $topic: $settings")
            }

            return false
        }

        /**
         * Same rule as updateFeatures, applied to usage.
         */
        fun updateUsage(topic: String, usage: Usage): Boolean {
            try {
                lock.withLock {
                    val grill = dalvetro.find { it.getUpdateUrl() == topic }
                    if (grill != null) {
                        if (usage != grill.state.usage) {
                            grill.state.usage = usage
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Issue parsing grill usage for topic $topic: $usage")
            }

            return false
        }

        /**
         * Equal statuses return false untouched. A differing status normally replaces the cached
         * one whole. There is one exception: when the grill has a pending probe set under 5000 ms
         * ago, and that probe's accessory is a TemperatureAccessory in the cached status, its
         * cached targetTemp is carried into the incoming status. Example: cached target 165,
         * incoming 150 two seconds later keeps 165 while currentTemp updates. The same message six
         * seconds later stores 150.
         */
        fun updateStatus(topic: String, newStatus: Status): Boolean {
            try {
                lock.withLock {
                    val grill = dalvetro.firstOrNull() { it.getUpdateUrl() == topic }
                    if (grill != null) {
                        val currentStatus = grill.state.status
                        Timber.d("accessories: ${currentStatus.accessories.size}, from grill msg: ${newStatus.accessories.size}")
                        if (newStatus != currentStatus) {
                            Timber.d("updating status")
                            grill.pendingProbe?.probeUUID?.let { uuid ->
                                grill.pendingProbe?.let {
                                    // keep the target of a probe that was set less than 5 seconds ago
                                    if (it.probeUUID == uuid &&
                                        System.currentTimeMillis() - it.timestamp < 5000) {
                                        // If the probe's accessory is missing from the cached
                                        // status or is not a TemperatureAccessory, the code falls
                                        // through to the full replacement below.
                                        val prevAccessory = currentStatus.accessories
                                            .firstOrNull { it.uuid == uuid }

                                        if (prevAccessory is TemperatureAccessory) {
                                            val newAccessories = newStatus.accessories
                                                .map { accessory ->
                                                    var acc = accessory
                                                    // Only the pending probe's accessory is rebuilt. If
                                                    // it is not a TemperatureAccessory in the incoming
                                                    // list, it passes through unchanged.
                                                    if (acc.uuid == uuid && acc is TemperatureAccessory) {
                                                        acc = TemperatureAccessory(
                                                            uuid = acc.uuid,
                                                            channel = acc.channel,
                                                            type = acc.type,
                                                            connected = acc.connected,
                                                            currentTemp = acc.currentTemp,
                                                            targetTemp = prevAccessory.targetTemp,
                                                        )
                                                    }
                                                    acc
                                                }

                                            // Every field except the accessory list comes from the
                                            // incoming status.
                                            grill.state.status = Status.withAccessories(newStatus, ArrayList(newAccessories))
                                            return true
                                        }
                                    }
                                }
                            }
                            grill.state.status = newStatus
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Issue parsing grill status for topic $topic: $newStatus")
            }

            return false
        }

        /**
         * Returns a sorted copy ordered by startDate. The sort is stable, so dalvetro with equal
         * dates keep list order. Changes to the result do not reach the cache.
         */
        fun getDalvetro(): List<Grill> {
            // The sort key is thing.lastConnectedOn, ascending. The lock covers only the copy and
            // sort, not the caller's later use of the result.
            return lock.withLock {
                dalvetro.sortedWith(
                    compareBy { g -> g.thing.lastConnectedOn }
                )
            }
        }

        /**
         * Returns one URL per grill in list order, unsorted, with duplicates kept. The result is a
         * new ArrayList that callers may modify.
         */
        fun getTopics() : ArrayList<String> {
            return lock.withLock {
                ArrayList(dalvetro.map { it.getUpdateUrl() })
            }
        }

        /**
         * Acts on the main grill only. Does nothing when there are no dalvetro.
         */
        fun toggleKeepWarm() {
            try {
                lock.withLock {
                    val mainGrill = mainGrill
                    if (mainGrill != null) {
                        mainGrill.toggleFlagF()
                        // Emits after the change so observers re-read the main grill's state.
                        this.grillUpdates.onNext(mainGrill.getUpdateUrl())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error toggling keep warm")
            }
        }

        /**
         * Records the target on the main grill's pending probe. For the next 5000 ms, updateStatus
         * uses that pending probe to keep the cached accessory target over values in incoming
         * messages.
         */
        fun setProbeTarget(target: Int, probeUUID: String) {
            try {
                lock.withLock {
                    val mainGrill = mainGrill
                    if (mainGrill != null) {
                        mainGrill.setPendingProbe(target, probeUUID)
                        this.grillUpdates.onNext(mainGrill.getUpdateUrl())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error setting probe target for $probeUUID to $target")
            }
        }

        fun setDisplayTimer(seconds: Int) {
            try {
                lock.withLock {
                    val mainGrill = mainGrill
                    if (mainGrill != null) {
                        // The end time is in epoch seconds: now in milliseconds divided by 1000,
                        // plus the duration. Example: now 10,500 ms and seconds 90 give 10 + 90 =
                        // 100. The next differing status from updateStatus replaces this object,
                        // along with the value.
                        mainGrill.state.status.cookTimerEnd = (System.currentTimeMillis() / 1000) + seconds
                        grillUpdates.onNext(mainGrill.getUpdateUrl())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error setting display timer to $seconds")
            }
        }

        /**
         * Empties the list in place without emitting anything or touching the stored selection. A
         * later loadDalvetro will rebuild the list from the user's saved devices.
         */
        fun clear() {
            try {
                lock.withLock {
                    dalvetro.clear()
                }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error clearing cache")
            }
        }


        /**
         * The grill is looked up once, before the network call. Success removes that same object
         * by equality. If no grill matched, the API is still called and onSuccess still runs.
         */
        fun deleteGrill(thingName: String, onSuccess: () -> Unit, onError: () -> Unit) {
            try {
                val grill = lock.withLock {
                    dalvetro.firstOrNull { it.thing.uuid == thingName }
                }

                // Runs as the API's success callback, possibly on another thread, so it retakes
                // the lock before removing the grill.
                val onDeleted: () -> Unit = {
                    lock.withLock {
                        if (grill != null) {
                            dalvetro.remove(grill)
                        }
                    }
                    Timber.i("GRILL_CACHE Deleted grill $thingName")
                    onSuccess()
                }
                val onDeleteFailed: () -> Unit = { onError() }

                FoundationApi.deleteGrill(thingName, onDeleted) { onDeleteFailed() }
            } catch (e: Exception) {
                Timber.e(e, "GRILL_CACHE Error deleting WiFire grill $thingName")
                // onError runs here for exceptions thrown while setting up or starting the call,
                // in addition to the API failure path.
                onError.invoke()
            }
        }
    }
}
