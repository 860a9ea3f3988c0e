/*
 * Supplies the content for four recipe destinations and a learn landing screen, and the kind field
 * picks the branch at composition time. The recipe branches decode the recipeId argument, get a
 * RecipeDetailsViewModel keyed by screenContext and id, and read its state. Kinds 0, 1 and 3 get
 * the owner from navController.b on the "recipe_details/<id>" route, while kind 2 uses
 * OwnerLookup.current. Callbacks such as RecipeNavigationAction and ShareRecipeAction are stored
 * in the composer and recreated only when their inputs are reported changed or the stored slot
 * equals l.a.
 */
package app.recipe.navigation

import K3.E_2
import K3.j_2
import K3.q_2
import android.content.Context
import androidx.compose.runtime.Z
import androidx.compose.runtime.l
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.CreationExtras
import app.home.NavigationCallback
import app.landing.IndexedTask
import app.landing.NavigationAction
import app.learn.LearnLandingUiState
import app.learn.LearnViewModel
import app.recipe.ui.RecipeComposables
import app.recipe.viewmodel.RecipeDetailsViewModel
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.recipe.model.RecipeDetailsUiState
import timber.log.Timber
import androidx.compose.animation.AnimatedContentScope as m_2
import wd.c_2
import wd.h_2
import z4.u_2
import java.net.URLDecoder
import java.net.URLEncoder
import owners.OwnerLookup

/**
 * Content of a navigation destination; [kind] selects which screen is rendered.
 */
class RecipeDetailsComposable : Function4<m_2, j_2, androidx.compose.runtime.m_2, Int, Unit> {

    /**
     * kind selects the branch of invoke: 0 reviews, 1 review form, 2 details, 3 ingredients, and any
     * other value the learn landing screen. The other fields are cast per branch, so a value of
     * the wrong type for the chosen kind fails with ClassCastException during composition.
     */
    private val kind: Int
    /**
     * screenContext is a String in kinds 0 to 3 and an E_2 in the learn branch; callback is a ()
     * -> Unit there and a LearnViewModel in the learn branch; target is a q_2 in kinds 0 to 3 and
     * a Z holding LearnLandingUiState otherwise.
     */
    private val screenContext: Any?
    private val callback: Any?
    private val target: Any?

    constructor(
        screenContext: Any?,
        callback: Any?,
        target: Any?,
        kind: Int,
    ) {
        // This constructor stores kind as given with no range check, so any value outside 0 to 3
        // falls to the learn landing branch.
        this.kind = kind
        this.screenContext = screenContext
        this.callback = callback
        this.target = target
    }

    /**
     * Fixed to kind 2, the details screen, with the navController stored in target.
     */
    constructor(
        screenContext: String,
        navController: q_2,
        callback: () -> Unit,
    ) {
        this.kind = 2
        this.screenContext = screenContext
        this.target = navController
        this.callback = callback
    }

    override fun invoke(
        scope: m_2,
        backStackEntry: j_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // Decoding treats "+" as a space and a missing argument as empty, and the route
                // below re-encodes, so "pulled%20pork" decodes to "pulled pork" and is rebuilt as
                // "recipe_details/pulled+pork".
                val decodedRecipeId = URLDecoder.decode(backStackEntry.h.a()?.getString("recipeId").orEmpty(), "UTF-8")
                val composerImpl = composer as r_2
                val entryChanged = composerImpl.f(backStackEntry)
                var parentEntry = composerImpl.P()
                val empty = l.a
                val navController = target as q_2
                // The owner entry is stored in the composer and looked up again only when
                // f(backStackEntry) is true or the slot still equals l.a.
                if (entryChanged || parentEntry === empty) {
                    parentEntry = navController.b("recipe_details/${URLEncoder.encode(decodedRecipeId, "UTF-8")}")
                    composerImpl.m0(parentEntry)
                }
                val entry = parentEntry as j_2?
                val key = "${screenContext as String}_$decodedRecipeId"
                // Without a parent entry, the extras fall back to CreationExtras.Empty.
                val extras = if (entry != null) entry.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = u_2.m0(RecipeDetailsViewModel::class, entry, key, null, extras, composerImpl) as RecipeDetailsViewModel
                val recipe = (t_2.m(viewModel.state, composerImpl, 0).value as RecipeDetailsUiState).recipe
                // onReview is rebuilt when either navController or the id is reported changed;
                // both checks run because `or` does not short-circuit.
                val navChanged = composerImpl.h(navController) or composerImpl.f(decodedRecipeId)
                var onReview = composerImpl.P()
                if (navChanged || onReview === empty) {
                    // The two-argument RecipeNavigationAction constructor fixes kind 2, so
                    // onReview goes to "recipe_review_form/<encoded id>".
                    onReview = RecipeNavigationAction(navController, decodedRecipeId)
                    composerImpl.m0(onReview)
                }
                RecipeComposables.RecipeReviewsScreen(
                    recipe,
                    callback as () -> Unit,
                    onReview as () -> Unit,
                    null,
                    composerImpl,
                    0
                )
            }

            1 -> {
                val decodedRecipeId = URLDecoder.decode(backStackEntry.h.a()?.getString("recipeId").orEmpty(), "UTF-8")
                val composerImpl = composer as r_2
                val entryChanged = composerImpl.f(backStackEntry)
                var parentEntry = composerImpl.P()
                // Same owner lookup as kind 0, but target is cast inside the if, so a target that
                // is not a q_2 fails only when the slot needs rebuilding.
                if (entryChanged || parentEntry === l.a) {
                    val route = "recipe_details/${URLEncoder.encode(decodedRecipeId, "UTF-8")}"
                    parentEntry = (target as q_2).b(route)
                    composerImpl.m0(parentEntry)
                }
                val entry = parentEntry as j_2?
                val key = "${screenContext as String}_$decodedRecipeId"
                val extras = if (entry != null) entry.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = u_2.m0(RecipeDetailsViewModel::class, entry, key, null, extras, composerImpl) as RecipeDetailsViewModel
                // The same back callback fills both callback parameters of the review form.
                val onBack = callback as () -> Unit
                // The review form takes the recipe straight from the state read, and this branch
                // stores no callbacks in the composer.
                RecipeComposables.RecipeReviewFormScreen(
                    (t_2.m(viewModel.state, composerImpl, 0).value as RecipeDetailsUiState).recipe,
                    onBack,
                    onBack,
                    null,
                    composerImpl,
                    0
                )
            }

            2 -> {
                val decodedRecipeId = URLDecoder.decode(backStackEntry.h.a()?.getString("recipeId").orEmpty(), "UTF-8")
                val forest = Timber.a
                val screenContext = this.screenContext as String
                // This log line runs on every composition of this branch, not only when the id
                // changes.
                forest.a("RecipeNavigationGraph: Rendering RecipeDetailsScreen for recipeId: $decodedRecipeId with context: $screenContext")
                val key = "${screenContext}_$decodedRecipeId"
                // Unlike the other recipe branches, the owner here is the current one from
                // OwnerLookup, not the recipe_details entry, and a null owner throws
                // IllegalStateException.
                val owner = OwnerLookup.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that do not implement HasDefaultViewModelProviderFactory get
                // CreationExtras.Empty.
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = u_2.m0(RecipeDetailsViewModel::class, owner, key, null, extras, composer) as RecipeDetailsViewModel
                // uiState is passed whole to ShareRecipeAction, which reads state.value only when
                // the share runs, so it sees the recipe at that moment.
                val uiState = t_2.m(viewModel.state, composer, 0)
                val composerImpl = composer as r_2
                // The Android context comes from LocalContext and is used only by the share
                // action.
                val androidContext = composerImpl.j(LocalContext) as Context
                val navController = target as q_2
                val stepsChanged = composerImpl.f(decodedRecipeId) or composerImpl.h(navController)
                var onSteps = composerImpl.P()
                val empty = l.a
                if (stepsChanged || onSteps === empty) {
                    // With kind 0, RecipeNavigationAction targets "recipe_steps/<encoded id>";
                    // onNotes below uses kind 1 for "recipe_notes/<encoded id>".
                    onSteps = RecipeNavigationAction(decodedRecipeId, navController, 0)
                    composerImpl.m0(onSteps)
                }
                val sectionChanged = composerImpl.f(decodedRecipeId) or composerImpl.h(navController)
                var onSection = composerImpl.P()
                if (sectionChanged || onSection === empty) {
                    // onSection and onRoute are guarded by the same id and navController checks as
                    // onSteps.
                    onSection = RecipeSectionNavigator(navController, decodedRecipeId)
                    composerImpl.m0(onSection)
                }
                val notesChanged = composerImpl.f(decodedRecipeId) or composerImpl.h(navController)
                var onNotes = composerImpl.P()
                if (notesChanged || onNotes === empty) {
                    onNotes = RecipeNavigationAction(decodedRecipeId, navController, 1)
                    composerImpl.m0(onNotes)
                }
                val routeChanged = composerImpl.f(decodedRecipeId) or composerImpl.h(navController)
                var onRoute = composerImpl.P()
                if (routeChanged || onRoute === empty) {
                    onRoute = app.ui.actions.ItemsList(13, decodedRecipeId, navController)
                    composerImpl.m0(onRoute)
                }
                // The author line opens the chef's screen.
                val chefChanged = composerImpl.h(navController)
                var onChef = composerImpl.P()
                if (chefChanged || onChef === empty) {
                    onChef = NavigationAction(navController, 4)
                    composerImpl.m0(onChef)
                }
                // onShare is rebuilt when the id, the state object or the context is reported
                // changed.
                val shareChanged = composerImpl.f(decodedRecipeId) or composerImpl.f(uiState) or composerImpl.h(androidContext)
                var onShare = composerImpl.P()
                if (shareChanged || onShare === empty) {
                    // The argument order (id, state, context) selects ShareRecipeAction's kind 0
                    // constructor, the share path; swapping state and context would select the
                    // grill settings path.
                    onShare = ShareRecipeAction(decodedRecipeId, uiState, androidContext)
                    composerImpl.m0(onShare)
                }
                // onChef is passed last and uncast, after the composer and 0.
                RecipeComposables.RecipeDetailsScreen(
                    decodedRecipeId,
                    onSteps as () -> Unit,
                    onSection as h_2,
                    onNotes as () -> Unit,
                    onRoute as c_2,
                    callback as () -> Unit,
                    onShare as () -> Unit,
                    viewModel,
                    composerImpl,
                    0,
                    onChef,
                )
            }

            3 -> {
                val decodedRecipeId = URLDecoder.decode(backStackEntry.h.a()?.getString("recipeId").orEmpty(), "UTF-8")
                val composerImpl = composer as r_2
                val entryChanged = composerImpl.f(backStackEntry)
                var parentEntry = composerImpl.P()
                val empty = l.a
                if (entryChanged || parentEntry === empty) {
                    val route = "recipe_details/${URLEncoder.encode(decodedRecipeId, "UTF-8")}"
                    parentEntry = (target as q_2).b(route)
                    composerImpl.m0(parentEntry)
                }
                val entry = parentEntry as j_2?
                val key = "${screenContext as String}_$decodedRecipeId"
                val extras = if (entry != null) entry.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = u_2.m0(RecipeDetailsViewModel::class, entry, key, null, extras, composerImpl) as RecipeDetailsViewModel
                val recipe = (t_2.m(viewModel.state, composerImpl, 0).value as RecipeDetailsUiState).recipe
                val onBack = callback as () -> Unit
                val backChanged = composerImpl.f(onBack)
                var onClose = composerImpl.P()
                if (backChanged || onClose === empty) {
                    // onClose wraps callback in RecipeScreenActions with kind 18 and is rebuilt
                    // only when callback is reported changed.
                    onClose = RecipeScreenActions(18, onBack, null)
                    composerImpl.m0(onClose)
                }
                RecipeComposables.RecipeIngredientsScreen(recipe, onClose as () -> Unit, null, composerImpl, 0)
            }

            else -> {
                // The learn branch reads target's value at composition as LearnLandingUiState; a
                // value of another type fails with ClassCastException.
                val uiState = (target as Z<*>).value as LearnLandingUiState
                val composerImpl = composer as r_2
                val navHost = screenContext as E_2
                val hostChanged = composerImpl.h(navHost)
                var navigateAction = composerImpl.P()
                val empty = l.a
                if (hostChanged || navigateAction === empty) {
                    // Two NavigationAction instances on the same host differ only by kind, 16 and
                    // 17, and each has its own stored slot and check.
                    navigateAction = NavigationAction(navHost, 16)
                    composerImpl.m0(navigateAction)
                }
                val firstAction = navigateAction as c_2
                val hostChangedAgain = composerImpl.h(navHost)
                var secondNavigateAction = composerImpl.P()
                if (hostChangedAgain || secondNavigateAction === empty) {
                    secondNavigateAction = NavigationAction(navHost, 17)
                    composerImpl.m0(secondNavigateAction)
                }
                val secondAction = secondNavigateAction as c_2
                val learnViewModel = callback as LearnViewModel
                val viewModelChanged = composerImpl.h(learnViewModel)
                var viewModelAction = composerImpl.P()
                if (viewModelChanged || viewModelAction === empty) {
                    // This action depends on learnViewModel, so it is rebuilt only when the view
                    // model is reported changed, not the host.
                    viewModelAction = IndexedTask(6, learnViewModel)
                    composerImpl.m0(viewModelAction)
                }
                val thirdAction = viewModelAction as () -> Unit
                val hostChangedLast = composerImpl.h(navHost)
                var hostAction = composerImpl.P()
                if (hostChangedLast || hostAction === empty) {
                    hostAction = NavigationCallback(navHost, 22)
                    composerImpl.m0(hostAction)
                }
                // The four actions are passed in the order built: the two navigation actions, the
                // view model task, then the NavigationCallback.
                x1_2.d(uiState, firstAction, secondAction, thirdAction, hostAction as () -> Unit, null, composerImpl, 8)
            }
        }
    }
}
