package app.dashboard

import Jc.l
import Kc.b_2
import Kd.Q_2
import Kd.W
import Lc.a_2
import ed.e_2
import wd.c_2
import androidx.lifecycle.ViewModel
import app.dialog.AlertBottomSheet
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import app.grill.cache.GrillStatus
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.DashboardUiState
import com.landevo.app.grill.control.dashboard.DialogState
import com.landevo.app.grill.control.dashboard.GrillAlerts
import com.landevo.app.grill.control.dashboard.GrillState
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.control.dashboard.UiVisibilityState
import com.landevo.app.grill.model.ProTip
import com.landevo.app.network.graphql.model.Device
import com.landevo.app.util.Preferences
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DashboardViewModel(handle: c_2) : ViewModel() {
    val disposables = a_2(0)
    val mqttClient = x1_2.q().manager

    /**
     * The current grill, or one built from an empty device when none is cached.
     */
    val grill: Grill = GrillCache.mainGrill ?: Grill(Device())

    /**
     * Starts disconnected, with zeroed timers and no alerts, until updateGrill supplies real
     * values.
     */
    val _uiState = W.c(
        DashboardUiState(
            grillState = GrillState(
                grill,
                grill.name,
                grill.device.uuid,
                grill.grillType,
                grill.status,
                grill.statusInfo,
                grill.wiredProbes.filter { it.isConnected }.map { it.toProbe()!! },
                Temp(
                    grill.probeTemp,
                    grill.targetTemp
                ),
                timeToGo = 0L,
                warmingStart = 0L,
                warmingEnd = 0L,
                errorMessage = x1_2.q().getString(
                    R.string.text_pellet_level,
                    grill.state.status.pelletLevel.toString()
                ),
                alerts = null,
                errorMessages = grill.errors,
                isConnected = false,
                isFlagged = grill.isFlagF,
                isSmoke = grill.state.status.isSmoke,
                enableProbes = grill.isProbesAvailable,
                enableWeather = grill.isWeatherAvailable,
                hobData = grill.hobData
            ),
            uiState = UiVisibilityState(),
            dialogState = DialogState(null, null, false, false)
        )
    )

    val uiState = Q_2(_uiState)

    val _loading = W.c(false)

    init {
        Timber.a.a("Initializing DashboardViewModel")
        // A cached grill is applied at once, so the first state carries its alerts, timers and
        // connection rather than the defaults above.
        val grill = GrillCache.mainGrill
        if (grill != null) {
            updateGrill(grill)
        }
        Timber.a.a("Observing grill")
        disposables.a(
            GrillCache.grillUpdates
                .subscribe(
                    { updateGrill(it) },
                    { e -> Timber.a.i(e, "Error updating grill") }
                )
        )

        disposables.a(
            GrillCache.controlsOpened
                .subscribeOn(e_2.b)
                .observeOn(b_2.a())
                .subscribe(
                    {
                        // Called with no argument, so every emission flips visibility instead of
                        // forcing it on.
                        setUiVisibility()
                    },
                    { e ->
                        Timber.a.i(e, "Error updating grill controls")
                    })
        )
    }

    val proTip = ProTip("pellet_fuel", 2131231072, 2132018760, 2132018759, 2132017576, 86400000L)

    fun updateGrill(newGrill: Grill) {
        Timber.a.a("Updating grill: ${newGrill.device.uuid}")
        val device = newGrill.device
        val deviceState = newGrill.state
        // season and clean reminders only apply when both grill checks pass
        val alerts = if (newGrill.alertsAvailable && newGrill.alertsAllowed)
            GrillAlerts(
                !deviceState.status.isSeasoned &&
                        !Preferences.hideSeasonGrillAlertList.contains(device.uuid),
                deviceState.maintenance.remaining == 0 &&
                        !Preferences.cleanGrillAlertIsHidden(device.uuid),
                newGrill.grillType
            )
        else null
        // Each pass rereads the current value and rebuilds from it, and the loop ends only when k
        // returns true for the value read and the value built, so fields changed elsewhere are not
        // written back stale.
        do {
            val oldState = _uiState.value
            // Temperatures are carried only when needsAttention is true; otherwise both read as 0.
            // Only connected wired probes are listed.
            val grillState = oldState.grillState.copy(
                grill = newGrill,
                name = newGrill.name,
                uuid = device.uuid,
                grillType = newGrill.grillType,
                status = newGrill.status,
                statusInfo = newGrill.statusInfo,
                probes = newGrill.wiredProbes.filter { it.isConnected }.map { it.toProbe()!! },
                temp = if (newGrill.needsAttention)
                    Temp(
                        currentTemp = newGrill.probeTemp,
                        targetTemp = newGrill.targetTemp
                    )
                else Temp(0, 0),
                // seconds left on the running timer, counted from the device's end timestamp
                timeToGo = when (newGrill.status) {
                    // While igniting, the system timer is counted, not the cook timer. Both sides
                    // are seconds, e.g. sysTimerEnd 1000 with a clock of 940 s gives 60; nothing
                    // clamps it, so an end already past yields a negative value.
                    GrillStatus.IGNITING ->
                        deviceState.status.sysTimerEnd - (System.currentTimeMillis() / 1000)
                    else -> if (deviceState.status.cookTimerComplete == 1) {
                        // A completed cook timer reads as zero whatever cookTimerEnd holds.
                        0L
                    } else {
                        deviceState.status.cookTimerEnd - (System.currentTimeMillis() / 1000)
                    }
                },
                warmingStart = deviceState.status.sysTimerStart,
                warmingEnd = deviceState.status.sysTimerEnd,
                errorMessage = x1_2.q().getString(
                    R.string.text_pellet_level,
                    deviceState.status.pelletLevel.toString()
                ),
                alerts = alerts,
                errorMessages = newGrill.errors,
                isConnected = newGrill.isConnected,
                isFlagged = newGrill.isFlagF,
                isSmoke = deviceState.status.isSmoke,
                enableProbes = newGrill.isProbesAvailable,
                enableWeather = newGrill.isWeatherAvailable,
                hobData = newGrill.hobData
            )
            val grillStatus = grillState.status
            // In any of these four statuses a pending shutdown dialog is cleared; every other
            // status keeps the dialog state unchanged.
            val isOffStatus = grillStatus == GrillStatus.SHUTDOWN ||
                    grillStatus == GrillStatus.SLEEP ||
                    grillStatus == GrillStatus.COOL_DOWN ||
                    grillStatus == GrillStatus.ERROR
            val newState = oldState.copy(
                grillState = grillState,
                dialogState = if (isOffStatus) oldState.dialogState.copy(showShutdownDialog = false) else oldState.dialogState
            )
        } while (!_uiState.k(oldState, newState))
        // Read after the loop, so it reflects the value just stored. The MQTT details are logged
        // only when the grill reports itself disconnected.
        val stateIsConnected = _uiState.value.grillState.isConnected
        if (!stateIsConnected) {
            Timber.a.a("MQTT: ${mqttClient.isConnected}" +
                ",hasTopic:${mqttClient.topics.contains(newGrill.updateUrl)}" +
                " topics: " + mqttClient.topics.joinToString())
        }
    }

    /**
     * Releases the two subscriptions added in init.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Nothing is shown when no activity is available.
     */
    fun showAlertDialog() {
        x1_2.q().activity?.let { activity ->
            AlertBottomSheet(
                title = x1_2.q().getString(R.string.menu_becareful),
                message = x1_2.q().getString(R.string.dialog_turnoff_info),
                positiveText = x1_2.q().getString(R.string.got_it),
                positiveAction = { },
            ).show(activity.supportFragmentManager, null)
        }
    }

    fun dismissDialog() {
        do {
            val oldState = _uiState.value
            val newState = oldState.copy(
                dialogState = oldState.dialogState.copy(
                    showShutdownDialog = false
                )
            )
        } while (!_uiState.k(oldState, newState))
    }

    /**
     * Passing a value sets visibility directly; passing null toggles it.
     */
    fun setUiVisibility(
        isShowing: Boolean? = null,
        entrySource: AssetsSelections = AssetsSelections.LIST
    ) {
        // without an explicit value the current visibility is toggled
        val show = isShowing ?: !_uiState.value.uiState.isShowing
        do {
            val oldState = _uiState.value
            val newState = oldState.copy(
                uiState = oldState.uiState.copy(
                    isShowing = show,
                    entrySource = if (show) {
                        // The entry source is recorded only when showing; hiding keeps the
                        // previous one.
                        entrySource
                    } else oldState.uiState.entrySource
                ),
                dialogState = if (show) {
                    oldState.dialogState.copy()
                } else oldState.dialogState
            )
        } while (!_uiState.k(oldState, newState))
        if (show) {
            // Refreshed on each show so the remaining times are recomputed against the current
            // clock.
            GrillCache.mainGrill?.let { updateGrill(it) }

            // replace any running listener on the MQTT manager with a check once a minute
            val onTick: (Boolean) -> Unit = { connected ->
                Timber.a.a("MQTT connected: $connected")
            }
            val listenerDisposables = mqttClient.updateDisposables
            listenerDisposables.b()
            // An initial delay of 0 runs the first check immediately, then once a minute.
            listenerDisposables.a(
                l.interval(0L, 1L, TimeUnit.MINUTES)
                    .observeOn(b_2.a())
                    .subscribe { onTick(mqttClient.isConnected) }
            )
        }
    }
}
