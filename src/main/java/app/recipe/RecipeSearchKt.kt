/*
 * Builds the recipe landing and search UI on the Compose runtime. recipesContent follows the
 * landing view model's state and the navigation back stack, ties three effect lambdas to the
 * current entry, the pending recipe id and the pending search query, then runs a screen lambda
 * inside MarkdownContainer. searchResults wraps a content lambda in ComposeCards.ErrorContent with
 * an optional error string. searchScreen fetches a LearnStore from the ViewModelStoreOwner and
 * crossfades on isSearchMode. clickableLabel shows a text field whose value stays empty. Each
 * function packs per-parameter bits into combinedChangedFlags, lets them decide whether its body
 * runs, and ends by registering a lambda built from the caller's changedFlags.
 */
package app.recipe

import K3.E_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import android.content.Context
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.Crossfades
import app.animation.transition.AnimationSpecs
import app.animation.transition.Easings
import app.compose.ComposeLambda
import app.compose.lambda.TextFieldHost
import app.home.ScreenContent
import app.landing.ComposeScreenLambda
import app.markdown.AppColors
import app.markdown.MarkdownContainer
import app.markdown.TypographyStyles
import app.pairing2.ComposeCards
import app.search2.LearnStore
import app.search2.SearchUiState
import app.ui.content.ContentRequestHandler
import app.ui.content.ShopComposeLambda
import app.ui.content.SwitchableComposeLambda
import com.landevo.app.R
import composition.ComposableFunction
import composition.ComposableLambdaFactory
import app.compose.lambda.x1_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.res.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import functions.Action
import graphics.Color2
import lazylist.ListStates
import T0.I0_2
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import com.landevo.app.compose.garrerixThemeColors
import ui.Alignment2
import ui.ModifierCompanion
import wd.c_2
import wd.e_2
import y0.v_2

val searchLambda: ComposableFunction = ComposableFunction(ShopComposeLambda(3), false, -1775526248)

/**
 * The view model state drives the two navigation effects and the back-stack entry drives
 * RecipesLandingEffect. All of them, plus the Android context, feed the ComposeScreenLambda
 * content.
 */
fun recipesContent(recipesViewModel: RecipeLandingViewModel, navController: E_2, composer: m_2, changedFlags: Int) {
    val rComposer = composer as r_2
    rComposer.d0(2099583669)
    // Flag bits recording which parameters changed since the last composition.
    var combinedChangedFlags = changedFlags or (if (rComposer.h(recipesViewModel)) 4 else 2)
    // navController takes the second slot: 32 when rComposer.h(navController) is true and 16
    // otherwise, just as the view model takes 4 or 2 in the first slot.
    combinedChangedFlags = combinedChangedFlags or (if (rComposer.h(navController)) 32 else 16)
    // Mask 19 keeps the value 1 plus the lower bit of both slots. With both checks false the flags
    // hold 2|16 = 18, so the masked value equals 18 and the second argument is false. If the view
    // model check is true the flags hold 4|16 = 20, which masks to 16, so the argument is true.
    if (rComposer.S(combinedChangedFlags and 1, (combinedChangedFlags and 19) != 18)) {
        val recipesStateState = t_2.m(recipesViewModel.state, rComposer, 0)
        val contextLocal = rComposer.j(AndroidCompositionLocals_androidKt.b) as Context
        val currentBackStackEntryFlow = navController.currentBackStackEntryFlow.map { K3.j_2(it) }
        val currentBackStackEntryCollectState = t_2.l(currentBackStackEntryFlow, null, null, rComposer, 48, 2)
        val currentBackStackEntry = currentBackStackEntryCollectState.value as K3.j_2?
        var changedEffect = rComposer.f(currentBackStackEntryCollectState) or ((combinedChangedFlags and 14) == 4 || rComposer.h(recipesViewModel))
        // The stored lambda is reused unless that condition holds or the stored value is l.a;
        // otherwise a new lambda is built and written back with m0. The same guard protects the
        // next two effects.
        var effectLambda = rComposer.P()
        if (changedEffect || effectLambda == l.a) {
            // Captures the state holder rather than its value, so RecipesLandingEffect sees
            // whichever entry holds when it runs.
            val landingEffect: suspend CoroutineScope.() -> Unit = { RecipesLandingEffect(recipesViewModel, currentBackStackEntryCollectState) }
            effectLambda = landingEffect
            rComposer.m0(effectLambda)
        }
        // The entry value, not its holder, goes to t_2.f next to the lambda. The same call shape
        // is used below with pendingRecipeId and pendingSearchQuery.
        t_2.f(rComposer, currentBackStackEntry, effectLambda)
        // The cast assumes the view model state always holds a RecipesLandingUiState; any other
        // value throws ClassCastException here and again at the query read.
        val pendingRecipeId = (recipesStateState.value as RecipesLandingUiState).pendingRecipeId
        // Rebuilt when any of the three values handed to PendingRecipeNavigator (state holder, nav
        // controller, view model) reports a change.
        changedEffect = rComposer.f(recipesStateState) or rComposer.h(navController) or ((combinedChangedFlags and 14) == 4 || rComposer.h(recipesViewModel))
        effectLambda = rComposer.P()
        if (changedEffect || effectLambda == l.a) {
            effectLambda = PendingRecipeNavigator(recipesStateState, navController, recipesViewModel, null)
            rComposer.m0(effectLambda)
        }
        t_2.f(rComposer, pendingRecipeId, effectLambda)
        val pendingSearchQuery = (recipesStateState.value as RecipesLandingUiState).pendingSearchQuery
        changedEffect = rComposer.f(recipesStateState) or rComposer.h(navController) or ((combinedChangedFlags and 14) == 4 || rComposer.h(recipesViewModel))
        effectLambda = rComposer.P()
        if (changedEffect || effectLambda == l.a) {
            // Built from the same three inputs as the recipe navigator, with null as the last
            // argument.
            effectLambda = PendingSearchNavigator(recipesStateState, navController, recipesViewModel, null)
            rComposer.m0(effectLambda)
        }
        t_2.f(rComposer, pendingSearchQuery, effectLambda)
        // Created under key 962597177; it receives the nav controller, both state holders, the
        // view model and the context read above.
        val contentLambda: ComposableFunction = ComposableLambdaFactory.create(962597177, ComposeScreenLambda(navController, recipesStateState, recipesViewModel, contextLocal, currentBackStackEntryCollectState, 3), rComposer)
        // MarkdownContainer is written as plain @Composable source, so it is called from a composable lambda.
        val container: @Composable () -> Unit = { MarkdownContainer { (contentLambda as Function2<Any?, Any?, Any?>).invoke(currentComposer, 6) } }
        (container as Function2<Any?, Any?, Any?>).invoke(rComposer, 6)
    } else {
        rComposer.V()
    }
    // Lambda that re-invokes this composable when its scope recomposes.
    val scopeUpdate = rComposer.t()
    // rComposer.t() can return null, and then no re-invocation lambda is set for this pass.
    if (scopeUpdate != null) {
        // Built from the caller's changedFlags, not combinedChangedFlags, so the next call works
        // out the slot bits again.
        scopeUpdate.d = ComposeLambda(recipesViewModel, navController, changedFlags, 4)
    }
}

/**
 * The loading flag, error string and onRetryClick go to ComposeCards.ErrorContent. ScreenContent
 * gets the other callbacks, the shared scroll state and the context.
 */
fun searchResults(uiState: RecipesLandingUiState, modifier: t0.r_2, onCarouselItemClick: c_2, onSeeAllClick: c_2, onRetryClick: Action, onShopCtaClick: c_2, onFilterChipClick: c_2, onEnterSearch: Action, composer: m_2, changedFlags: Int) {
    val rComposer = composer as r_2
    rComposer.d0(1779551278)
    var combinedChangedFlags = changedFlags
    // Each slot is checked only when the caller left both of its bits clear. Slots are 3 bits
    // wide: uiState 2/4, modifier 16/32, onCarouselItemClick 128/256, onSeeAllClick 1024/2048,
    // onRetryClick 8192/16384, onShopCtaClick 65536/131072, onFilterChipClick 524288/1048576,
    // onEnterSearch 4194304/8388608.
    if ((changedFlags and 6) == 0) {
        // Bit 8 in the caller's flags selects rComposer.h over rComposer.f for uiState.
        combinedChangedFlags = combinedChangedFlags or (if (if ((changedFlags and 8) == 0) rComposer.f(uiState) else rComposer.h(uiState)) 4 else 2)
    }
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0x30) == 0) (if (rComposer.f(modifier)) 32 else 16) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0x180) == 0) (if (rComposer.h(onCarouselItemClick)) 256 else 128) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0xc00) == 0) (if (rComposer.h(onSeeAllClick)) 2048 else 1024) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0x6000) == 0) (if (rComposer.h(onRetryClick)) 16384 else 8192) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 196608) == 0) (if (rComposer.h(onShopCtaClick)) 131072 else 65536) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 1572864) == 0) (if (rComposer.h(onFilterChipClick)) 1048576 else 524288) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 12582912) == 0) (if (rComposer.h(onEnterSearch)) 8388608 else 4194304) else 0)
    // 4793490 is the sum of each slot's lower value (2+16+128+1024+8192+65536+524288+4194304), and
    // 4793491 adds the value 1. The argument is false only when every slot kept its lower value
    // and 1 is clear. If onRetryClick gets 16384 instead of 8192, the masked flags come to 4785298
    // and the body runs.
    if (rComposer.S(combinedChangedFlags and 1, (4793491 and combinedChangedFlags) != 4793490)) {
        val contextLocal = rComposer.j(AndroidCompositionLocals_androidKt.b) as Context
        // The same scrollState instance reaches both ScrollToTopDelay and ScreenContent.
        val scrollState = y_2.p(rComposer)
        val scrollTrigger = uiState.scrollToTopTrigger
        val hasError = uiState.isError
        // Despite its name, effectLambda is a Boolean: true when the uiState slot holds exactly 4,
        // when bit 8 is set and h(uiState) is true, or when f(scrollState) is true. effectDelay
        // holds the stored lambda.
        var effectLambda = ((combinedChangedFlags and 14) == 4 || ((combinedChangedFlags and 8) != 0 && rComposer.h(uiState))) or rComposer.f(scrollState)
        var effectDelay = rComposer.P()
        if (effectLambda || effectDelay == l.a) {
            val scrollEffect: suspend CoroutineScope.() -> Unit = { ScrollToTopDelay(uiState, scrollState) }
            effectDelay = scrollEffect
            rComposer.m0(effectDelay)
        }
        t_2.f(rComposer, scrollTrigger, effectDelay)
        // errorMsg is the recipe_search_error string only while uiState.isError is true, otherwise
        // null. Each branch opens b0 with its own key and ends with p(false).
        val errorMsg = if (hasError) {
            rComposer.b0(751816636).let { StringRes.get(R.string.recipe_search_error, rComposer) }.also { rComposer.p(false) }
        } else {
            rComposer.b0(1831529519)
            rComposer.p(false)
            null
        }
        // B0_2.c is appended after the caller's modifier, so the caller's modifier comes first in
        // the chain.
        val baseModifier = B0_2.c
        val searchModifier = modifier.then(baseModifier)
        // onRetryClick is not given to ScreenContent; it reaches only ErrorContent.
        val contentLambda: ComposableFunction = ComposableLambdaFactory.create(-989303883, ScreenContent(uiState, scrollState, onCarouselItemClick, onSeeAllClick, onEnterSearch, onFilterChipClick, contextLocal, onShopCtaClick), rComposer)
        // Shifting right by 6 moves onRetryClick's slot (8192/16384) to 128/256, inside mask 896,
        // so its changed state carries into ErrorContent's third-parameter slot, which receives
        // onRetryClick.
        // ErrorContent is written as plain @Composable source, so it is called from a composable lambda.
        val errorContent: @Composable () -> Unit = {
            ComposeCards.ErrorContent(uiState.isLoading, errorMsg, { onRetryClick.invoke() }, searchModifier as androidx.compose.ui.Modifier, false, false, null) { (contentLambda as Function2<Any?, Any?, Any?>).invoke(currentComposer, 6) }
        }
        (errorContent as Function2<Any?, Any?, Any?>).invoke(rComposer, (combinedChangedFlags shr 6 and 896) or 12582912)
    } else {
        rComposer.V()
    }
    val scopeUpdate = rComposer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeSwitchLambda(uiState, modifier, onCarouselItemClick, onSeeAllClick, onRetryClick, onShopCtaClick, onFilterChipClick, onEnterSearch, changedFlags)
    }
}

/**
 * Reads a LearnStore and its SearchUiState, restores the list position from that state and keeps
 * one focus requester. It passes all of these, with the callbacks, into RecipeSectionComposable
 * under a crossfade keyed on isSearchMode.
 */
fun searchScreen(uiState: RecipesLandingUiState, viewModel: RecipeLandingViewModel, modifier: ModifierCompanion, onCarouselItemClick: c_2, onSeeAllClick: c_2, onRetryClick: Action, onShopCtaClick: c_2, onFilterChipClick: c_2, composer: m_2, changedFlags: Int) {
    val rComposer = composer as r_2
    rComposer.d0(1650652768)
    var combinedChangedFlags = changedFlags
    // uiState takes the first slot, as in searchResults. viewModel takes the second, where bit 64
    // chooses h over f.
    if ((changedFlags and 6) == 0) {
        combinedChangedFlags = combinedChangedFlags or (if (if ((changedFlags and 8) == 0) rComposer.f(uiState) else rComposer.h(uiState)) 4 else 2)
    }
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0x30) == 0) (if ((changedFlags and 64) == 0) rComposer.f(viewModel) else rComposer.h(viewModel)).let { if (it) 32 else 16 } else 0)
    // The modifier slot is set to 384, both its bits, without any check. Masked by 4793491 it
    // leaves 128, which matches 4793490, so the modifier never forces the body to run. The
    // callbacks start at 1024/2048 for onCarouselItemClick.
    combinedChangedFlags = combinedChangedFlags or 384
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0xc00) == 0) (if (rComposer.h(onCarouselItemClick)) 2048 else 1024) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 0x6000) == 0) (if (rComposer.h(onSeeAllClick)) 16384 else 8192) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 196608) == 0) (if (rComposer.h(onRetryClick)) 131072 else 65536) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 1572864) == 0) (if (rComposer.h(onShopCtaClick)) 1048576 else 524288) else 0)
    combinedChangedFlags = combinedChangedFlags or (if ((changedFlags and 12582912) == 0) (if (rComposer.h(onFilterChipClick)) 8388608 else 4194304) else 0)
    // Holds ModifierCompanion whenever the body runs and the caller's modifier when it does not.
    // That value goes to the re-invocation lambda.
    val effectiveModifier: ModifierCompanion
    if (rComposer.S(combinedChangedFlags and 1, (4793491 and combinedChangedFlags) != 4793490)) {
        effectiveModifier = ModifierCompanion
        // clipboardManager holds LocalSoftwareKeyboardController cast to I0_2 and is only handed
        // on to RecipeSectionComposable.
        val clipboardManager = rComposer.j(LocalSoftwareKeyboardController) as I0_2
        val vmStoreOwnerLocal = LocalViewModelStoreOwner.current(rComposer)
        // With no ViewModelStoreOwner provided, composition fails here with IllegalStateException.
        if (vmStoreOwnerLocal == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners implementing HasDefaultViewModelProviderFactory supply their default creation
        // extras; any other owner gets CreationExtras.Empty.
        val creationExtras = if (vmStoreOwnerLocal is androidx.lifecycle.HasDefaultViewModelProviderFactory) (vmStoreOwnerLocal as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
        // The result is cast to LearnStore, so any other type throws ClassCastException.
        val learnStore = z4.u_2.m0(LearnStore::class, vmStoreOwnerLocal, null, null, creationExtras, rComposer)
        val learnStoreStateState = t_2.m((learnStore as LearnStore).state, rComposer, 0)
        // The list state starts from the listScrollIndex and listScrollOffset in the LearnStore
        // state as read in this pass.
        val savedScrollState = ListStates.remembered(
            (learnStoreStateState.value as SearchUiState).listScrollIndex,
            (learnStoreStateState.value as SearchUiState).listScrollOffset,
            rComposer,
            0
        )
        // No key is checked: a new v_2 is built only when the stored value is l.a, so later passes
        // reuse the same instance.
        var focusRequester = rComposer.P()
        if (focusRequester == l.a) {
            focusRequester = v_2()
            rComposer.m0(focusRequester)
        }
        val animationSpec = AnimationSpecs.tween(300, 0, Easings.standard, 2)
        // Crossfades on uiState.isSearchMode under the label "searchModeCrossfade". Every
        // callback, the LearnStore and its state holder reach RecipeSectionComposable.
        Crossfades.animate(uiState.isSearchMode, null, animationSpec, "searchModeCrossfade", ComposableLambdaFactory.create(-1077258559, RecipeSectionComposable(learnStore as LearnStore, uiState, savedScrollState as D.A_2, focusRequester as v_2, clipboardManager, viewModel as RecipeLandingViewModel, onCarouselItemClick, onSeeAllClick, onRetryClick, onShopCtaClick, onFilterChipClick, learnStoreStateState), rComposer), rComposer, 27648, 2)
    } else {
        rComposer.V()
        effectiveModifier = modifier
    }
    val scopeUpdate = rComposer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeSwitchLambda(uiState, viewModel, effectiveModifier, onCarouselItemClick, onSeeAllClick, onRetryClick, onShopCtaClick, onFilterChipClick, changedFlags)
    }
}

/**
 * Shows text in a field whose own value is fixed at "". onClick is wrapped into the lambda given
 * to y_2.k.
 */
fun clickableLabel(text: String, onClick: Action, onLongClick: Action, modifier: Alignment2, composer: m_2, changedFlags: Int) {
    val rComposer = composer as r_2
    rComposer.d0(655862289)
    // Only text (2/4), onClick (16/32) and modifier (1024/2048) are checked, and always, without
    // testing the caller's bits first.
    var combinedChangedFlags = changedFlags or (if (rComposer.f(text)) 4 else 2)
    combinedChangedFlags = combinedChangedFlags or (if (rComposer.h(onClick)) 32 else 16)
    combinedChangedFlags = combinedChangedFlags or (if (rComposer.f(modifier)) 2048 else 1024)
    // 1043 is 1024+16+2+1 and 1042 is 1024+16+2. With all checks false the masked flags equal
    // 1042. If f(text) is true the flags hold 4|16|1024 = 1044, which masks to 1040, so the
    // argument is true.
    if (rComposer.S(combinedChangedFlags and 1, (combinedChangedFlags and 1043) != 1042)) {
        val hintStr = StringRes.get(R.string.search_hint, rComposer)
        // With a hint H and a text T, the description reads "H, T"; it is passed to
        // ContentRequestHandler below.
        val contentDesc = "$hintStr, $text"
        val fillModifier = B0_2.d(modifier, 1.0f)
        val heightModifier = B0_2.f(fillModifier, 56)
        // True only when the onClick slot (mask 112) holds exactly 32, that is, h(onClick) was
        // true and the caller added no 64.
        val clickable0Changed = (combinedChangedFlags and 112) == 32
        var clickLambda = rComposer.P()
        if (clickable0Changed || clickLambda == l.a) {
            clickLambda = Action { onClick.invoke() }
            rComposer.m0(clickLambda)
        }
        val clickModifier = y_2.k(heightModifier, false, null, null, clickLambda as Action, 15)
        // A change in text or hint makes f(contentDesc) true, so a new ContentRequestHandler is
        // built.
        var descChanged = rComposer.f(contentDesc)
        var semanticLambda = rComposer.P()
        if (descChanged || semanticLambda == l.a) {
            semanticLambda = ContentRequestHandler(contentDesc, 3)
            rComposer.m0(semanticLambda)
        }
        val semanticModifier = SemanticsModifiers.withSemantics(clickModifier, semanticLambda as (Any?) -> Any?)
        val bodyLargeStyle = TypographyStyles.defaultStyle.bodyLarge.copy(color = garrerixThemeColors.onSurface)
        // Despite its name, contentPadding holds RoundedShapes.roundedCorners(28) and is passed
        // into TextFieldHost.b.
        val contentPadding = RoundedShapes.roundedCorners(28)
        val colors = x1_2.c(
            0L,
            0L,
            garrerixThemeColors.surface,
            garrerixThemeColors.surface,
            garrerixThemeColors.surface,
            garrerixThemeColors.primary,
            garrerixThemeColors.outline,
            Color2.transparent,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            rComposer,
            2147477135
        )
        // Created once, when the stored value is l.a. It ignores its argument and returns Unit, so
        // with the value fixed at "" input never changes the field's text.
        var onValueChange = rComposer.P()
        if (onValueChange == l.a) {
            onValueChange = object : c_2 { override fun invoke(p1: Any?): Any? = Unit }
            rComposer.m0(onValueChange)
        }
        // The leading lambda is built from text with 0 and the trailing one from hintStr with 1,
        // under separate keys.
        val leadingIcon: ComposableFunction = ComposableLambdaFactory.create(-499769462, RecipeIconComposable(text, 0, 0.toByte()), rComposer)
        val trailingIcon: ComposableFunction = ComposableLambdaFactory.create(447397481, RecipeIconComposable(hintStr, 1, 0.toByte()), rComposer)
        TextFieldHost.b("", onValueChange as c_2, semanticModifier, false, bodyLargeStyle, null, leadingIcon, trailingIcon, null, null, null, true, 0, 0, contentPadding, colors, rComposer, 113249334, 12582912, 1965648)
    } else {
        rComposer.V()
    }
    val scopeUpdate = rComposer.t()
    if (scopeUpdate != null) {
        // Receives the caller's changedFlags and 3, then all four non-composer parameters.
        scopeUpdate.d = SwitchableComposeLambda(changedFlags, 3, text, onClick, onLongClick, modifier)
    }
}
