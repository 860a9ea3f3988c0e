// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.landing

import app.callback.ClickCallback
import app.landing.NavTab as NavItem
import app.landing.DialogPhase as NavTab
import app.learn.LearnLandingUiState
import app.recipe.RecipesLandingUiState
import app.shop.ShopLandingUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * One instance per launch. create() copies the callback, view model and item into a fresh handler
 * bound to the caller's continuation, so each run has its own continuation but shares the same
 * three objects.
 */
class TabClickHandler(
    val clickCallback: ClickCallback,
    val viewModel: LandingViewModel,
    val navItem: NavItem,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TabClickHandler(clickCallback, viewModel, navItem, completion as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        // create() ignores p1; the scope is accepted only to fit the two-argument function type.
        val handler = this.create(p1, p2) as TabClickHandler
        // The body never suspends, so it runs to completion here; its return value is dropped and
        // Unit is returned instead.
        handler.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_SUSPENDED: Any = COROUTINE_SUSPENDED
        // A failed resume result is rethrown before any click work happens.
        result.throwOnFailure()

        // The callback fires on every tap, before the tab comparison, whether or not the tab
        // changes.
        clickCallback.onClick.invoke()
        val tab: NavTab = navItem.screen

        // Check if we're clicking the same tab that's currently active
        val currentTab: NavTab =
            this.viewModel._currentTab.value
        // Re-selecting the active tab never writes _currentTab and never calls refreshDalvetro; it
        // only acts inside that tab.
        if (currentTab == tab) {
            Timber.a.a("LandingViewModel: Same tab clicked - popping back stack for ${tab.name}")
            // Same tab clicked - pop back stack to root
            when (tab) {
                NavTab.HOME -> {
                    // Use LandingViewModel's homeViewModel reference
                    if (viewModel.homeViewModel == null) {
                        Timber.a.j("LandingViewModel: homeViewModel not initialized yet")
                    } else {
                        // Use stored navigator reference
                        val homeNavigator = viewModel.appNavigatorHome
                        // With a view model but no navigator, the tap does nothing and logs
                        // nothing.
                        if (homeNavigator != null) {
                            // Check current destination before popping
                            val currentEntry = homeNavigator.b.g()
                            // With no current entry the route is null, which counts as off the
                            // root and takes the reset branch.
                            val currentRoute = currentEntry?.b?.b?.e as String?

                            if (currentRoute != "home") {
                                // Not on the root destination: first reset the scroll trigger
                                viewModel.homeViewModel!!._uiState.update { it.copy(scrollToTopTrigger = 0L) }

                                // Then pop back to home
                                homeNavigator.h()
                            } else {
                                // Already on home, trigger scroll to top
                                viewModel.homeViewModel!!._uiState.update {
                                    // A new timestamp makes each tap a distinct value. A StateFlow
                                    // drops a value equal to the current one, so repeating an old
                                    // trigger would not reach collectors.
                                    it.copy(scrollToTopTrigger = System.currentTimeMillis())
                                }
                            }
                        }
                    }
                }

                NavTab.RECIPES -> {
                    // Use LandingViewModel's recipesViewModel reference
                    if (viewModel.recipesViewModel == null) {
                        Timber.a.j("LandingViewModel: recipesViewModel not initialized yet")
                    } else {
                        // Use stored navigator reference
                        val recipesNavigator = viewModel.onRecipesNavigate
                        if (recipesNavigator != null) {
                            // Check current destination before popping
                            val currentEntry = recipesNavigator.b.g()
                            val currentRoute = currentEntry?.b?.b?.e as String?

                            if (currentRoute != "recipes_landing") {
                                // Not on the root destination: first reset the scroll trigger
                                (viewModel.recipesViewModel!!._uiState as MutableStateFlow<RecipesLandingUiState>).update { it.copy(scrollToTopTrigger = 0L) }

                                // Then pop back to recipes landing
                                recipesNavigator.h()
                            } else {
                                // Already on recipes landing, trigger scroll to top
                                (viewModel.recipesViewModel!!._uiState as MutableStateFlow<RecipesLandingUiState>).update {
                                    it.copy(scrollToTopTrigger = System.currentTimeMillis())
                                }
                            }
                        }
                    }
                }

                NavTab.LEARN -> {
                    // Use LandingViewModel's learnViewModel reference
                    if (viewModel.learnViewModel == null) {
                        Timber.a.j("LandingViewModel: learnViewModel not initialized yet")
                    } else {
                        // Use stored navigator reference
                        val learnNavigator = viewModel.onDeviceChanged as K3.q_2?
                        if (learnNavigator != null) {
                            // Check current destination before popping
                            val currentEntry = learnNavigator.b.g()
                            val currentRoute = currentEntry?.b?.b?.e as String?

                            if (currentRoute != "learn_landing") {
                                // Not on the root destination: first reset the scroll trigger
                                (viewModel.learnViewModel!!._uiState as MutableStateFlow<LearnLandingUiState>).update { it.copy(scrollToTopTrigger = 0L) }

                                // Then pop back to learn landing
                                learnNavigator.h()
                            } else {
                                // Already on learn landing, trigger scroll to top
                                val learnUiState = viewModel.learnViewModel!!._uiState as MutableStateFlow<LearnLandingUiState>
                                learnUiState.value =
                                    learnUiState.value.copy(scrollToTopTrigger = System.currentTimeMillis())
                            }
                        }
                    }
                }

                // Shop has no navigator or route check, so re-selecting it always requests a
                // scroll to top once its view model exists.
                NavTab.SHOP -> {
                    // Use LandingViewModel's shopViewModel reference
                    val shopViewModel = viewModel.shopViewModel
                    if (shopViewModel == null) {
                        Timber.a.j("LandingViewModel: shopViewModel not initialized yet")
                    } else {
                        // Trigger scroll to top
                        val shopUiState = shopViewModel._uiState as MutableStateFlow<ShopLandingUiState>
                        shopUiState.value =
                            shopUiState.value.copy(scrollToTopTrigger = System.currentTimeMillis())
                    }
                }

                else -> {
                    // Other tabs don't need special handling
                    Timber.a.a("LandingViewModel: No back stack popping needed for ${tab.name}")
                }
            }
        } else {
            Timber.a.a("LandingViewModel: Different tab clicked - navigating to ${tab.name}")
            // Different tab - update the current tab
            this.viewModel._currentTab.value = tab
            // refreshDalvetro runs only when the tab actually changes, and only after the new tab is
            // stored.
            this.viewModel.refreshDalvetro()
        }
        return Unit
    }
}
