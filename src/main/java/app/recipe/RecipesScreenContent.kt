package app.recipe

import K3.E_2
import app.landing.NavigationAction
import app.landing.UrlLauncher
import android.content.Context
import androidx.compose.runtime.Z
import androidx.compose.runtime.l
import androidx.compose.runtime.r_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Branches 1 (the unit picker), 2 and the else branch (the search bar) are left out: nothing constructs
// them (RecipeNavLambda makes branch 0 only) and they need classes that exist nowhere (grill.ValuePicker,
// searchbar.SearchBar, searchmodel.InputEvent, handlers.QueryChangeHandler, pickers.IntStateSetter, ...).
// Composable content for the recipe screens; switchId selects which content is drawn.
class RecipesScreenContent(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val stateHolder: Z<*>,
    val switchId: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Both constructors build the same object; this one only takes stateHolder first and forwards
     * the rest in primary order.
     */
    constructor(stateHolder: Z<*>, param1: Any?, param2: Any?, param3: Any?, switchId: Int) :
        this(param1, param2, param3, stateHolder, switchId)

    /**
     * arg1 is never read. arg2 is cast only in branches 1 and 2, and changedArg is not read in
     * branch 0.
     */
    override fun invoke(arg1: Any?, arg2: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (switchId) {
            // param1 must be a RecipeLandingViewModel, param2 an E_2 and param3 a Context, or the
            // casts throw ClassCastException.
            0 -> {
                val uiState = stateHolder.value as RecipesLandingUiState
                val composer = composerArg as r_2
                val navState = param2 as E_2
                val empty = l.a

                // Each callback is rebuilt and passed to m0 only when h reports its key changed or
                // P returns the l.a sentinel. Otherwise the earlier instance is passed on.
                val backChanged = composer.h(navState)
                var onBack = composer.P()
                if (backChanged || onBack === empty) {
                    // Back, retry and settings share the key navState but use the distinct ids 20,
                    // 21 and 22.
                    onBack = NavigationAction(navState, 20)
                    composer.m0(onBack)
                }
                val retryChanged = composer.h(navState)
                var onRetry = composer.P()
                if (retryChanged || onRetry === empty) {
                    onRetry = NavigationAction(navState, 21)
                    composer.m0(onRetry)
                }
                val vm = param1 as RecipeLandingViewModel
                val vmChanged = composer.h(vm)
                var onRefresh = composer.P()
                if (vmChanged || onRefresh === empty) {
                    // Retry loads the landing content again in the view model's scope.
                    onRefresh = functions.Action { vm.viewModelScope.launch { LoadLandingContent(vm) }; Unit }
                    composer.m0(onRefresh)
                }
                val appContext = param3 as Context
                val contextChanged = composer.h(appContext)
                var onOpenUrl = composer.P()
                if (contextChanged || onOpenUrl === empty) {
                    onOpenUrl = UrlLauncher(appContext, 1)
                    composer.m0(onOpenUrl)
                }
                val settingsChanged = composer.h(navState)
                var onOpenSettings = composer.P()
                if (settingsChanged || onOpenSettings === empty) {
                    onOpenSettings = NavigationAction(navState, 22)
                    composer.m0(onOpenSettings)
                }
                // The landing screen is the recipe search screen (landing content, or search while
                // searching): a carousel item opens its recipe, see-all its list, retry reloads, the
                // shop call to action opens its link and a filter chip searches for it. The modifier
                // is the empty one. The last argument is 0x40 (RecipesLandingUiState's stability bits
                // are 0).
                searchScreen(
                    uiState,
                    vm,
                    ui.ModifierCompanion,
                    asCallback(onBack as (Any?) -> Any?),
                    asCallback(onRetry as (Any?) -> Any?),
                    onRefresh as functions.Action,
                    asCallback(onOpenUrl as (Any?) -> Any?),
                    asCallback(onOpenSettings as (Any?) -> Any?),
                    composer,
                    0x40,
                )
                return Unit
            }
            // Branches 1 (unit picker), 2 and the else branch (search bar) are left out: see the
            // note at the top.
            else -> throw IllegalStateException("RecipesScreenContent switchId $switchId")
        }
    }
}

/** A callback as the wd.c_2 the screen takes. */
private fun asCallback(f: (Any?) -> Any?): wd.c_2 = object : wd.c_2 {
    override fun invoke(p1: Any?): Any? = f(p1)
}
