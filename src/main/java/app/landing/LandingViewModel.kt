/*
 * Keeps the landing screen's selected tab and mirrors GrillCache into two per-device lists that
 * the UI reads. On construction and on every GrillCache.topicChanges emission, observed on the
 * main thread, refreshDalvetro reloads the grills and builds or updates one GrillPlayerViewModel
 * per operational grill and one GrillViewModel per loaded grill. It then prunes entries whose uuid
 * disappeared and publishes the list sizes and a ready flag through onReadyChanged. Cross-tab
 * navigation to a learn or recipe item needs the matching tab view model to be set first;
 * otherwise the id goes into a pending field and the tab does not change. Tab changes and
 * refreshes both push whether any player exists to the application's pendingCallbacks subject.
 */
package app.landing

import app.compose.ActionDispatcher
import app.home.ContentViewModel
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import com.landevo.app.grill.model.GrillStatus
import app.ui.grill.GrillViewModel
import app.learn.LearnViewModel
import app.grill.ui.GrillPlayerViewModel
import app.recipe.RecipeLandingViewModel
import app.shop.InitialStateProvider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.player.GrillPlayerUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Holds the selected tab and two per-grill lists keyed by device uuid. The player list holds only
 * operational dalvetro, and the recipe list holds every loaded grill. Both lists are rebuilt from
 * GrillCache on each refresh.
 */
class LandingViewModel(
    private val grillRepository: ActionDispatcher,
    private val userRepository: ActionDispatcher,
    wifiMode: (androidx.fragment.app.Fragment, String) -> Unit,
    private val onReadyChanged: (Boolean) -> Any?
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Set from outside after construction; homeViewModel returns whatever is held here.
     */
    var contentViewModel: ContentViewModel? = null
    /**
     * Null until assigned; while it is null, navigateToRecipe stores the id in pendingRecipeId and
     * returns.
     */
    var recipesViewModel: RecipeLandingViewModel? = null
    /**
     * Null until assigned; while it is null, navigateToLearn stores the id in pendingLearnId and
     * returns.
     */
    var learnViewModel: LearnViewModel? = null
    var tabViewModel: InitialStateProvider? = null
    /**
     * Holds the last recipe id requested before recipesViewModel was set; a later deferred call
     * overwrites it.
     */
    var pendingRecipeId: String? = null
    /**
     * Holds the last learn id requested before learnViewModel was set; a later deferred call
     * overwrites it.
     */
    var pendingLearnId: String? = null
    var onTabChanged: NavHostController? = null
    var onDeviceChanged: NavHostController? = null
    var onSessionChanged: NavHostController? = null
    /**
     * Called with the learn id after the tab switches to LEARN; when it is null the tab still
     * switches but no learn navigation happens.
     */
    var onLearnNavigate: NavigationAction? = null

    /** The home tab's navigator (its NavHost sets it), and the tab view models and navigators under the names the tab clicks read them by. */
    var appNavigatorHome: K3.q_2? = null
    val homeViewModel get() = contentViewModel
    /**
     * Uses an unchecked cast of onTabChanged, so reading it throws ClassCastException when the
     * held controller is not an instance of the target type.
     */
    val onRecipesNavigate get() = onTabChanged as K3.q_2?
    val shopViewModel get() = tabViewModel

    /**
     * Holds the GrillCache subscription made in init, so disposing it stops the automatic
     * refreshes.
     */
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Starts on HOME; navigateTo is the writer in this class, though the flow itself is public and
     * mutable.
     */
    val _currentTab = MutableStateFlow(DialogPhase.HOME)
    val currentTab: StateFlow<DialogPhase> = _currentTab.asStateFlow()

    /**
     * Backs players; refreshDalvetro adds, updates and removes entries by device uuid, so each
     * uuid appears at most once.
     */
    private val _items = mutableListOf<GrillPlayerViewModel>()

    /** Whether the grill's nickname is being edited; saving the nickname sets it back to false. */
    val isEditingNickname = MutableStateFlow(false)
    /** The players of the operational grills, which the grill overlay shows. */
    val players: List<GrillPlayerViewModel>
        get() = _items
    /**
     * Set to the number of grill players at the end of each refresh; updateActiveStatus reports
     * whether it is above zero.
     */
    private val _activeCount = MutableStateFlow(0)
    val activeCount = _activeCount.asStateFlow()

    /**
     * A var because each refresh replaces it with a sorted copy instead of sorting in place.
     */
    private var _recipeItems =
        mutableListOf<GrillViewModel>()
    /** Every loaded grill's view model, in the order the grill list shows them. */
    val recipeItems: List<GrillViewModel>
        get() = _recipeItems
    /**
     * Number of loaded grills, set after each refresh's pruning.
     */
    private val _recipeCount = MutableStateFlow(0)
    val recipeCount = _recipeCount.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /** Whether backgrounds animate: off when the system's animator duration scale is 0. */
    val animationEnabled: StateFlow<Boolean> = MutableStateFlow(
        android.provider.Settings.Global.getFloat(x1_2.q().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
    ).asStateFlow()

    /**
     * Refreshes once so both lists are filled before any reader sees them, then again on each
     * topicChanges emission; an error reaching the error handler ends the Rx subscription, so
     * later cache changes no longer refresh.
     */
    init {
        refreshDalvetro()
        disposables.add(
            GrillCache.topicChanges
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ refreshDalvetro() }) { error ->
                    Timber.a.a(error, "GrillCache topicChanges subscription error")
                }
        )
        Timber.a.a("LandingViewModel initialized")
    }

    /**
     * Besides setting the tab, re-sends the active status for the current player count, so every
     * tab switch repeats the value from the last refresh.
     */
    fun navigateTo(contentPage: DialogPhase) {
        Timber.a.a("LandingViewModel: Navigating to ${contentPage.name}")
        _currentTab.value = contentPage
        updateActiveStatus()
    }

    /**
     * Requires learnViewModel to be set; otherwise only pendingLearnId changes and the tab stays
     * where it is.
     */
    fun navigateToLearn(learnId: String) {
        Timber.a.a("LandingViewModel: Cross-tab navigation to learn content $learnId")

        val vm = learnViewModel
        if (vm == null) {
            Timber.a.j("LandingViewModel: learnViewModel not initialized yet, deferring navigation to $learnId")
            pendingLearnId = learnId
            return
        }

        // Switch tab first
        navigateTo(DialogPhase.LEARN)

        // Delegate to the learn navigation callback
        Timber.a.a("LandingViewModel: Invoking learn navigation for $learnId")
        (onLearnNavigate)?.invoke(learnId)
    }

    fun navigateToRecipe(recipeId: String) {
        Timber.a.a("LandingViewModel: Cross-tab navigation to recipe $recipeId")

        // The state update below casts the current state to RecipesLandingUiState, which throws if
        // stateFlow holds another type; copy keeps every other field, and the tab switches only
        // after the id is written.
        val vm = recipesViewModel
        if (vm == null) {
            Timber.a.j("LandingViewModel: recipesViewModel not initialized yet, deferring navigation to $recipeId")
            pendingRecipeId = recipeId
            return
        }

        // Preselect the recipe in the recipes state
        vm.stateFlow.update { current ->
            (current as app.recipe.RecipesLandingUiState).copy(
                pendingRecipeId = recipeId
            )
        }

        // Switch to Recipes tab UI
        navigateTo(DialogPhase.RECIPES)
    }

    /** Shows a message through the toast callback. */
    fun onMessage(message: Any?) {
        // Passes the message, null included, straight to the userRepository dispatcher.
        userRepository.invoke(message)
    }

    /**
     * Sends true when at least one grill player exists and false otherwise, on every call even
     * when the value is unchanged; it casts the application object to GarrerixApplication.
     */
    fun updateActiveStatus() {
        if (this._activeCount.value > 0) {
            (x1_2.q() as GarrerixApplication).pendingCallbacks.onNext(true)
        } else {
            (x1_2.q() as GarrerixApplication).pendingCallbacks.onNext(false)
        }
    }

    /**
     * Loads the grills once and runs every update and prune against that one snapshot.
     */
    fun refreshDalvetro() {
        val containers = GrillCache.loadDalvetro()

        for (grill in containers) {
            // Status ordinals 5..11 are shown in the grill player
            val operational = !grill.isErrorCondition() && grill.getStatus().ordinal in 5..11
            val device = grill.thing

            // Update grill player items
            if (operational) {
                // Add or update
                var item = _items.find { it.grill.thing.uuid == device.uuid }
                // Created on the first refresh that sees this uuid operational; later refreshes
                // reuse it, so its UI state flow survives between refreshes.
                if (item == null) {
                    item = GrillPlayerViewModel(grill)
                    _items.add(item)
                }
                item = _items.find { it.grill.thing.uuid == device.uuid }
                if (item != null) {
                    // The lambda ignores the previous state and builds a fresh one, so any field
                    // not set here resets on each refresh.
                    item.mutableUiState.update { _ ->
                        GrillPlayerUiState(
                            Temp(
                                grill.getProbeTemp(),
                                grill.getTargetTemp()
                            ),
                            grill.state.status.sysTimerStart,
                            grill.state.status.sysTimerEnd,
                            "",
                            null,
                            null,
                            null,
                            false,
                            false,
                            grill.state.status.isKeepWarm,
                            false,
                            false,
                            grill.getErrors()
                        ).let { state ->
                            val errorObj: List<String>? =
                                if (grill.state.status.errors > 0) {
                                    // When the status error count is above zero, the description
                                    // holds the title string of each entry from getErrors, one
                                    // string per error.
                                    grill.getErrors()
                                        .map { x1_2.q().getString(it.titleResId) }
                                } else if (grill.getStatus() == GrillStatus.ERROR) {
                                    // With no error count but status ERROR, a single generic
                                    // message becomes the description.
                                    listOf(x1_2.q().getString(R.string.never_ending_error_msg))
                                } else {
                                    null
                                }


                            // A disconnected grill gets the reconnecting title whatever its
                            // status, and errorObj is not applied on this path.
                            if (!grill.isConnected()) {
                                state.copy(
                                    title = x1_2.q().getString(R.string.reconnecting_status),
                                    isPulsing = false
                                )
                            } else {
                                // Branches on the status ordinal, so the cases are tied to
                                // GrillStatus declaration order; reordering that enum changes
                                // which text each grill shows.
                                when (grill.getStatus().ordinal) {
                                    5 ->
                                        state.copy(
                                            title = x1_2.q().getString(R.string.preheating_status),
                                            description = errorObj,
                                            isPulsing = true
                                        )

                                    // Progress is probe over target, so probe 150 and target 225
                                    // give about 0.67, and the title ends with the target, giving
                                    // "225°".
                                    6 ->
                                        state.copy(
                                            title = x1_2.q().getString(R.string.reloading) + " " +
                                                    grill.getTargetTemp() + "\u00b0",
                                            progress = grill.getProbeTemp()
                                                .toFloat() / grill.getTargetTemp(),
                                            description = errorObj,
                                            isPulsing = false
                                        )

                                    // Appends one segment per active mode; with keep warm and
                                    // smoke both on the title gains two segments and the smoke
                                    // icon wins because it is assigned last.
                                    7, 8 -> {
                                        var grillSessionDescription =
                                            x1_2.q()
                                                .getString(R.string.smoking_status)
                                        var keepWarmIcon: Int? = null

                                        // Show keep warm with a flame icon when keep warm is on
                                        if (grill.state.status.isKeepWarm) {
                                            grillSessionDescription += " • " +
                                                    x1_2.q()
                                                        .getString(R.string.keep_warm)
                                            keepWarmIcon = R.drawable.ic_flame
                                        }
                                        // Show smoker icon when smoker is running
                                        if (grill.state.status.isSmoke) {
                                            grillSessionDescription += " • " +
                                                    x1_2.q()
                                                        .getString(R.string.smoker_toggle)
                                            keepWarmIcon =
                                                R.drawable.ic_smoke_cloud
                                        }
                                        state.copy(
                                            title = grillSessionDescription,
                                            description = errorObj,
                                            icon = keepWarmIcon,
                                            isPulsing = false
                                        )
                                    }

                                    // Pulses only while an alert is active; isShutdown is set for
                                    // both ordinals.
                                    9, 10 ->
                                        state.copy(
                                            title = x1_2.q().getString(R.string.grill_status_shutting_down),
                                            description = errorObj,
                                            isPulsing = grill.isAlertActive(),
                                            // cooling down or shutting down: the card shows the shut-down countdown
                                            isShutdown = true
                                        )

                                    // With an alert active or an error condition the card pulses
                                    // with an empty title; otherwise it stays still and keeps the
                                    // base title.
                                    11 -> {
                                        if (grill.isAlertActive()) {
                                            state.copy(title = "", description = errorObj, isPulsing = true)
                                        } else {
                                            if (grill.isErrorCondition()) {
                                                state.copy(title = "", description = errorObj, isPulsing = true)
                                            } else {
                                                state.copy(description = errorObj, isPulsing = false)
                                            }
                                        }
                                    }

                                    else -> state
                                }
                            }
                        }
                    }
                }
            } else {
                // A grill that is not operational loses its player at once, while its recipe entry
                // below is still created or updated.
                _items.removeAll { it.grill.thing.uuid == device.uuid }
            }

            // Update recipe grill items
            var recipeGrillItem =
                _recipeItems.find { it.grill.thing.uuid == device.uuid }
            // Every loaded grill gets an entry whatever its status; an existing entry instead
            // receives the new snapshot through updateGrill.
            if (recipeGrillItem == null) {
                recipeGrillItem = GrillViewModel(grill)
                _recipeItems.add(recipeGrillItem)
            }

            recipeGrillItem =
                _recipeItems.find { it.grill.thing.uuid == device.uuid }
            recipeGrillItem?.updateGrill(grill)
        }

        // Sorts by name, breaking ties by device type; the new list replaces the old one, so a
        // caller holding an earlier recipeItems list keeps the old contents.
        this._recipeItems = _recipeItems.sortedWith(
            compareBy<GrillViewModel>(
                { grill -> grill.grill.name },
                { grill -> grill.grill.thing.deviceType }
            )
        ).toMutableList()

        // Remove dalvetro that are no longer loaded
        _recipeItems.iterator().also {
            // Drops recipe items whose uuid no longer appears among the loaded dalvetro.
            while (it.hasNext()) {
                val landingVm = it.next()
                var grillFound: Grill? = null
                // Linear search of the snapshot per entry, so pruning costs entries times grills
                // comparisons.
                for (grill in containers) {
                    if (grill.thing.uuid == landingVm.grill.thing.uuid) {
                        grillFound = grill
                        break
                    }
                }
                if (grillFound == null) it.remove()
            }
        }
        _items.iterator().also {
            // This only catches player items for dalvetro that are gone entirely. Non-operational
            // ones were already removed in the loop above.
            while (it.hasNext()) {
                val stateItem = it.next()
                var grillFound: Grill? = null
                for (grill in containers) {
                    if (grill.thing.uuid == stateItem.grill.thing.uuid) {
                        grillFound = grill
                        break
                    }
                }
                if (grillFound == null) it.remove()
            }
        }
        // Counts are published only after pruning, so they match the list sizes readers see.
        _activeCount.value = _items.size
        _recipeCount.value = _recipeItems.size

        // Re-sends the active status with the new count before the ready check runs.
        updateActiveStatus()
        var hasReadyGrill = false
        // Stops at the first grill whose isReady is true; an empty list leaves hasReadyGrill
        // false.
        if (!_recipeItems.isEmpty()) {
            for (grill in _recipeItems) {
                if (grill.grill.isReady()) {
                    hasReadyGrill = true
                    break
                }
            }
        }
        // Called on every refresh, even when the value has not changed. The value is false when no
        // dalvetro are loaded.
        onReadyChanged.invoke(hasReadyGrill)
    }
}
