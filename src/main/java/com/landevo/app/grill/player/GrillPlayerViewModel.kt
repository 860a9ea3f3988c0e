/*
 * Turns a Grill snapshot into observable display state for a grill status card: temperatures,
 * timers, model image, title, progress, error descriptions, icon and flags. Callers pass each new
 * Grill to update, which first clears the per-status flows through reset and then fills them
 * according to the MQTT connection and grillStatus. Every value is exposed as a read-only
 * StateFlow backed by a private MutableStateFlow that only this class writes. The constructor's
 * grill seeds grillTemp and is kept in the grill field.
 */
package com.landevo.app.grill.player

import androidx.lifecycle.ViewModel
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GrillPlayerViewModel(grill: Grill) : ViewModel() {

    /**
     * Set once in init from the constructor argument; update never replaces it, so it can differ
     * from the latest Grill passed in.
     */
    val grill: Grill

    private val _grillModel = MutableStateFlow<ListGrillModelsQuery.ListGrillModel?>(null)
    val grillModel: StateFlow<ListGrillModelsQuery.ListGrillModel?> = _grillModel.asStateFlow()

    private val _grillImageUrl = MutableStateFlow("")
    val grillImageUrl: StateFlow<String> = _grillImageUrl.asStateFlow()

    /**
     * Seeded from the constructor grill so the temperature is available before the first update.
     */
    private val _grillTemp = MutableStateFlow(Temp(grill.currentTemperature, grill.targetTemperature))
    val grillTemp: StateFlow<Temp> = _grillTemp.asStateFlow()

    private val _systemTimerStart = MutableStateFlow(0L)
    val systemTimerStart: StateFlow<Long> = _systemTimerStart.asStateFlow()

    private val _systemTimerLength = MutableStateFlow(0L)
    val systemTimerLength: StateFlow<Long> = _systemTimerLength.asStateFlow()

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title.asStateFlow()

    /**
     * Fraction of the preheat target reached; null in every status except PREHEATING.
     */
    private val _progress = MutableStateFlow<Float?>(null)
    val progress: StateFlow<Float?> = _progress.asStateFlow()

    private val _description = MutableStateFlow<List<String>?>(null)
    val description: StateFlow<List<String>?> = _description.asStateFlow()

    private val _icon = MutableStateFlow<Int?>(null)
    val icon: StateFlow<Int?> = _icon.asStateFlow()

    private val _isPulsing = MutableStateFlow(false)
    val isPulsing: StateFlow<Boolean> = _isPulsing.asStateFlow()

    private val _isShutdown = MutableStateFlow(false)
    val isShutdown: StateFlow<Boolean> = _isShutdown.asStateFlow()

    private val _isKeepWarm = MutableStateFlow(false)
    val isKeepWarm: StateFlow<Boolean> = _isKeepWarm.asStateFlow()

    private val _isReconnecting = MutableStateFlow(false)
    val isReconnecting: StateFlow<Boolean> = _isReconnecting.asStateFlow()

    private val _hideTemp = MutableStateFlow(false)
    val hideTemp: StateFlow<Boolean> = _hideTemp.asStateFlow()

    /**
     * Clears the status-dependent flows. grillImageUrl, grillTemp and the timer flows are left
     * alone because update overwrites them right afterwards.
     */
    fun reset(){
        _title.value = ""
        _description.value = null
        _isPulsing.value = false
        _isShutdown.value = false
        _isKeepWarm.value = false
        _grillModel.value = null
        _isReconnecting.value = false
        _icon.value = null
        _progress.value = null
        _hideTemp.value = false
    }

    fun update(grill: Grill) {
        // reset runs first so that flags from a previous status, such as isShutdown or hideTemp,
        // do not carry over into the new one.
        reset()
        _grillModel.value = grill.grillModel
        _grillTemp.value = Temp(grill.currentTemperature, grill.targetTemperature)
        _systemTimerStart.value = grill.sysTimerStart
        // The length flow takes grill.sysTimerEnd as it stands.
        _systemTimerLength.value = grill.sysTimerEnd
        // Reads the model that was just stored, so a null model or image gives an empty URL.
        _grillImageUrl.value = _grillModel.value?.image?.url ?: ""

        // When not connected, grillStatus is ignored, and the card shows only the reconnecting
        // title with no description.
        if (grill.isConnectedToMQTT) {
            when (grill.grillStatus) {
                GrillStatus.COOL_DOWN,
                GrillStatus.SHUTDOWN -> {
                    _title.value =
                        GarrerixApplication.instance.getString(R.string.grill_shut_down_started)
                    _progress.value = null
                    _isShutdown.value = true

                    addDescription(grill, this)
                }

                GrillStatus.PREHEATING -> {
                    _title.value =
                        GarrerixApplication.instance.getString(R.string.preheating_to) + " " + grill.targetTemperature + "°"
                    // Current 150 and target 300 give 0.5.
                    _progress.value = grill.currentTemperature / grill.targetTemperature.toFloat()

                    addDescription(grill, this)
                    _isPulsing.value = true
                }

                GrillStatus.MANUAL_COOK,
                GrillStatus.CUSTOM_COOK,
                GrillStatus.ERROR -> {
                    _title.value =
                        GarrerixApplication.instance.getString(R.string.cooking)

                    // Each active mode appends " • " and its label, so with both modes on the
                    // title is the cooking text followed by both labels.
                    if (grill.isKeepWarmOn) {
                        _isKeepWarm.value = true
                        _title.value += " • " + GarrerixApplication.instance.getString(R.string.grill_status_keep_warm)
                        _icon.value = R.drawable.ic_garrerix_keep_warm
                    }

                    if(grill.isSuperSmokeOn){
                        _title.value += " • " + GarrerixApplication.instance.getString(R.string.grill_super_smoke)
                        // This runs after the keep-warm check, so super smoke's icon replaces keep
                        // warm's when both are on.
                        _icon.value = R.drawable.ic_grill_supersmoke
                    }

                    addDescription(grill, this)
                }

                GrillStatus.IGNITE -> {
                    _title.value =
                        GarrerixApplication.instance.getString(R.string.grill_status_ignite)

                    _isPulsing.value = true
                    addDescription(grill, this)

                    // Ignite hides the temperature, while every other status keeps it visible
                    // through reset.
                    _hideTemp.value = true
                }

                else -> {
                    //do nothing
                }
            }
        } else {
            _title.value =
                GarrerixApplication.instance.getString(R.string.reconnecting)
            _isReconnecting.value = true
        }
    }

    /**
     * Leaves description null, as reset set it, when there are no errors; otherwise it maps each
     * entry in errorValue to its title string.
     */
    private fun addDescription(grill: Grill, viewModel: GrillPlayerViewModel) {
        if (grill.errors > 0) {
            viewModel._description.value =
                grill.errorValue.map { it -> GarrerixApplication.instance.getString(it.titleResId) }
        }
    }

    init {
        this.grill = grill
    }

}
