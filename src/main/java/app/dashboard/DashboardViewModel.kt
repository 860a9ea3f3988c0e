/*
 * Holds the grill dashboard's screen state in one state flow and rebuilds it from the cached main
 * grill whenever that grill's update topic arrives or the controls are opened. updateGrill maps
 * the grill's device state into a GrillState holding probes, temperatures, timers, pellet text and
 * alerts. It swaps that state in with a compare-and-set retry loop, and dismissDialog and
 * setUiVisibility write the same way, so each writer starts from the latest value. Showing the
 * controls refreshes from the cache and starts a once-a-minute MQTT connection log, and onCleared
 * disposes of every subscription. An extension at the end turns wired and Bluetooth accessories
 * into dashboard probes.
 */
package app.dashboard

import wd.c_2
import androidx.lifecycle.ViewModel
import app.dialog.BottomSheetDialog as AlertBottomSheet
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import com.landevo.app.grill.model.GrillStatus
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.DashboardUiState
import com.landevo.app.grill.control.dashboard.DialogState
import com.landevo.app.grill.control.dashboard.GrillAlerts
import com.landevo.app.grill.control.dashboard.GrillState
import com.landevo.app.grill.control.dashboard.Probe
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.control.dashboard.UiVisibilityState
import com.landevo.app.grill.model.ProTip
import com.landevo.app.network.graphql.model.Device
import com.landevo.app.util.Preferences
import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import db.BluetoothProbe
import db.TemperatureAccessory
import dashboard.EntrySource as AssetsSelections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class DashboardViewModel(handle: c_2) : ViewModel() {
    /**
     * Holds the grill-update and controls-opened subscriptions made in init.
     */
    val disposables = CompositeDisposable()
    val mqttClient = (x1_2.q() as GarrerixApplication).mqttManager
    /**
     * Kept apart from disposables so that setUiVisibility can replace the connection check without
     * touching the init subscriptions.
     */
    private val mqttCheckDisposables = CompositeDisposable()

    /**
     * The current grill, or one built from an empty device when none is cached.
     */
    val grill: Grill = GrillCache.mainGrill ?: Grill(Device())

    /**
     * The first value comes from the grill property, so it uses an empty device when nothing is
     * cached. isConnected starts false, the timers start at 0 and alerts start null until
     * updateGrill runs. Unlike updateGrill, it always fills grillTemp from the probe and target
     * temperatures.
     */
    val _uiState = MutableStateFlow(
        DashboardUiState(
            grillState = GrillState(
                grill,
                grill.name,
                grill.thing.uuid,
                grill.grillType,
                grill.getStatus(),
                grill.getStatusInfo(),
                grill.getWiredProbes().filter { it.connected }.map { it.toProbe()!! },
                Temp(
                    grill.getProbeTemp(),
                    grill.getTargetTemp()
                ),
                timer = 0L,
                systemTimer = 0L,
                systemTimerLength = 0L,
                pelletLevel = x1_2.q().getString(
                    R.string.text_pellet_level,
                    grill.state.status.pelletLevel.toString()
                ),
                alerts = null,
                errors = grill.getErrors(),
                isConnected = false,
                keepWarm = grill.isFlagF(),
                superSmoke = grill.state.status.isSmoke,
                superSmokeEnabled = grill.state.features.isSuperSmokeEnabled,
                isPelletSensorConnected = grill.state.features.isPelletSensorConnected,
                inductionCookTop = grill.findHobProbe()
            ),
            uiState = UiVisibilityState(false, false, false, AssetsSelections.LIST),
            dialogState = DialogState(null, null, false, false)
        )
    )

    /**
     * Read-only view of _uiState for observers; every write goes through _uiState.
     */
    val uiState = _uiState.asStateFlow()

    val _loading = MutableStateFlow(false)

    init {
        Timber.a.a("Initializing DashboardViewModel")
        val grill = GrillCache.mainGrill
        // With no cached grill, the initial placeholder state stays until an update arrives.
        if (grill != null) {
            updateGrill(grill)
        }
        Timber.a.a("Observing grill")
        // Each emission is a topic, and the state is rebuilt only when it equals the main grill's
        // update URL, so updates for other grills are ignored.
        disposables.add(
            GrillCache.grillUpdates
                .subscribe(
                    { topic -> GrillCache.mainGrill?.takeIf { it.getUpdateUrl() == topic }?.let { updateGrill(it) } },
                    { e -> Timber.a.i(e, "Error updating grill") }
                )
        )

        disposables.add(
            GrillCache.controlsOpened
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Called with no arguments, so each emission toggles visibility and uses
                        // the LIST entry source.
                        setUiVisibility()
                    },
                    { e ->
                        Timber.a.i(e, "Error updating grill controls")
                    })
        )
    }

    val proTip = ProTip("pellet_fuel", R.drawable.ic_pro_tip_pellets, R.string.pro_tip_pellet_title, R.string.pro_tip_pellet_message, R.string.got_it_label, 86400000L)

    /**
     * Rebuilds the whole GrillState from newGrill, keeping only the parts of the old state that
     * are not set here.
     */
    fun updateGrill(newGrill: Grill) {
        Timber.a.a("Updating grill: ${newGrill.thing.uuid}")
        val device = newGrill.thing
        val deviceState = newGrill.state
        // season and clean reminders only apply when both grill checks pass
        val alerts = if (newGrill.isSupportedModel && newGrill.isConnected())
            // The first flag is set when the grill is unseasoned and not hidden for this uuid. The
            // second is set when the clean countdown is exactly 0 and its alert is not hidden.
            GrillAlerts(
                !deviceState.status.isSeasoned &&
                        !Preferences.hideSeasonGrillAlertList.contains(device.uuid),
                deviceState.usage.grillCleanCountDown == 0 &&
                        !Preferences.cleanGrillAlertIsHidden(device.uuid),
                newGrill.grillType
            )
        else null
        // Retries if another writer replaced the state between the read and compareAndSet, so a
        // concurrent change is never overwritten with stale data.
        do {
            val oldState = _uiState.value
            val grillState = oldState.grillState.copy(
                grill = newGrill,
                displayName = newGrill.name,
                thingName = device.uuid,
                deviceType = newGrill.grillType,
                status = newGrill.getStatus(),
                state = newGrill.getStatusInfo(),
                probes = newGrill.getWiredProbes().filter { it.connected }.map { it.toProbe()!! },
                grillTemp = if (newGrill.needsAttention())
                    Temp(
                        temp = newGrill.getProbeTemp(),
                        set = newGrill.getTargetTemp()
                    )
                else Temp(0, 0),
                // seconds left on the running timer, counted from the device's end timestamp
                timer = when (newGrill.getStatus()) {
                    // While igniting, the system timer end is used instead. For example, an end of
                    // 1000 with a current time of 940 seconds gives 60, and the result goes
                    // negative once the end has passed.
                    GrillStatus.IGNITE ->
                        deviceState.status.sysTimerEnd - (System.currentTimeMillis() / 1000)
                    else -> if (deviceState.status.cookTimerComplete == 1) {
                        // A completed cook timer shows 0 rather than a time counted from its end.
                        0L
                    } else {
                        deviceState.status.cookTimerEnd - (System.currentTimeMillis() / 1000)
                    }
                },
                systemTimer = deviceState.status.sysTimerStart,
                systemTimerLength = deviceState.status.sysTimerEnd,
                pelletLevel = x1_2.q().getString(
                    R.string.text_pellet_level,
                    deviceState.status.pelletLevel.toString()
                ),
                alerts = alerts,
                errors = newGrill.getErrors(),
                isConnected = newGrill.isConnected(),
                keepWarm = newGrill.isFlagF(),
                superSmoke = deviceState.status.isSmoke,
                superSmokeEnabled = deviceState.features.isSuperSmokeEnabled,
                isPelletSensorConnected = deviceState.features.isPelletSensorConnected,
                inductionCookTop = newGrill.findHobProbe()
            )
            val grillStatus = grillState.status
            // In any of these four states the shutdown dialog is hidden, and otherwise the dialog
            // state is kept as it was.
            val isOffStatus = grillStatus == GrillStatus.SHUTDOWN ||
                    grillStatus == GrillStatus.SLEEP ||
                    grillStatus == GrillStatus.COOL_DOWN ||
                    grillStatus == GrillStatus.ERROR
            val newState = oldState.copy(
                grillState = grillState,
                dialogState = if (isOffStatus) oldState.dialogState.copy(showShutdownDialog = false) else oldState.dialogState
            )
        } while (!_uiState.compareAndSet(oldState, newState))
        // Reads back the stored state rather than newGrill, so it reflects whatever value ended up
        // in the flow.
        val stateIsConnected = _uiState.value.grillState.isConnected
        if (!stateIsConnected) {
            // Logs whether the MQTT client is connected and whether it is subscribed to this
            // grill's update topic.
            Timber.a.a("MQTT: ${mqttClient.isConnected()}" +
                ",hasTopic:${mqttClient.subscribedTopics.contains(newGrill.getUpdateUrl())}" +
                " topics: " + mqttClient.subscribedTopics.joinToString())
        }
    }

    /**
     * Releases the two subscriptions added in init and the connection check.
     */
    override fun onCleared() {
        disposables.dispose()
        mqttCheckDisposables.dispose()
    }

    /**
     * Shows the warning sheet only when a current activity exists, and does nothing otherwise. It
     * does not change _uiState, and its positive callback is empty.
     */
    fun showAlertDialog() {
        (x1_2.q() as GarrerixApplication).currentActivity?.let { activity ->
            AlertBottomSheet(
                title = x1_2.q().getString(R.string.menu_becareful),
                message = x1_2.q().getString(R.string.dialog_turnoff_info),
                positiveButtonLabel = x1_2.q().getString(R.string.got_it),
                positiveCallback = { },
            ).show(activity.supportFragmentManager, null)
        }
    }

    /**
     * Clears only the shutdown-dialog flag and leaves the rest of the state unchanged.
     */
    fun dismissDialog() {
        do {
            val oldState = _uiState.value
            val newState = oldState.copy(
                dialogState = oldState.dialogState.copy(
                    showShutdownDialog = false
                )
            )
        } while (!_uiState.compareAndSet(oldState, newState))
    }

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
                        // entrySource is stored only when showing, so hiding keeps the last entry
                        // source.
                        entrySource
                    } else oldState.uiState.entrySource
                ),
                dialogState = if (show) {
                    oldState.dialogState.copy()
                } else oldState.dialogState
            )
        } while (!_uiState.compareAndSet(oldState, newState))
        if (show) {
            // Showing refreshes the state from the cache, if a grill is cached, before the check
            // starts.
            GrillCache.mainGrill?.let { updateGrill(it) }

            // replace any running connection check with one that runs once a minute
            val onTick: (Boolean) -> Unit = { connected ->
                Timber.a.a("MQTT connected: $connected")
            }
            val listenerDisposables = mqttCheckDisposables
            listenerDisposables.dispose()
            listenerDisposables.add(
                Observable.interval(0L, 1L, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onTick(mqttClient.isConnected()) }
            )
        }
    }
}

/**
 * The dashboard's view of a probe: its label, temperatures and, for a Bluetooth probe, its
 * battery level. Only wired and Bluetooth probes have one.
 */
fun TemperatureAccessory.toProbe(): Probe? = when (type) {
    // The boolean marks a Bluetooth probe, and the battery level stays null for wired probes or
    // when no battery level is reported.
    AccessoryType.WIRED, AccessoryType.BLUETOOTH ->
        Probe(uuid, label, currentTemp, targetTemp, this is BluetoothProbe, (this as? BluetoothProbe)?.batteryLevel?.batteryLevel)
    else -> null
}
