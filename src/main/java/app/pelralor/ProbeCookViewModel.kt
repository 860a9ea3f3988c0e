package app.pelralor

import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.x1_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.util.MMKVManager
import com.landevo.app.util.Preferences
import app.graphql.ProbeGuideQuery
import app.grill.cache.GrillCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.mqtt.MqttPublishHelper
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.GraphQlService as ApolloClientProvider
import com.apollographql.apollo.api.ApolloResponse
import db.TemperatureAccessory
import app.actions.ActionHolder
import app.graphql.CookProfilesQuery
import com.landevo.app.network.graphql.model.PopularCookProfile
import com.landevo.app.network.graphql.model.ProbeGuideData
import app.cms.ParameterizedQueryFetch
import timber.log.Timber
import java.util.Date
import java.util.Locale

class ProbeCookViewModel(
    val probeUuid: String,
    private val openWebView: (String) -> Unit,
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    // Gson instance for serialization
    private val gson = Gson()

    // --- UI state ---
    private val probeEnabledState = MutableStateFlow(false)
    val probeEnabled: StateFlow<Boolean> = probeEnabledState.asStateFlow()

    // Whether the probe guide is visible
    internal val guideVisibleState = MutableStateFlow(false)
    val guideVisible: StateFlow<Boolean> = guideVisibleState.asStateFlow()

    private val pelraLorState = MutableStateFlow<PelraLor?>(null)
    val pelraLor: StateFlow<PelraLor?> = pelraLorState.asStateFlow()

    private val probeGuideUrlState = MutableStateFlow<String?>(null)
    val probeGuideUrl: StateFlow<String?> = probeGuideUrlState.asStateFlow()

    internal val guideLoadingState = MutableStateFlow(false)
    val guideLoading: StateFlow<Boolean> = guideLoadingState.asStateFlow()

    // Target temperature
    private val targetTempState = MutableStateFlow(135)
    /**
     * Holds Fahrenheit; getTargetTempCelsius derives the Celsius value that is stored and
     * uploaded.
     */
    val targetTemp: StateFlow<Int> = targetTempState.asStateFlow()

    // Selection indices (0 = manual, 1+ = protein index)
    private val proteinIndexState = MutableStateFlow(0)
    val proteinIndex: StateFlow<Int> = proteinIndexState.asStateFlow()

    // Cut index (default to first cut)
    private val cutIndexState = MutableStateFlow(0)
    val cutIndex: StateFlow<Int> = cutIndexState.asStateFlow()

    // Doneness level index
    private val donenessIndexState = MutableStateFlow(0)
    val donenessIndex: StateFlow<Int> = donenessIndexState.asStateFlow()

    // Selected step
    private val selectedStepState = MutableStateFlow(0)
    @JvmField
    val selectedStep = selectedStepState

    // Cook name
    private val cookNameState = MutableStateFlow("")
    val cookName: StateFlow<String> = cookNameState.asStateFlow()

    // Active cook for this probe
    private val activeCookState = MutableStateFlow<PersistedCook?>(null)
    val activeCook: StateFlow<PersistedCook?> = activeCookState.asStateFlow()

    // Popular and custom protein selections
    val popularState = MutableStateFlow(false)
    val customProteinState = MutableStateFlow(false)

    // Don't show again checkbox state for this view session
    private val dontShowAgainState = MutableStateFlow(false)
    val dontShowAgain: StateFlow<Boolean> = dontShowAgainState.asStateFlow()

    /** The probe guide's "don't show again" box was checked or unchecked. */
    fun onDontShowAgainChanged(checked: Boolean) {
        dontShowAgainState.value = checked
    }

    // Currently hidden probe guide ID (used when dontShowAgain is checked)
    private val hiddenProbeGuideIdState = MutableStateFlow<String?>(null)

    // --- Derived helpers ---

    // Computed properties
    val findProbe: TemperatureAccessory?
        get() {
            val grill = GrillCache.mainGrill ?: return null
            return grill.getWiredProbes().firstOrNull { it.uuid == probeUuid }
        }

    val selectedProtein: CookProtein?
        get() {
            val idx = proteinIndex.value
            // Index 0 means manual, so proteins are offset by one, e.g. index 3 selects
            // proteins[2].
            if (idx <= 0) return null
            return pelraLor.value?.proteins?.elementAtOrNull(idx - 1)
        }

    val selectedCut: CookCut?
        get() = selectedProtein?.cuts?.elementAtOrNull(cutIndex.value)

    val persistedCooks: List<PersistedCook>
        get() {
            val jsonStr = MMKVManager.getString("persisted_cooks", "")
            if (jsonStr.isEmpty()) return emptyList()

            return try {
                val type = object : TypeToken<List<PersistedCook>>() {}.type
                // Storage is re-read and parsed on every access, so changes to returned cooks are
                // lost unless passed to saveCook. A missing key or unparseable JSON yields an
                // empty list, and the next save then overwrites the stored value.
                gson.fromJson<List<PersistedCook>>(jsonStr, type)!!
            } catch (e: Exception) {
                Timber.w(e, "Error parsing persisted cooks")
                emptyList()
            }
        }

    init {
        val initialGrill = GrillCache.mainGrill
        val initialCookId = initialGrill?.state?.status?.cookId ?: ""
        val initialTargetTemp = initialGrill?.getWiredProbes()
            ?.find { it.uuid == probeUuid }
            ?.targetTemp ?: 0

        // Runs before findActiveCook so that a stale cook from a previous grill session is ended
        // instead of being restored.
        endMismatchedCooks(probeUuid, initialCookId)

        // Find active cook for this probe
        findActiveCook(probeUuid)?.let { existingCook ->
            if (initialTargetTemp == 0) {
                Timber.d("Probe target temperature is 0. Ending cook: ${existingCook.cookId}")
                existingCook.endedAt = Date()
                saveCook(existingCook)
            } else {
                activeCookState.value = existingCook
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    // --- Actions ---

    fun createCook() {
        val protein = selectedProtein
        val cut = selectedCut
        val currentDonenessIndex = donenessIndex.value

        // Get current cookId from GrillCache state
        val grill = GrillCache.mainGrill
        val currentCookId = grill?.state?.status?.cookId ?: ""

        // Get the actual probe label from the grill state
        val probeId = probeUuid
        val probeLabel = grill?.getWiredProbes()?.find { it.uuid == probeId }?.label ?: "Probe"
        val targetTempValue = targetTemp.value.toDouble()

        // Protein data is recorded only when both protein and cut resolve; otherwise it is stored
        // as a manual cook so it can still be ended.
        val cook = if (protein != null && cut != null) {
            val donenessLevel = cut.donenessLevels?.getOrNull(currentDonenessIndex)
            PersistedCook(
                cookId = currentCookId,
                probeId = probeId,
                probeName = probeLabel,
                proteinKey = protein.key ?: "",
                protein = protein.name ?: "",
                cutKey = cut.key ?: "",
                cut = cut.name ?: "",
                donenessKey = donenessLevel?.key ?: "",
                doneness = donenessLevel?.name ?: "",
                temp = getTargetTempCelsius(),
                cookTitle = cookName.value.ifEmpty { null },
            ).also {
                // temp keeps the raw target while targetTemperature holds the converted value.
                it.displayTemp = targetTempValue
            }
        } else {
            // Manual cook - still track it so it can be ended
            PersistedCook(
                cookId = currentCookId,
                probeId = probeId,
                probeName = probeLabel,
                temp = getTargetTempCelsius(),
                cookTitle = cookName.value.ifEmpty { "Custom Cook" },
            ).also {
                it.displayTemp = targetTempValue
            }
        }

        activeCookState.value = cook
        saveCook(cook)
        Timber.d("Started cooking: $cook")
    }

    fun endCook() {
        val cook = activeCookState.value
        if (cook != null) {
            // Mark as ended by setting endedAt
            cook.endedAt = Date()
            saveCook(cook)
            activeCookState.value = null
            Timber.d("Ended cooking: $cook")
        }
    }

    private fun endMismatchedCooks(probeId: String, newCookId: String) {
        // Without a current grill cookId there is nothing to compare against, so no cook is ended.
        if (newCookId.isEmpty()) return

        val cooks = persistedCooks
        val cooksWithOldCookIds = cooks
            .filter { it.probeId == probeId && it.endedAt == null && it.cookId != newCookId }

        for (oldCook in cooksWithOldCookIds) {
            Timber.d("Grill has a new cookId. Ending previous cook: ${oldCook.cookId}")
            oldCook.endedAt = Date()
            saveCook(oldCook)
        }
    }

    private fun findActiveCook(probeId: String): PersistedCook? {
        val grill = GrillCache.mainGrill
        // Get current cookId from GrillCache state
        val currentCookId = grill?.state?.status?.cookId ?: ""
        
        return persistedCooks.firstOrNull { 
            // Find cook for this probe that hasn't ended
            it.probeId == probeId && 
            it.endedAt == null && 
            // If we have a currentCookId, only find cooks with that exact cookId
            (currentCookId.isEmpty() || it.cookId == currentCookId)
        }
    }

    /**
     * Upserts one cook into the stored list, keyed by cookId plus probeId. Every call re-reads
     * storage, so callers may pass objects from an older snapshot.
     */
    private fun saveCook(cook: PersistedCook) {
        val cooks = persistedCooks.toMutableList()
        // Match by both cookId AND probeId to avoid collisions
        val existingIndex = cooks.indexOfFirst { it.cookId == cook.cookId && it.probeId == cook.probeId }
        
        if (existingIndex >= 0) {
            cooks[existingIndex] = cook
        } else {
            // Check if we've reached the maximum limit
            if (cooks.size >= 10) {
                // Remove the oldest ended cook, or if none ended, remove the oldest by creation date
                val oldestEndedCook = cooks
                    .filter { it.endedAt != null }
                    .minByOrNull { it.endedAt ?: Date(Long.MAX_VALUE) }

                if (oldestEndedCook != null) {
                    Timber.d("Removing oldest ended cook to maintain max of 10 cooks: $oldestEndedCook")
                    cooks.remove(oldestEndedCook)
                } else {
                    val oldestCreatedCook = cooks
                        .filter { it.createdAt != null }
                        .minByOrNull { it.createdAt ?: Date(Long.MAX_VALUE) }

                    if (oldestCreatedCook != null) {
                        Timber.d("Removing oldest cook by creation date to maintain max of 10 cooks: $oldestCreatedCook")
                        cooks.remove(oldestCreatedCook)
                    } else {
                        Timber.w("All cooks have null dates - removing first cook in list")
                        cooks.removeAt(0)
                    }
                }
            }
            cooks.add(cook)
        }

        try {
            val jsonString = gson.toJson(cooks)
            MMKVManager.putString("persisted_cooks", jsonString)
        } catch (e: Exception) {
            Timber.w(e, "Error saving persisted cooks")
        }

        // Upload cook metadata to cloud, but only while the cook remains active.
        // Once a cook has ended (endedAt set), we should not send further metadata updates.
        val cookId = cook.cookId
        // Cooks without a grill cookId never upload. Ended cooks never upload either, so endCook
        // and endMismatchedCooks set endedAt before saving.
        if (cookId.isNotEmpty() && cook.endedAt == null) {
            var proteinKey = cook.proteinKey
            val donenessKey = cook.donenessKey
            var cutKey = cook.cutKey

            // A cut without doneness is sent as "manual"; a cut is only sent together with its protein
            if (!cutKey.isNullOrEmpty() && donenessKey.isNullOrEmpty()) {
                cutKey = "manual"
            } else if (cutKey.isNullOrEmpty() || proteinKey.isNullOrEmpty()) {
                cutKey = null
            }

            // Only null is replaced here; an empty protein key (as createCook stores for a protein
            // with no key) is sent as-is.
            if (proteinKey == null) {
                proteinKey = if (customProteinState.value) "other" else "manual"
            }

            // Detailed logging for diagnostics
            Timber.d("Uploading cook metadata: $cook")
            val donenessLevel = if (donenessKey != null && !donenessKey.isBlank()) donenessKey else null
            // Truncates toward zero, e.g. 57.2 °C is sent as 57.
            val targetTemperature = getTargetTempCelsius().toInt()
            Timber.i("upsertCookMetadata: cookId=$cookId, cut=$cutKey, donenessLevel=$donenessLevel, probeId=$probeUuid, targetTemperature=$targetTemperature")

            val request = io.sentry.config.a_2.D {
                ParameterizedQueryFetch(cookId, cutKey, donenessLevel, probeUuid, targetTemperature, proteinKey)
            }.d(io.reactivex.schedulers.Schedulers.io())
            val upload = Tc.b_2(
                1,
                Tc.b_2(0, Wc.c_2(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1)) { response ->
                    Timber.d("upsertCookMetadata response: $response")
                },
            ) { response ->
                response
            }.d()

            disposables.add(
                upload.subscribe(
                    { /* Success - already logged */ },
                    { error -> Timber.w(error, "Error uploading cook metadata") },
                ),
            )
        }
    }

    fun hideProbeGuide() {
        // Persists the hide only when the box is checked and startCooking2 recorded a guide ID for
        // this cook.
        if (dontShowAgain.value && !hiddenProbeGuideIdState.value.isNullOrEmpty()) {
            Preferences.hideProbeGuide(hiddenProbeGuideIdState.value!!)
            Timber.d("Hiding probe guide: ${hiddenProbeGuideIdState.value}")
        }
        guideVisibleState.value = false
    }

    fun selectProtein(index: Int) {
        proteinIndexState.value = index

        // Switching protein restarts at the first cut and re-picks its recommended doneness, which
        // also overwrites the target temperature.
        cutIndexState.value = 0
        popularState.value = false
        customProteinState.value = false
        selectRecommendedDoneness()

        if (index > 0) {
            val grill = GrillCache.mainGrill
            val protein = pelraLor.value?.proteins?.elementAtOrNull(index - 1)

            // Get probe label
            val probeId = probeUuid
            val probeLabel = grill?.getWiredProbes()?.find { it.uuid == probeId }?.label ?: "Probe"

            if (protein != null) {
                // Track analytics event
                AnalyticsTracker.trackEvent(
                    "Cook Setup Protein Selected",
                    mapOf(
                        "device_uuid" to (grill?.thing?.uuid ?: ""),
                        "grill_device_friendly_name" to (grill?.name ?: ""),
                        "grill_device_type_id" to (grill?.getDeviceTypeValue() ?: ""),
                        "grill_model" to (grill?.grillType?.name ?: ""),
                        "probe_name" to probeLabel,
                        "protein" to (protein.key ?: ""),
                    ),
                )
            }

            // Advances the step only for a real protein; index 0 (manual) leaves the step
            // unchanged.
            setSelectedStep(1)
        }
    }

    fun setProbeEnabled(enabled: Boolean) {
        probeEnabledState.value = enabled
        // Disabling resets step, name and checkboxes but keeps the protein, cut and doneness
        // selection.
        if (!enabled) {
            selectedStepState.value = 0
            cookNameState.value = ""

            popularState.value = false
            dontShowAgainState.value = false
        }
    }

    fun selectDonenessLevel(index: Int, shouldSetTargetTemp: Boolean) {
        donenessIndexState.value = index
        val cut = selectedCut
        val level = cut?.donenessLevels?.elementAtOrNull(index)
        // With no matching level the cut's recommended temperature is used; with no cut the target
        // is left unchanged.
        if (shouldSetTargetTemp) {
            if (level != null) {
                targetTempState.value = level.target.toInt()
            } else if (cut != null) {
                targetTempState.value = cut.recommended.toInt()
            }
        }
    }

    fun setSelectedStep(step: Int) {
        selectedStepState.value = step

        // Returning to the first step discards any typed cook name.
        if (step == 0) {
            cookNameState.value = ""
        }
    }

    fun trackProbeGuideClosed() {
        val grill = GrillCache.mainGrill
        val protein = selectedProtein?.name ?: if (customProteinState.value) "other" else ""

        // Get probe label
        val probeLabel = findProbe?.label ?: "Probe"

        // Track analytics event
        AnalyticsTracker.trackEvent(
            "Cook Setup Probe Insert Guide Closed",
            mapOf(
                "device_uuid" to (grill?.thing?.uuid ?: ""),
                "dont_show_again_checked" to dontShowAgain.value,
                "grill_device_friendly_name" to (grill?.name ?: ""),
                "grill_device_type_id" to (grill?.getDeviceTypeValue() ?: ""),
                "grill_model" to (grill?.grillType?.name ?: ""),
                "probe_name" to probeLabel,
                "protein" to protein,
            ),
        )
    }

    fun selectRecommendedDoneness() {
        val cut = selectedCut
        // indexOfFirst returns -1 when no level target equals the recommended value exactly.
        // selectDonenessLevel then stores -1 and falls back to cut.recommended. A null cut skips
        // the call entirely.
        val recommendedIndex = cut?.donenessLevels?.indexOfFirst { it.target == cut.recommended }
        if (recommendedIndex != null) {
            selectDonenessLevel(recommendedIndex, true)
        }
    }

    // Helper functions

    // Converts the Fahrenheit target to Celsius when the grill uses Celsius
    private fun getTargetTempCelsius(): Double {
        val grill = GrillCache.mainGrill
        if (grill != null && !grill.isDualMode()) {
            // Uses Int arithmetic up to the float division, e.g. 135 °F gives (103 * 5) / 9.0 =
            // 57.2 °C. Without a cached grill the Fahrenheit value is returned unchanged.
            return ((targetTemp.value - 32) * 5 / 9.0f).toDouble()
        }
        return targetTemp.value.toDouble()
    }

    private fun loadProbeGuide(probeGuideId: String) {
        // The loading flag is cleared on both success and error, so the UI never stays stuck
        // loading after a response.
        guideLoadingState.value = true
        Timber.i("probeGuide: $probeGuideId")

        val call = io.sentry.clientreport.d_2(ApolloClientProvider.client, ProbeGuideQuery(probeGuideId))
        // CacheFirst serves a previously fetched guide without a network round trip.
        A5.p_2.b(call, A5.g_2.CacheFirst)
        val request = io.sentry.config.a_2.D { call.n() }.d(io.reactivex.schedulers.Schedulers.io())
        val guide = Tc.b_2(
            1,
            Tc.b_2(0, Wc.c_2(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1)) { response ->
                Timber.d("probeGuide response: $response")
                response
            },
        ) { response: ApolloResponse<ProbeGuideQuery.Data> ->
            // The guide's texts for the guide sheet.
            probeGuideData.value = response.data?.let { ProbeGuideData.fromProbeGuideData(it) }
            // The guide's animation file is what the guide shows; a missing one fails the request.
            response.data?.probeGuide?.lottieFile
        }.d()

        val disposable = guide.subscribe(
            { url ->
                probeGuideUrlState.value = url
                guideLoadingState.value = false
            },
            { error ->
                Timber.w(error, "Error loading probe guide")
                probeGuideUrlState.value = null
                guideLoadingState.value = false
            },
        )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    fun startCooking2() {
        Timber.d("Setting probe $probeUuid target temperature to ${targetTemp.value}°")

        // Update probe temperature
        val targetTempValue = targetTemp.value
        val grill = GrillCache.mainGrill
        val deviceId = grill?.thing?.uuid

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        val command = String.format(
            Locale.ENGLISH,
            "120,10,%s,%d",
            probeUuid,
            targetTempValue.toLong(),
        )
        Timber.d("Sending probe temperature command: $command")
        // The command is sent only when the grill has a device UUID, but the cached target below
        // is updated regardless.
        deviceId?.let { MqttPublishHelper.publish((x1_2.q() as GarrerixApplication).mqttManager, command, it) }

        // Update cached probe target temperature
        GrillCache.setProbeTarget(targetTempValue, probeUuid)

        Timber.d("Set probe $probeUuid target temperature to $targetTempValue°")

        // If target temperature is 0 and we have an active cook, end it
        val currentActiveCook = activeCookState.value
        // A target of 0 clears the probe target, so the active cook is ended before the lookup
        // below.
        if (targetTempValue == 0 && currentActiveCook != null) {
            Timber.d("Target temperature set to 0. Ending active cook.")
            endCook()
            return
        }

        // Auto-end any old cooks for this probe that have different cookIds
        val currentCookId = GrillCache.mainGrill?.state?.status?.cookId ?: ""
        // Ends cooks from an older grill session before findActiveCook, so an existing cook is
        // only reused within the current session.
        endMismatchedCooks(probeUuid, currentCookId)

        // Update active cook with target temperature and cook name
        val existingCook = findActiveCook(probeUuid)

        // Updating an existing cook never reopens the probe guide; only a newly created cook does.
        if (existingCook != null) {
            existingCook.displayTemp = targetTemp.value.toDouble()
            // An empty name field keeps the cook's previous name instead of clearing it.
            if (cookName.value.isNotEmpty()) {
                existingCook.cookTitle = cookName.value
            }
            saveCook(existingCook)
            activeCookState.value = existingCook
            Timber.d("Updated active cook: $existingCook")
            probeEnabledState.value = false
        } else {
            createCook()
            probeEnabledState.value = false

            // Load probe guide when creating a new cook (not updating existing)
            val cut = if (proteinIndex.value <= 0) pelraLor.value?.probeGuideID else selectedCut?.probeGuideID

            // Check if probe guide is hidden for user
            if (cut != null && Preferences.isProbeGuideHidden(cut)) {
                Timber.d("Probe guide for $cut is hidden by user preference - not showing")
            } else {
                val probeGuide = if (proteinIndex.value <= 0) {
                    val topLevelGuide = pelraLor.value?.probeGuideID
                    Timber.d("Using top-level probe guide for manual cooking: $topLevelGuide")
                    topLevelGuide
                } else {
                    val cutGuide = selectedCut?.probeGuideID
                    Timber.d("Using cut-specific probe guide: $cutGuide")
                    cutGuide
                }

                // Remembered so hideProbeGuide can persist "don't show again" for this exact
                // guide.
                hiddenProbeGuideIdState.value = probeGuide

                if (probeGuide != null && probeGuide.isNotEmpty()) {
                    loadProbeGuide(probeGuide)
                } else {
                    Timber.d("No probe guide URL available")
                    probeGuideUrlState.value = null
                    guideLoadingState.value = false
                }

                // The guide sheet opens even without a guide ID; the URL stays null and loading
                // stays false.
                guideVisibleState.value = true

                // Track analytics event
                val guideGrill = GrillCache.mainGrill
                val protein = selectedProtein?.name ?: if (customProteinState.value) "other" else ""

                // Get probe label for analytics
                val probe = findProbe
                val probeLabelForGuide = probe?.label ?: "Probe"

                AnalyticsTracker.trackEvent(
                    "Cook Setup Probe Insert Guide Viewed",
                    mapOf(
                        "device_uuid" to (guideGrill?.thing?.uuid ?: ""),
                        "grill_device_friendly_name" to (guideGrill?.name ?: ""),
                        "grill_device_type_id" to (guideGrill?.getDeviceTypeValue() ?: ""),
                        "grill_model" to (guideGrill?.grillType?.name ?: ""),
                        "probe_name" to probeLabelForGuide,
                        "protein" to protein,
                    ),
                )
            }
        }

        // If we still don't have an active cook at this point, create one as a fallback
        if (activeCookState.value == null) {
            Timber.w("No active cook set after startCooking(), attempting to find or create one")
            val fallbackCook = findActiveCook(probeUuid)
            if (fallbackCook != null) {
                activeCookState.value = fallbackCook
                Timber.d("Retrieved active cook: $fallbackCook")
            } else {
                Timber.w("Could not find active cook, creating a new one as fallback")
                createCook()
            }
        } else {
            Timber.d("Active cook confirmed: ${activeCookState.value}")
        }

        // Track cook setup completed event
        val currentGrill = GrillCache.mainGrill
        val activeProtein = selectedProtein
        val activeCut = selectedCut

        // Resolve values for the analytics event
        val probeLabelForEvent = if (currentGrill != null) {
            currentGrill.getWiredProbes().find { it.uuid == probeUuid }?.label ?: "Probe"
        } else {
            "Probe"
        }
        val isManual = activeProtein == null && !customProteinState.value
        val isCustomProtein = activeProtein == null && customProteinState.value
        // The typed name is only reported for manual or custom-protein cooks, and protein cooks
        // send an empty string.
        val eventCookName = if (!isManual && !isCustomProtein) "" else cookName.value

        val selectedDonenessLevel = activeCut?.donenessLevels?.firstOrNull {
            // Matches doneness by whole-degree target, so a temperature adjusted by hand reports
            // no doneness key.
            it.target.toInt() == targetTemp.value
        }
        val donenessKey = selectedDonenessLevel?.key ?: ""
        val isGarrerixRecommended = activeCut != null && activeCut.recommended.toInt() == targetTemp.value

        // Doneness level matching the recommended temperature, for the recommended temp range
        val recommendedLevel = activeCut?.donenessLevels?.firstOrNull { it.target == activeCut.recommended }
        val proteinKey = activeProtein?.key ?: if (customProteinState.value) "other" else ""
        val recMaxTemp = recommendedLevel?.max?.toInt() ?: 0
        // Both are 0 when no doneness level matches the recommended temperature exactly.
        val recMinTemp = recommendedLevel?.min?.toInt() ?: 0

        // Calculate if USDA is recommended based on target temp and USDA temp
        val isUsdaRecommended = activeCut != null && targetTemp.value >= activeCut.usda.toInt()
        val usdaTempValue = activeCut?.usda?.toInt() ?: 0

        AnalyticsTracker.trackEvent(
            "Cook Setup Completed",
            mapOf(
                "cook_id" to (activeCookState.value?.cookId ?: ""),
                "cook_name" to eventCookName,
                "cut" to (activeCut?.key ?: ""),
                "device_uuid" to (currentGrill?.thing?.uuid ?: ""),
                "doneness" to donenessKey,
                "goal_temp" to getTargetTempCelsius().toInt(),
                "grill_device_friendly_name" to (currentGrill?.name ?: ""),
                "grill_device_type_id" to (currentGrill?.getDeviceTypeValue() ?: ""),
                "grill_model" to (currentGrill?.grillType?.name ?: ""),
                "manual" to isManual,
                "popular" to popularState.value,
                "probe_name" to probeLabelForEvent,
                "protein" to proteinKey,
                "garrerix_recommended" to isGarrerixRecommended,
                "garrerix_recommended_max_temp" to recMaxTemp,
                "garrerix_recommended_min_temp" to recMinTemp,
                "usda" to isUsdaRecommended,
                "usda_temp" to usdaTempValue,
            ),
        )
    }

    // --- Cook setup sheet (cook profiles, probe cook card) ---

    /** The probe guide's texts (title, description, tip, animation), null until a guide is loaded. */
    val probeGuideData = MutableStateFlow<ProbeGuideData?>(null)
    val probeGuide: StateFlow<ProbeGuideData?> = probeGuideData.asStateFlow()

    /** Whether a cook is being set up or runs on this probe; stopping the cook clears it. */
    @JvmField
    val cookInProgress = MutableStateFlow(false)

    private val pelraLorVisibleState = MutableStateFlow(false)
    val isPelraLorVisible: StateFlow<Boolean> = pelraLorVisibleState.asStateFlow()

    private val proteinsState = MutableStateFlow<List<CookProtein>>(emptyList())
    val proteins: StateFlow<List<CookProtein>> = proteinsState.asStateFlow()

    private val popularCookProfilesState = MutableStateFlow<List<PopularCookProfile>>(emptyList())
    val popularCookProfiles: StateFlow<List<PopularCookProfile>> = popularCookProfilesState.asStateFlow()

    // Page of the cook setup sheet: 0 protein selection, 1 cook setup
    private val pageState = MutableStateFlow(0)
    val page: StateFlow<Int> = pageState.asStateFlow()

    /** The goal temperature (the target temperature under the goal editor's name). */
    val mutableGoalTemperature: MutableStateFlow<Int> get() = targetTempState

    /** The goal temperature as the cook setup actions read it. */
    val goalTemperature: StateFlow<Int> get() = targetTemp

    /** The selected cut's index, written by the cut picker before onCutIndexUpdated. */
    val mutableSelectedCutIndex: MutableStateFlow<Int> get() = cutIndexState

    /** The probe this cook is set up on. */
    val probeId: String get() = probeUuid

    /** Selected cook profile of the setup's profile list; -1 is no selection. */
    @JvmField
    val selectedProfileIndex = MutableStateFlow(-1)

    /** Whether the selected profile's details show, and whether the profile list shows. */
    @JvmField
    val showDetails = MutableStateFlow(false)

    @JvmField
    val showProfiles = MutableStateFlow(true)

    fun selectPage(page: Int) = onPageChanged(page)

    /** Turning the probe's cook setup off resets its step and name (see setProbeEnabled). */
    fun setActive(active: Boolean) = setProbeEnabled(active)

    /** A new cut index was stored: its recommended doneness is selected, which sets the goal. */
    fun onCutIndexUpdated() = selectRecommendedDoneness()

    /** An option of the selected cut, by key: its doneness level is selected with its target. */
    fun onOptionSelected(key: String) {
        val index = selectedCut?.donenessLevels?.indexOfFirst { it.key == key } ?: -1
        if (index >= 0) selectDonenessLevel(index, true)
    }

    /** Selecting a profile shows its details; -1 goes back to the profile list. */
    fun selectProfile(index: Int) {
        selectedProfileIndex.value = index
        showDetails.value = index >= 0
        showProfiles.value = index < 0
    }

    /** The selected popular profile is taken: protein, cut, doneness and target (see selectPopularProfile). */
    fun confirmSelection() {
        popularCookProfiles.value.getOrNull(selectedProfileIndex.value)?.let(::selectPopularProfile)
    }

    fun showPelraLor() {
        pelraLorVisibleState.value = true
    }

    fun hidePelraLor() {
        pelraLorVisibleState.value = false
    }

    fun setProbeName(name: String) {
        cookNameState.value = name
    }

    fun setTargetTemp(temperature: Int) {
        targetTempState.value = temperature
    }

    fun onPageChanged(page: Int) {
        pageState.value = page
    }

    /**
     * Cook profiles from the cookProfiles query. Temperatures arrive in Celsius and are converted
     * to Fahrenheit unless the grill shows Celsius.
     */
    fun onCookProfilesLoaded(profiles: CookProfilesQuery.CookProfiles?, isCelsius: Boolean) {
        val loaded = PelraLor.fromCookProfilesData(CookProfilesQuery.Data(profiles), !isCelsius)
        pelraLorState.value = loaded
        proteinsState.value = loaded.proteins
        popularCookProfilesState.value = loaded.popularProfiles
    }

    /** Selects a cut of the selected protein and its recommended doneness. */
    fun selectCut(cut: CookCut) {
        val index = selectedProtein?.cuts?.indexOf(cut) ?: -1
        if (index < 0) return
        cutIndexState.value = index
        selectRecommendedDoneness()
    }

    /** Custom protein ("more"): a manual cook reported as protein "other". */
    fun selectCustomProtein() {
        selectProtein(0)
        customProteinState.value = true
    }

    /** A popular profile selects its protein, cut and doneness and takes its target temperature. */
    fun selectPopularProfile(profile: PopularCookProfile) {
        val proteinList = pelraLor.value?.proteins.orEmpty()
        val proteinIdx = proteinList.indexOfFirst { it.key == profile.protein }
        selectProtein(proteinIdx + 1)
        val cuts = selectedProtein?.cuts.orEmpty()
        cutIndexState.value = cuts.indexOfFirst { it.key == profile.cut }.coerceAtLeast(0)
        val levelIdx = selectedCut?.donenessLevels?.indexOfFirst { it.key == profile.donenessLevel } ?: -1
        donenessIndexState.value = levelIdx
        targetTempState.value = profile.target.toInt()
        popularState.value = true
        pageState.value = 1
    }

    /** Closes the cook setup sheet and starts over at protein selection. */
    fun dismissCookProfiles(haptics: ActionHolder) {
        haptics.perform()
        hidePelraLor()
        pageState.value = 0
    }

    /** Sets the goal temperature and starts (or updates) the cook, then closes the sheet. */
    fun startCook(pelraLor: PelraLor?, temperature: Int, haptics: ActionHolder) {
        haptics.perform()
        if (pelraLor != null && pelraLorState.value == null) {
            pelraLorState.value = pelraLor
        }
        targetTempState.value = temperature
        cookInProgress.value = true
        startCooking2()
        hidePelraLor()
    }

    /** A new goal temperature was stored: it is sent to the probe and kept on the active cook. */
    fun onGoalTemperatureUpdated() {
        startCooking2()
    }

    /** Clears the probe's target on the grill (command 120,11) and ends the cook. */
    @JvmOverloads
    fun stopCook(probe: TemperatureAccessory? = null) {
        val uuid = probe?.uuid ?: probeUuid
        val command = String.format(Locale.ENGLISH, "120,11,%s", uuid)
        GrillCache.mainGrill?.thing?.uuid?.let {
            MqttPublishHelper.publish((x1_2.q() as GarrerixApplication).mqttManager, command, it)
        }
        GrillCache.setProbeTarget(0, uuid)
        endCook()
        cookInProgress.value = false
        setProbeEnabled(false)
    }

    /** Opens the USDA's chart of safe minimum internal temperatures. */
    fun openUsdaInfo() {
        openWebView("https://www.fsis.usda.gov/food-safety/safe-food-handling-and-preparation/food-safety-basics/safe-temperature-chart")
    }

    /** Clears the cook setup: selection, name, page, and closes the sheet. */
    fun clearPelraLor() {
        proteinIndexState.value = 0
        cutIndexState.value = 0
        donenessIndexState.value = 0
        cookNameState.value = ""
        popularState.value = false
        customProteinState.value = false
        pageState.value = 0
        hidePelraLor()
    }
}
