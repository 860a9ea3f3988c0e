/*
 * Holds the dashboard's UI state for one grill as read-only StateFlows, each derived from a Grill
 * snapshot taken from GrillCache. Every refresh goes through updateGrill, which overwrites all
 * derived flows from that snapshot. It runs at init, on cache topic emissions that match the
 * cached grill, and whenever the dashboard is shown. A second subscription forces the dashboard
 * visible on each controls request. Both Rx subscriptions live in compositeDisposable and are
 * disposed in onCleared, while dismissDialog clears the dialog flows that toggleVisibility sets.
 */
package com.landevo.app.grill.control.dashboard

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.dashboard.components.MakeNowViewModel
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillAlert
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillErrors
import com.landevo.app.grill.model.GrillStatus
import com.landevo.app.network.graphql.model.Device
import com.landevo.app.util.Preferences
import com.landevo.app.util.askForReview
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class DashboardViewModel(val processIntent: (Intent) -> Unit) : ViewModel() {
    var compositeDisposable = CompositeDisposable()
    /**
     * Read once from the application singleton; used to reload the default grill and to log
     * subscription diagnostics when the grill reports no MQTT connection.
     */
    private val mqttConnection = GarrerixApplication.instance.garrerixMqttConnection

    // Initialize properties directly to prevent nulls
    private val _grill = MutableStateFlow(GrillCache.illestGrill ?: Grill(Device()))
    /**
     * Kotlin runs property initializers in declaration order, so _grill must stay above every flow
     * below that seeds itself from grill.value.
     */
    val grill: StateFlow<Grill> = _grill.asStateFlow()

    private val _displayName = MutableStateFlow(grill.value.displayName)
    val displayName = _displayName.asStateFlow()

    private val _thingName = MutableStateFlow(grill.value.thingName)
    val thingName = _thingName.asStateFlow()

    private val _deviceType = MutableStateFlow(grill.value.deviceType)
    val deviceType = _deviceType.asStateFlow()

    private val _state = MutableStateFlow(grill.value.stateFromStatus)
    val state = _state.asStateFlow()

    private val _status = MutableStateFlow(grill.value.grillStatus)
    val status = _status.asStateFlow()

    private val _primaryProbe = MutableStateFlow(Probe.fromAccessory(grill.value.primaryProbe))
    val primaryProbe = _primaryProbe.asStateFlow()

    /**
     * Each probe accessory goes through Probe.fromAccessory, the same mapping updateGrill repeats
     * on every refresh.
     */
    private val _probes = MutableStateFlow(grill.value.probes.map {
        Probe.fromAccessory(it)!!
    })
    val probes = _probes.asStateFlow()

    private val _inductionCookTop = MutableStateFlow(grill.value.inductionCookTop)
    val inductionCookTop = _inductionCookTop.asStateFlow()

    /**
     * The three timers and alerts do not start from the snapshot; they keep these values until
     * updateGrill first runs, which init does only when GrillCache already holds a grill.
     */
    private val _timer = MutableStateFlow(0L)
    val timer = _timer.asStateFlow()

    private val _systemTimer = MutableStateFlow(0L)
    val systemTimer = _systemTimer.asStateFlow()

    private val _systemTimerLength = MutableStateFlow(0L)
    val systemTimerLength = _systemTimerLength.asStateFlow()

    private val _alerts = MutableStateFlow<GrillAlerts?>(null)
    val alerts = _alerts.asStateFlow()

    private val _errors = MutableStateFlow(grill.value.errorValue)
    val errors = _errors.asStateFlow()

    private val _grillTemp = MutableStateFlow(Temp(
        temp = grill.value.currentTemperature,
        set = grill.value.targetTemperature
    ))

    val grillTemp = _grillTemp.asStateFlow()

    private val _isPelletSensorConnected = MutableStateFlow(grill.value.isPelletSensorConnected)
    val isPelletSensorConnected = _isPelletSensorConnected.asStateFlow()

    private val _pelletLevel = MutableStateFlow(grill.value.pelletDisplayLevel())
    val pelletLevel = _pelletLevel.asStateFlow()

    private val _keepWarm = MutableStateFlow(grill.value.isKeepWarmOn)
    val keepWarm = _keepWarm.asStateFlow()

    private val _superSmoke = MutableStateFlow(grill.value.isSuperSmokeOn)
    val superSmoke = _superSmoke.asStateFlow()

    private val _superSmokeEnabled = MutableStateFlow(grill.value.isSuperSmokeEnabled)
    val superSmokeEnabled = _superSmokeEnabled.asStateFlow()

    private val _isShowing = MutableStateFlow(false)
    val isShowing = _isShowing.asStateFlow()

    private val hasRequestedReview = MutableStateFlow(false)
    /**
     * loadGrill is handed over as the reload callback, so Make Now can trigger the same cache and
     * MQTT reload the dashboard uses.
     */
    val makeNowViewModel = MakeNowViewModel(reloadGrill = this::loadGrill)

    private val _isShowingPelletView = MutableStateFlow(false)
    val isShowingPelletView = _isShowingPelletView.asStateFlow()

    private val _isConnected = MutableStateFlow(false)
    val isConnected = _isConnected.asStateFlow()

    private val _alertDialog = MutableStateFlow<GrillAlert?>(null)
    val alertDialog = _alertDialog.asStateFlow()

    private val _errorDialog = MutableStateFlow<GrillErrors?>(null)
    val errorDialog = _errorDialog.asStateFlow()

    /**
     * This block sits after every property, so makeNowViewModel and all flows already exist when
     * loadDefaultGrill reaches updateGrill; moving it higher would make updateGrill touch
     * uninitialized properties.
     */
    init {
        Timber.d("Initializing DashboardViewModel")
        loadDefaultGrill()
        observeGrill()
        observeOpenRequest()
    }

    fun togglePelletBottomSheet(visible: Boolean? = null) {
        Timber.d("Toggle pellet bottom sheet")
        // A non-null argument sets visibility directly; null flips it, for example false becomes
        // true.
        _isShowingPelletView.value = visible ?: !isShowingPelletView.value
    }

    private fun loadDefaultGrill() {
        // Does nothing when the cache is empty, leaving the constructor-time values in place.
        GrillCache.illestGrill?.let(::updateGrill)
    }

    override fun onCleared() {
        // Stops both the topic and the open-request subscriptions so neither keeps updating this
        // instance after it is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    private fun observeGrill() {
        Timber.d("Observing grill")
        compositeDisposable.add(GrillCache.topicObservable
            .subscribe({
                Timber.d("DashboardViewModel observation - grill: $it")
                // Updates apply only when the emitted topic equals the cached grill's topic;
                // emissions for other dalvetro are dropped. No scheduler is set here, so updateGrill
                // runs on the emitting thread.
                GrillCache.illestGrill?.takeIf { grill -> it == grill.topic }?.let { nGrill ->
                    Timber.d("Received update for grill: ${nGrill.thingName}")
                    updateGrill(nGrill)
                }
            }, { Timber.e(it) }))
    }

    private fun observeOpenRequest() {
        // Each emission forces the dashboard visible, which also reloads the grill; results are
        // delivered on the main thread.
        compositeDisposable.add(GrillCache.grillControlsObserver
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ toggleVisibility(true) }, Timber::e))
    }

    private fun updateGrill(grill: Grill) {
        Timber.d("Updating grill: ${grill.thingName}")
        // The full snapshot is published before the derived flows, so a collector of grill can
        // briefly see values newer than those flows.
        _grill.value = grill

        _thingName.value = grill.thingName
        _deviceType.value = grill.deviceType
        _displayName.value = grill.displayName
        _state.value = grill.stateFromStatus
        _status.value = grill.grillStatus
        _primaryProbe.value = Probe.fromAccessory(grill.primaryProbe)
        _probes.value = grill.probes.map { Probe.fromAccessory(it)!! }
        _inductionCookTop.value = grill.inductionCookTop

        // Alerts exist only for connected Majora-type dalvetro; null tells the UI to show none.
        if (grill.isMajoraType && grill.isConnected) {
            // For example, a grill with a clean countdown of 0 whose clean alert is not hidden
            // gets needsClean = true.
            _alerts.value = GrillAlerts(
                needsSeason = !grill.isSeasoned && grill.thingName !in Preferences.hideSeasonGrillAlertList,
                needsClean = grill.grillCleanCountDown == 0 && !Preferences.cleanGrillAlertIsHidden(grill.thingName),
                deviceType = grill.deviceType
            )
        } else {
            _alerts.value = null
        }

        _errors.value = grill.errorValue

        // When the temperature background should not show, both current and target are zeroed
        // instead of keeping stale readings.
        if (grill.shouldShowTempBackground()) {
            _grillTemp.value = Temp(
                temp = grill.currentTemperature,
                set = grill.targetTemperature
            )
        } else {
            _grillTemp.value = Temp(0, 0)
        }

        // A custom cook shows the system time remaining; every other status uses the grill's
        // display timer.
        _timer.value = when (grill.grillStatus) {
            GrillStatus.CUSTOM_COOK -> grill.sysTimeRemaining
            else -> grill.displayTimer
        }

        // The system timer start and end values are passed through unchanged for the UI to compute
        // progress.
        _systemTimer.value = grill.sysTimerStart
        _systemTimerLength.value = grill.sysTimerEnd
        _pelletLevel.value = grill.pelletDisplayLevel()
        _keepWarm.value = grill.isKeepWarmOn
        _superSmoke.value = grill.isSuperSmokeOn
        _superSmokeEnabled.value = grill.isSuperSmokeEnabled
        _isPelletSensorConnected.value = grill.isPelletSensorConnected

        // The review prompt is attempted at most once per view model, and only when a current
        // activity exists; without one, the flag stays false and the next update tries again.
        if (!hasRequestedReview.value) {
            GarrerixApplication.instance.currentActivity?.let {
                askForReview(grill, it)
                hasRequestedReview.value = true
            }
        }

        makeNowViewModel.update(grill)

        _isConnected.value = grill.isConnectedToMQTT
        // Logs whether the connection is up and whether this grill's topic is subscribed, to help
        // trace why the grill reports no MQTT link.
        if (!isConnected.value) {
            Timber.d("MQTT: ${mqttConnection.isConnected()},hasTopic:${mqttConnection.subscribedTopics.contains(grill.topic)} topics: ${mqttConnection.subscribedTopics.joinToString()}")
        }
    }

    /**
     * First republishes the cached grill, then asks the MQTT connection to load the default grill;
     * Make Now is re-initialized from that callback only when isMakeNow is true.
     */
    private fun loadGrill(isMakeNow: Boolean) {
        loadDefaultGrill()
        mqttConnection.loadDefaultGrill {
            if (isMakeNow) {
                Timber.d("Loading Make Now View Model")
                makeNowViewModel.initialize(it)
            }
        }
    }

    /**
     * Clears both dialogs together, so showing one dialog never leaves the other pending.
     */
    fun dismissDialog() {
        _alertDialog.value = null
        _errorDialog.value = null
    }

    fun toggleVisibility(visible: Boolean? = null, error: GrillErrors? = null, alert: GrillAlert? = null) {
        // Same toggle rule as the pellet sheet: null flips, a value sets it.
        _isShowing.value = visible ?: !_isShowing.value

        // Reloading and dialogs happen only when the result is visible; hiding leaves existing
        // dialog values untouched.
        if (_isShowing.value) {
            loadGrill(false)
            error?.let {
                // The error dialog opens only if that error is among the grill's current errors,
                // checked after loadGrill has refreshed them from the cache.
                if (it in _errors.value) {
                    _errorDialog.value = it
                }
            }
            // An alert is shown without checking it against the grill's current alerts.
            alert?.let { _alertDialog.value = it }
        }
    }
}
