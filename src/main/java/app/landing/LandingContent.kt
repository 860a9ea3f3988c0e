package app.landing

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.t_2
import androidx.lifecycle.ViewModel
import K3.E_2 as NavHostController
import app.common.PairAction
import app.cook.PelraLorActions
import app.pelralor.ProbeCookAction
import app.pelralor.ProbeCookViewModel
import app.pelralor.screen.PelraLorAction
import app.pelralor.screen.PelraLorContent
import app.pelralor.screen.PelraLorSelection
import app.pelralor.screen.PelraLorStateAction
import app.home.ContentViewModel
import app.home.HomeRoute
import app.learn.DispatchingCallback
import app.learn.LearnViewModel
import app.pairing2.DismissAction
import app.recipe.recipesContent
import app.recipe.RecipeLandingViewModel
import app.shop.InitialStateProvider
import app.ui.TabPage
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.network.graphql.model.PopularCookProfile
import timber.log.Timber

/**
 * Composable content shared by the landing pager (kind 0) and the cook setup sheet (kind 1).
 * The fields are named after the pager arguments; the cook setup sheet keeps its states in them.
 */
class LandingContent private constructor(
    val kind: Int,
    val contentViewModel: Any?,
    val onTabSelected: Any?,
    val landingViewModel: Any?,
    val navController: Any?,
    val recipesViewModel: ViewModel,
    val recipesNavController: Any?,
    val learnViewModel: Any?,
    val learnNavController: Any?,
    val initialStateProvider: Any?,
    val context: Any?,
    val onRecipeOpen: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Pager form: kind 0. The first argument is kept in contentViewModel and every other argument
     * keeps its name.
     */
    constructor(
        contentViewModel: ContentViewModel,
        onTabSelected: Function1<*, *>,
        landingViewModel: LandingViewModel,
        navController: NavHostController,
        recipesViewModel: RecipeLandingViewModel,
        recipesNavController: NavHostController,
        learnViewModel: LearnViewModel,
        learnNavController: NavHostController,
        initialStateProvider: InitialStateProvider,
        context: Context,
        onRecipeOpen: Function1<*, *>
    ) : this(
        0,
        contentViewModel,
        onTabSelected,
        landingViewModel,
        navController,
        recipesViewModel,
        recipesNavController,
        learnViewModel,
        learnNavController,
        initialStateProvider,
        context,
        onRecipeOpen
    )

    /**
     * Arguments are stored out of order. pageState goes to onTabSelected, cutIndexState to
     * landingViewModel, cookMethodIndexState to navController, probeCookViewModel to
     * recipesViewModel, profileIndexState to recipesNavController, showAllState to learnViewModel,
     * searchQueryState to learnNavController, pelraLorActions to initialStateProvider, sheetState
     * to context and proteinIndexState to onRecipeOpen. The kind 1 branch of invoke reads them
     * back by this mapping, so both places must change together.
     */
    constructor(
        pelraLorState: MutableState<*>,
        pageState: MutableState<*>,
        proteinIndexState: MutableState<*>,
        cutIndexState: MutableState<*>,
        cookMethodIndexState: MutableState<*>,
        profileIndexState: MutableState<*>,
        searchQueryState: MutableState<*>,
        probeCookViewModel: ProbeCookViewModel,
        showAllState: MutableState<*>,
        pelraLorActions: PelraLorActions,
        sheetState: MutableState<*>
    ) : this(
        1,
        pelraLorState,
        pageState,
        cutIndexState,
        cookMethodIndexState,
        probeCookViewModel,
        profileIndexState,
        showAllState,
        searchQueryState,
        pelraLorActions,
        sheetState,
        proteinIndexState
    )

    /**
     * Kind 0 takes (unused, page, composer, unused). Kind 1 takes (index, hide, composer, changed
     * flags). Both kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val page = p2 as Int
                val composer = p3 as Composer
                val empty = Composer.Empty
                val onTabSelected = this.onTabSelected as Function1<*, *>
                val landingViewModel = this.landingViewModel as LandingViewModel
                // Each page gets its own replace group key, so moving between pages discards the
                // other page's remembered slots instead of reusing them. Pages outside 0 to 4
                // render nothing.
                when (page) {
                    0 -> {
                        composer.startReplaceGroup(-498238747)
                        val contentViewModel = this.contentViewModel as ContentViewModel
                        val viewModelChanged = composer.changedInstance(contentViewModel)
                        // Remembered slots are read in call order, so the remember steps in each
                        // page must keep the same order from one composition to the next. The
                        // effect is rebuilt only on first composition or when a different view
                        // model instance arrives.
                        var effect = composer.rememberedValue()
                        if (viewModelChanged || effect === empty) {
                            effect = ProfilePictureUpdater(contentViewModel, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        // The callback is keyed on landingViewModel alone, so it stays the same
                        // object while that instance is unchanged.
                        val landingChanged = composer.changedInstance(landingViewModel)
                        var onNavigateToRecipes = composer.rememberedValue()
                        if (landingChanged || onNavigateToRecipes === empty) {
                            onNavigateToRecipes = LandingCallbacks(landingViewModel, 0)
                            composer.updateRememberedValue(onNavigateToRecipes)
                        }
                        val home: @Composable () -> Unit = {
                            HomeRoute(
                                contentViewModel,
                                onTabSelected as (Any) -> Unit,
                                onNavigateToRecipes as (Any) -> Unit,
                                navController as NavHostController
                            )
                        }
                        (home as (Composer, Int) -> Unit).invoke(composer, 0)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(-497514959)
                        val recipesViewModel = this.recipesViewModel as RecipeLandingViewModel
                        val viewModelChanged = composer.changedInstance(recipesViewModel)
                        var effect = composer.rememberedValue()
                        if (viewModelChanged || effect === empty) {
                            effect = StartupLoadCoroutine(recipesViewModel, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        Timber.a.a("LandingNavigation: Rendering Recipe tab with nav controller")
                        recipesContent(recipesViewModel, recipesNavController as NavHostController, composer as androidx.compose.runtime.m_2, 8)
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-496963345)
                        TabPage(
                            composableLambda(
                                composer,
                                78865306,
                                true,
                                CookTabContent(landingViewModel, onTabSelected, onRecipeOpen as Function1<*, *>)
                            ),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(-496613324)
                        val learnViewModel = this.learnViewModel as LearnViewModel
                        val viewModelChanged = composer.changedInstance(learnViewModel)
                        var effect = composer.rememberedValue()
                        if (viewModelChanged || effect === empty) {
                            effect = RepositoryRefreshCoroutine(learnViewModel, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        val landingChanged = composer.changedInstance(landingViewModel)
                        var onRecipeSelected = composer.rememberedValue()
                        if (landingChanged || onRecipeSelected === empty) {
                            onRecipeSelected = LandingCallbacks(landingViewModel, 1)
                            composer.updateRememberedValue(onRecipeSelected)
                        }
                        z1_2.b(
                            learnViewModel,
                            learnNavController as NavHostController,
                            onRecipeSelected as Function1<*, *>,
                            composer,
                            8
                        )
                        composer.endReplaceGroup()
                    }
                    4 -> {
                        composer.startReplaceGroup(-495831721)
                        val initialStateProvider = this.initialStateProvider as InitialStateProvider
                        val state = t_2.m(initialStateProvider.state, composer, 0)
                        val providerChanged = composer.changedInstance(initialStateProvider)
                        val context = this.context as Context
                        // This uses or rather than ||, so both changedInstance checks run every
                        // time. Each check records its value in the composer, and short-circuiting
                        // would skip the context check whenever the provider changed.
                        val anyChanged = providerChanged or composer.changedInstance(context)
                        var effect = composer.rememberedValue()
                        if (anyChanged || effect === empty) {
                            effect = ShopTabEffect(initialStateProvider, context, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        TabPage(
                            composableLambda(
                                composer,
                                -1873684648,
                                true,
                                ShopTabContent(context, initialStateProvider, state, 0)
                            ),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // This empty group keeps start and end calls balanced for pages with no
                        // content.
                        composer.startReplaceGroup(-504553044)
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                val index = p1 as Int
                val hide = p2 as Function0<*>
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int
                // The bits under mask 6 hold index's flags: 4 when index differs from the last
                // pass, 2 when it matches. They are computed here only when the caller passed
                // none.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(index)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same applies to hide under mask 0x30: 32 for a new instance, 16 for the same
                // one.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInstance(hide)) 32 else 16)
                }
                // The body can be skipped only when dirty under mask 0x93 equals 146. For example,
                // index same (2), hide same (16) and bit 0x80 set, with bit 1 clear, gives 2 + 16
                // + 128 = 146.
                val parametersChanged = (dirty and 0x93) != 146
                if (composer.shouldExecute(parametersChanged, dirty and 1)) {
                    val pelraLorState = contentViewModel as State<*>
                    // A null cook setup gives empty protein and profile lists.
                    val proteins = (pelraLorState.value as PelraLor?)?.proteins ?: emptyList()
                    val popularProfiles = (pelraLorState.value as PelraLor?)?.popularProfiles ?: emptyList()
                    // These states must hold numbers, because a null value fails the cast. Only
                    // searchQuery may be null.
                    val page = ((onTabSelected as State<*>).value as Number).toInt()
                    val proteinIndex = ((onRecipeOpen as State<*>).value as Number).toInt()
                    val cutIndex = ((landingViewModel as State<*>).value as Number).toInt()
                    val cookMethodIndex = ((navController as State<*>).value as Number).toInt()
                    val profileIndex = ((recipesNavController as State<*>).value as Number).toInt()
                    val searchQuery = (learnNavController as State<*>).value as String?
                    val probeCookViewModel = recipesViewModel as ProbeCookViewModel
                    val protein = probeCookViewModel.selectedProtein
                    val showAll = (learnViewModel as State<*>).value as Boolean
                    val actions = initialStateProvider as PelraLorActions

                    // Each callback below is rebuilt only when actions or the view model instance
                    // changes. Using or rather than || keeps both checks recorded on every pass.
                    val proteinSelectedChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onProteinSelected = composer.rememberedValue()
                    val empty = Composer.Empty
                    val sheetState = context as MutableState<*>
                    if (proteinSelectedChanged || onProteinSelected === empty) {
                        onProteinSelected = DispatchingCallback(actions, probeCookViewModel, sheetState, 20)
                        composer.updateRememberedValue(onProteinSelected)
                    }

                    val backChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = PelraLorAction(actions, probeCookViewModel, 1)
                        composer.updateRememberedValue(onBack)
                    }

                    val nextChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === empty) {
                        onNext = PelraLorAction(actions, probeCookViewModel, 2)
                        composer.updateRememberedValue(onNext)
                    }

                    val actionsChanged = composer.changed(actions)
                    // A hideFlags value of 32 means hide is a new instance. The two callbacks that
                    // capture hide are then rebuilt with it; the others do not capture hide and
                    // ignore this flag.
                    val hideFlags = dirty and 0x70
                    val dismissChanged = actionsChanged or (hideFlags == 32)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = DismissAction(actions, hide, 10)
                        composer.updateRememberedValue(onDismiss)
                    }

                    val profileStartChanged =
                        (hideFlags == 32) or (composer.changed(actions) or composer.changedInstance(probeCookViewModel))
                    var onProfileStart = composer.rememberedValue()
                    if (profileStartChanged || onProfileStart === empty) {
                        onProfileStart = DispatchingCallback(actions, probeCookViewModel, hide, 18)
                        composer.updateRememberedValue(onProfileStart)
                    }

                    val cutChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onCutSelected = composer.rememberedValue()
                    if (cutChanged || onCutSelected === empty) {
                        onCutSelected = PelraLorSelection(actions, probeCookViewModel, 0)
                        composer.updateRememberedValue(onCutSelected)
                    }

                    val methodChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onMethodSelected = composer.rememberedValue()
                    if (methodChanged || onMethodSelected === empty) {
                        onMethodSelected = PelraLorSelection(actions, probeCookViewModel, 1)
                        composer.updateRememberedValue(onMethodSelected)
                    }

                    val valueChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onValueChanged = composer.rememberedValue()
                    if (valueChanged || onValueChanged === empty) {
                        onValueChanged = PairAction(24, actions, probeCookViewModel)
                        composer.updateRememberedValue(onValueChanged)
                    }

                    val resetChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onReset = composer.rememberedValue()
                    if (resetChanged || onReset === empty) {
                        onReset = PelraLorStateAction(actions, probeCookViewModel, sheetState, 0)
                        composer.updateRememberedValue(onReset)
                    }

                    val skipChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onSkip = composer.rememberedValue()
                    if (skipChanged || onSkip === empty) {
                        onSkip = PelraLorAction(actions, probeCookViewModel, 0)
                        composer.updateRememberedValue(onSkip)
                    }

                    val donenessChanged = composer.changed(actions) or composer.changedInstance(probeCookViewModel)
                    var onDonenessSelected = composer.rememberedValue()
                    if (donenessChanged || onDonenessSelected === empty) {
                        onDonenessSelected = PelraLorSelection(actions, probeCookViewModel, 2)
                        composer.updateRememberedValue(onDonenessSelected)
                    }

                    // These two callbacks capture only the view model, so it is their only key.
                    val queryChanged = composer.changedInstance(probeCookViewModel)
                    var onSearchQueryChange = composer.rememberedValue()
                    if (queryChanged || onSearchQueryChange === empty) {
                        onSearchQueryChange = ProbeCookAction(probeCookViewModel, 3)
                        composer.updateRememberedValue(onSearchQueryChange)
                    }

                    val showAllChanged = composer.changedInstance(probeCookViewModel)
                    var onShowAllChange = composer.rememberedValue()
                    if (showAllChanged || onShowAllChange === empty) {
                        onShowAllChange = ProbeCookAction(probeCookViewModel, 4)
                        composer.updateRememberedValue(onShowAllChange)
                    }

                    val proteinStable = CookProtein.`$stable`
                    // The final flags carry index's bits 1 to 3 from dirty into bits 28 to 30, its
                    // position as the tenth argument. For example, index changed (4) gives 4 shl
                    // 27 = 0x20000000.
                    PelraLorContent(
                        proteins,
                        popularProfiles,
                        page,
                        proteinIndex,
                        cutIndex,
                        cookMethodIndex,
                        profileIndex,
                        searchQuery,
                        protein,
                        index,
                        showAll,
                        onProteinSelected as Function1<*, *>,
                        onBack as Function0<*>,
                        onNext as Function0<*>,
                        onDismiss as Function0<*>,
                        onProfileStart as Function1<*, *>,
                        onCutSelected as Function1<*, *>,
                        onMethodSelected as Function1<*, *>,
                        onValueChanged as Function2<*, *, *>,
                        onReset as Function0<*>,
                        onSkip as Function0<*>,
                        onDonenessSelected as Function1<*, *>,
                        onSearchQueryChange as Function1<*, *>,
                        onShowAllChange as Function1<*, *>,
                        composer,
                        (proteinStable shl 24) or ((PopularCookProfile.`$stable` shl 3) or proteinStable) or
                            ((dirty shl 27) and 0x70000000)
                    )
                } else {
                    // When nothing changed, the previous output stays and no callbacks are
                    // rebuilt.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

/** The shop tab's effect: loads the shop category cards into the shop view model's state once. */
private fun ShopTabEffect(shopViewModel: InitialStateProvider, context: Context, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { ShopCategoryLoader(shopViewModel, context).load() }
