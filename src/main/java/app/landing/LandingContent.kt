/*
 * Renders one page of the landing pager per call, where the page index picks the Home, Recipes,
 * Cook, Learn or Shop branch and wraps it in its own replace group under a fixed key. Pages 0, 1,
 * 3 and 4 first remember a coroutine effect object and hand it to t_2.f with Unit, then emit their
 * content. The Home and Learn pages also remember a LandingCallbacks bound to the landing view
 * model. Each remembered object is rebuilt only when the instance it was keyed on changes, so
 * recompositions with the same view models reuse the same effect and callback objects.
 */
package app.landing

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.t_2
import androidx.lifecycle.ViewModel
import K3.E_2 as NavHostController
import app.home.ContentViewModel
import app.home.HomeRoute
import app.learn.LearnViewModel
import app.recipe.recipesContent
import app.recipe.RecipeLandingViewModel
import app.shop.InitialStateProvider
import app.ui.TabPage
import com.google.android.gms.internal.measurement.z1_2
import timber.log.Timber

/**
 * Composable content shared by the landing pager (kind 0) and the cook setup sheet (kind 1).
 * The fields are named after the pager arguments; the cook setup sheet keeps its states in them.
 *
 * Kind 1 (the cook setup sheet: PelraLorContent with its protein, cut, method and doneness
 * callbacks) is taken out: nothing constructs it, and its callbacks (PairAction, ProbeCookAction,
 * PelraLorAction, PelraLorSelection, PelraLorStateAction, DismissAction) exist nowhere.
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
     * Fixes kind to 0 and is the only way to build an instance, because the primary constructor is
     * private, so every instance takes the pager branch.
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
     * Kind 0 takes (unused, page, composer, unused) and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only kind 0 draws anything; any other kind falls through to return Unit without touching
        // the composer.
        when (kind) {
            0 -> {
                // A page that is not an Int throws ClassCastException here; p1 and p4 are never
                // read.
                val page = p2 as Int
                val composer = p3 as Composer
                // rememberedValue returns this sentinel when nothing has been stored at the slot
                // yet, so an identity check against it detects the first composition of a page.
                val empty = Composer.Empty
                val onTabSelected = this.onTabSelected as Function1<*, *>
                val landingViewModel = this.landingViewModel as LandingViewModel
                // Every branch, including the empty else, pairs startReplaceGroup with
                // endReplaceGroup under its own key, so switching pages replaces the slots instead
                // of reading another page's remembered values.
                when (page) {
                    0 -> {
                        composer.startReplaceGroup(-498238747)
                        val contentViewModel = this.contentViewModel as ContentViewModel
                        // changedInstance compares by identity with the instance recorded at the
                        // previous composition; a different ContentViewModel forces a new effect
                        // below.
                        val viewModelChanged = composer.changedInstance(contentViewModel)
                        var effect = composer.rememberedValue()
                        if (viewModelChanged || effect === empty) {
                            // The null argument fills the continuation slot; the effect object is
                            // stored so later compositions hand the same one to t_2.f.
                            effect = ProfilePictureUpdater(contentViewModel, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        val landingChanged = composer.changedInstance(landingViewModel)
                        var onNavigateToRecipes = composer.rememberedValue()
                        if (landingChanged || onNavigateToRecipes === empty) {
                            // When invoked, this callback sets a non-blank query as the recipes
                            // view model's pending search or resets its content otherwise, then
                            // navigates to the Recipes phase.
                            onNavigateToRecipes = LandingCallbacks(landingViewModel, 0)
                            composer.updateRememberedValue(onNavigateToRecipes)
                        }
                        // The lambda is invoked at once with the current composer and 0, so
                        // HomeRoute is emitted inside this page's replace group rather than stored
                        // for later.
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
                        // The field is typed as ViewModel, so it is cast here; any other ViewModel
                        // subtype would throw ClassCastException.
                        val recipesViewModel = this.recipesViewModel as RecipeLandingViewModel
                        val viewModelChanged = composer.changedInstance(recipesViewModel)
                        var effect = composer.rememberedValue()
                        if (viewModelChanged || effect === empty) {
                            // Keyed only on the recipes view model instance, so the startup load
                            // object is rebuilt when that instance changes.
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
                        // The Cook page remembers no effect; CookTabContent gets the landing view
                        // model, tab selection callback and recipe open callback, and is wrapped
                        // through composableLambda under a fixed key.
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
                            // The learn view model alone keys this effect, so a new LearnViewModel
                            // instance yields a new RepositoryRefreshCoroutine.
                            effect = RepositoryRefreshCoroutine(learnViewModel, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        val landingChanged = composer.changedInstance(landingViewModel)
                        var onRecipeSelected = composer.rememberedValue()
                        if (landingChanged || onRecipeSelected === empty) {
                            // Invoking this callback with a recipe id logs the cross-tab jump and
                            // calls navigateToRecipe on the landing view model.
                            onRecipeSelected = LandingCallbacks(landingViewModel, 1)
                            composer.updateRememberedValue(onRecipeSelected)
                        }
                        // The Learn content receives the remembered callback, so a recipe picked
                        // there is routed through the landing view model.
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
                        // The provider's state goes through t_2.m on every composition, and the
                        // result is passed to ShopTabContent below.
                        val state = t_2.m(initialStateProvider.state, composer, 0)
                        val providerChanged = composer.changedInstance(initialStateProvider)
                        val context = this.context as Context
                        // The non-short-circuit or runs both changedInstance calls on every
                        // composition, so each keeps its recorded instance current even when the
                        // first already reports a change.
                        val anyChanged = providerChanged or composer.changedInstance(context)
                        var effect = composer.rememberedValue()
                        if (anyChanged || effect === empty) {
                            // Rebuilt when either the provider or the context instance changes;
                            // the loader inside is created only when the effect runs.
                            effect = ShopTabEffect(initialStateProvider, context, null)
                            composer.updateRememberedValue(effect)
                        }
                        t_2.f(composer, Unit, effect as Function2<*, *, *>)
                        // ShopTabContent is built with the context, the provider and the state
                        // read above, wrapped through composableLambda under a fixed key.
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
                        // Any out-of-range page index, e.g. 5 or -1, emits an empty group and
                        // draws nothing.
                        composer.startReplaceGroup(-504553044)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        // The result is always Unit, whatever the kind or page.
        return Unit
    }
}

/** The shop tab's effect: loads the shop category cards into the shop view model's state once. */
private fun ShopTabEffect(shopViewModel: InitialStateProvider, context: Context, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { ShopCategoryLoader(shopViewModel, context).load() }
