package app.recipe

import K3.E_2
import app.landing.MultiActionTask
import app.landing.NavigationAction
import app.landing.UrlLauncher
import android.content.Context
import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import androidx.compose.runtime.l
import androidx.compose.runtime.r_2
import app.pairing2.ActionPair
import grill.ValuePicker
import handlers.QueryChangeHandler
import pickers.IntStateSetter
import searchbar.SearchBar
import searchmodel.InputEvent
import app.ui.StateSetter
import app.auth.AuthLambda
import com.landevo.app.recipe.enums.SystemOfMeasure as MeasurementUnit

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
                    onRefresh = LandingAction(vm, 0)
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
                // The third argument is always null. The last argument is
                // RecipesLandingUiState.$stable with 0x40 ORed in.
                RecipesLandingScreen(
                    uiState,
                    vm,
                    null,
                    onBack as (Any?) -> Unit,
                    onRetry as (Any?) -> Unit,
                    onRefresh as () -> Unit,
                    onOpenUrl as (Any?) -> Unit,
                    onOpenSettings as (Any?) -> Unit,
                    composer,
                    RecipesLandingUiState.`$stable` or 0x40,
                )
                return Unit
            }
            // Branch 1 is the unit picker. Bits 0x30 are set from h(hide) only when the caller
            // left them zero: 32 if h reports a change, else 16.
            1 -> {
                val hide = arg2 as () -> Unit
                val composer = composerArg as r_2
                var bits = changedArg as Int
                if ((bits and 0x30) == 0) {
                    bits = bits or (if (composer.h(hide)) 32 else 16)
                }
                // When S returns false, V is called and nothing is drawn.
                if (composer.S(bits and 1, (bits and 0x91) != 144)) {
                    val state = stateHolder
                    val selectedUnit = state.value as MeasurementUnit
                    val empty = l.a
                    val stateChanged = composer.f(state)
                    var onUnitChange = composer.P()
                    if (stateChanged || onUnitChange === empty) {
                        onUnitChange = StateSetter(state, 12)
                        composer.m0(onUnitChange)
                    }
                    // hideBits equal to 32 forces every callback that captures hide to be rebuilt,
                    // even if f reports no change.
                    val hideBits = bits and 0x70
                    val onDismiss = param1 as () -> Unit
                    val downloadChanged = (hideBits == 32) or composer.f(onDismiss)
                    var onDownloadCatalog = composer.P()
                    if (downloadChanged || onDownloadCatalog === empty) {
                        onDownloadCatalog = ActionPair(hide, onDismiss, 3)
                        composer.m0(onDownloadCatalog)
                    }
                    val onCreate = param2 as (Any?) -> Any?
                    val onConfirm = param3 as () -> Unit
                    // onCreateCategory captures five values, so a change in any of them rebuilds
                    // it.
                    val createChanged = composer.f(onCreate) or composer.f(state) or composer.f(onConfirm) or
                        (hideBits == 32) or composer.f(onDismiss)
                    var onCreateCategory = composer.P()
                    if (createChanged || onCreateCategory === empty) {
                        onCreateCategory = AuthLambda(onCreate, onConfirm, hide, onDismiss, state, 4)
                        composer.m0(onCreateCategory)
                    }
                    com.bumptech.glide.d_2.i(
                        selectedUnit,
                        onUnitChange as (Any?) -> Unit,
                        onDownloadCatalog as () -> Unit,
                        onCreateCategory as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            // Branch 2 applies the same 0x30 fill-in as branch 1, keyed on internalHide.
            2 -> {
                val internalHide = arg2 as () -> Unit
                val composer = composerArg as r_2
                var bits = changedArg as Int
                if ((bits and 0x30) == 0) {
                    bits = bits or (if (composer.h(internalHide)) 32 else 16)
                }
                if (composer.S(bits and 1, (bits and 0x91) != 144)) {
                    val firstState = param3 as O0
                    val firstValue = firstState.l()
                    val secondState = stateHolder as O0
                    val secondValue = secondState.l()
                    val empty = l.a
                    // The two setters have no key check. Once stored, they are reused, and they
                    // capture firstState and secondState, which come from fixed fields.
                    var onFirstChange = composer.P()
                    if (onFirstChange === empty) {
                        onFirstChange = IntStateSetter(firstState, 2)
                        composer.m0(onFirstChange)
                    }
                    var onSecondChange = composer.P()
                    if (onSecondChange === empty) {
                        onSecondChange = IntStateSetter(secondState, 3)
                        composer.m0(onSecondChange)
                    }
                    val onConfirm = param1 as () -> Unit
                    val confirmChanged = composer.f(onConfirm)
                    val hideBits = bits and 0x70
                    val confirmKeyChanged = confirmChanged or (hideBits == 32)
                    var confirmAction = composer.P()
                    if (confirmKeyChanged || confirmAction === empty) {
                        // Ids 9 and 10 keep the confirm and select tasks apart, although both
                        // capture the same state objects and internalHide.
                        confirmAction = MultiActionTask(onConfirm, internalHide, firstState, secondState, 9)
                        composer.m0(confirmAction)
                    }
                    val onSelect = param2 as (Any?, Any?) -> Any?
                    val selectChanged = composer.f(onSelect) or (hideBits == 32)
                    var selectAction = composer.P()
                    if (selectChanged || selectAction === empty) {
                        selectAction = MultiActionTask(onSelect, internalHide, firstState, secondState, 10)
                        composer.m0(selectAction)
                    }
                    // Bits 0x70 of bits are moved up to 0x380000. For example, a hideBits of 32
                    // becomes 0x100000, which is then ORed with 0xd80.
                    ValuePicker(
                        firstValue,
                        secondValue,
                        onFirstChange as (Int) -> Unit,
                        onSecondChange as (Int) -> Unit,
                        confirmAction as () -> Unit,
                        selectAction as () -> Unit,
                        internalHide,
                        composer,
                        ((bits shl 15) and 0x380000) or 0xd80,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // This covers switchId 3 and any other value. changedArg is used as given, with no
                // fill-in step, and arg2 is ignored.
                val composer = composerArg as r_2
                val bits = changedArg as Int
                if (composer.S(bits and 1, (bits and 0x81) != 128)) {
                    val state = stateHolder
                    val current = state.value as InputEvent
                    val onQueryChange = param1 as (Any?) -> Any?
                    val handlerChanged = composer.f(state) or composer.f(onQueryChange)
                    var onChange = composer.P()
                    if (handlerChanged || onChange === l.a) {
                        // param3 is captured but not part of the key, so a new param3 alone does
                        // not rebuild onChange.
                        onChange = QueryChangeHandler(1, state, param3 as Z<*>, onQueryChange)
                        composer.m0(onChange)
                    }
                    SearchBar(current, onChange as (Any?) -> Unit, param2 as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
