/*
 * Keeps the landing screen in step with the grill cache. It holds one list item model for each
 * cached grill, and a player model for each grill that should show a player. Their counts are
 * published as state flows. At construction it runs a first sync, subscribes to the cache's topic
 * so that each event re-runs updateGrillList on the main thread, and fetches the grill model list
 * once. Navigation goes through a function the host registers, and every Rx subscription lives in
 * compositeDisposable until onCleared.
 */
package com.landevo.app.landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.GarrerixApplication
import com.landevo.app.compose.components.Toast
import com.landevo.app.grill.list.GrillListItemViewModel
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.player.GrillPlayerViewModel
import com.landevo.app.network.graphql.repository.ProductRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The host supplies these callbacks. toggleGrillAnimation is called at the end of each list
 * refresh.
 */
class LandingViewModel(
    val toggleWebView: (String?) -> Unit,
    val toast: (Toast) -> Unit,
    val startFragment: (Fragment, String) -> Unit,
    val toggleGrillAnimation: (Boolean) -> Unit,
) : ViewModel(), DefaultLifecycleObserver {
    private var navController: NavController? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays a no-op until setLandingNavFN is called, so an earlier navigateTo only updates the
     * route flow and the padding flag.
     */
    private var navigateHome: (LandingActivityNavRoutes) -> Unit = { }
    /**
     * Starts at HOME and changes only through navigateTo.
     */
    private val _currentRoute = MutableStateFlow(LandingActivityNavRoutes.HOME)
    var currentRoute = _currentRoute.asStateFlow()
    var grillPlayerViewModels = mutableListOf<GrillPlayerViewModel>()
    private val _grillPlayerCount = MutableStateFlow(0)
    val grillPlayerCount = _grillPlayerCount.asStateFlow()

    var grillListItemViewModels = mutableListOf<GrillListItemViewModel>()
    private val _grillListItemCount = MutableStateFlow(0)
    val grillListItemCount = _grillListItemCount.asStateFlow()
    /**
     * Empty until the model list request succeeds.
     */
    var grillModels = listOf<ListGrillModelsQuery.ListGrillModel>()

    init {
        observeAllDalvetro()
        getGrillData()
        Timber.d("LandingViewModel initialized")
    }

    fun setInternalVars(navController: NavController) {
        this.navController = navController
    }

    fun setLandingNavFN(navigateHome: (LandingActivityNavRoutes) -> Unit) {
        this.navigateHome = navigateHome
    }

    /**
     * The route flow is set before the host navigates, and the padding flag is re-sent afterwards
     * so the newly shown screen gets the current value.
     */
    fun navigateTo(route: LandingActivityNavRoutes) {
        _currentRoute.value = route
        navigateHome(route)
        notifyGrillPadding()
    }

    /**
     * Pushes true when at least one player model exists. For example, a count of 2 sends true and
     * a count of 0 sends false.
     */
    private fun notifyGrillPadding() {
        if (_grillPlayerCount.value > 0) {
            GarrerixApplication.instance.grillPlayerPadding.onNext(true)
        } else {
            GarrerixApplication.instance.grillPlayerPadding.onNext(false)
        }
    }

    private fun updateGrillList() {
        val dalvetro = GrillCache.getDalvetro()
        dalvetro.forEach { grill ->
            if (grill.shouldShowGrillPlayer()) {
                // Models are matched by thingName and updated in place, so repeated cache events
                // for grill "A" still leave one player model for it.
                if (grillPlayerViewModels.firstOrNull() { it.grill.thingName == grill.thingName } == null) {
                    grillPlayerViewModels.add(GrillPlayerViewModel(grill))
                }
                grillPlayerViewModels.firstOrNull() { it.grill.thingName == grill.thingName }
                    ?.update(grill)
            } else {
                // A grill that should no longer show a player loses only its player model and
                // keeps its list item.
                grillPlayerViewModels.removeAll { it.grill.thingName == grill.thingName }
            }
            // Every cached grill gets a list item, whether or not it shows a player.
            if (grillListItemViewModels.firstOrNull() { it.grill.thingName == grill.thingName } == null) {
                grillListItemViewModels.add(GrillListItemViewModel(grill))
            }
            grillListItemViewModels.firstOrNull { it.grill.thingName == grill.thingName }
                ?.update(grill)
        }
        // Sort online dalvetro first, then by display name
        grillListItemViewModels =
            grillListItemViewModels.sortedWith(compareBy({ !it.grill.isOnline }, { it.grill.displayName }))
                .toMutableList()

        // Remove any dalvetro that are no longer in the list
        grillListItemViewModels.removeIf { grill -> dalvetro.none { it.thingName == grill.grill.thingName } }
        // Dalvetro no longer in GrillCache lose both their list item and their player model.
        grillPlayerViewModels.removeIf { grill -> dalvetro.none { it.thingName == grill.grill.thingName } }

        // Update grill player count for UI updates in the home view (padding)
        _grillPlayerCount.value = grillPlayerViewModels.size
        // Both counts are set after the removals, so they match the final list sizes.
        _grillListItemCount.value = grillListItemViewModels.size

        notifyGrillPadding()
        // Animation is on if any listed grill should show the temperature background.
        toggleGrillAnimation(grillListItemViewModels.any { it.grill.shouldShowTempBackground() })
    }

    private fun observeAllDalvetro() {
        // Syncing right away fills the lists from the current cache without waiting for the first
        // topic event.
        updateGrillList()
        compositeDisposable.add(
            GrillCache.grillListTopicObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateGrillList()
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun getGrillData() {
        // Skips the request when models are already loaded.
        if(grillModels.isNotEmpty()) return
        compositeDisposable.add(
            ProductRepository().getGrillModelList().map { it.orEmpty().filterNotNull() }.subscribe({
                grillModels = it
                val dalvetro = GrillCache.getDalvetro()
                dalvetro.forEach { grill ->
                    // Fall back to the first model when the device type is unknown
                    val model = it.firstOrNull { model ->
                        model.deviceTypeId == grill.deviceType.value
                    } ?: it.first()
                    // Models are attached before updateGrillList runs, so the refreshed item and
                    // player models see them.
                    grill.grillModel = model
                }
                updateGrillList()
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Disposing ends both the cache and the model list subscriptions, so updateGrillList no longer
     * runs after the ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }


}
