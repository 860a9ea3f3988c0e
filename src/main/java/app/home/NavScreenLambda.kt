/*
 * Builds either the home landing list or the app's navigation graph from one Function1 class, with
 * caseIndex fixed by whichever constructor is used. Case 0 receives a lazy-list receiver and adds,
 * in order, an optional hero item, a fixed item, four module carousels taken from
 * HomeLandingContent and an optional trailing item. Case 1 receives a NavGraphBuilder and
 * registers every route from home through search, including a nested recipe graph. Captured values
 * sit in seven untyped slots, so the slot order each constructor writes must match the casts
 * invoke performs.
 */
package app.home

import androidx.navigation.NavDestinationBuilder as e_2
import androidx.navigation.NavGraphBuilder as B_2
import K3.E_2
import android.content.Context
import androidx.compose.runtime.Z
import com.landevo.app.burger.supers.BaseActivity
import app.landing.LandingLambda
import app.markdown.ARITY_15
import app.markdown.ARITY_16
import app.markdown.ARITY_2
import app.markdown.ARITY_3
import app.markdown.ARITY_4
import app.markdown.ARITY_5
import app.util.SharedHelpers as NavigationHelpers
import n0.d_2

// Shared lambda body; caseIndex selects which block runs against the captured values.
// Roles 2 and 3 are taken out: nothing constructs them. Role 2 was navigation-compose's NavHost transition
// (z-index stacking of ContentTransform), which the NavHost stand-in runs itself; role 3 picked a sheet detent
// through app.draggable's k and w_2, which exist nowhere.
class NavScreenLambda private constructor(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val captured7: Any?,
) : Function1<Any?, Any?> {
    /**
     * Case 0 constructor: the arguments fill slots 1 to 7 in the order given, and invoke later
     * reads slot 5 as a Function1 but slots 6 and 7 as wd.c_2.
     */
    constructor(
        heroContent: HomeLandingContent,
        uiState: HomeLandingUiState,
        onSectionImpression: wd.a_2,
        heroVisible: Z<Any?>,
        onEvent: Function1<Any?, Any?>,
        onNavigate: Function1<Any?, Any?>,
        showPointsEntry: Function1<Any?, Any?>,
    ) : this(0, heroContent, uiState, onSectionImpression, heroVisible, onEvent, onNavigate, showPointsEntry)

    /**
     * Case 1 constructor: the slots receive navController, activity, viewModel, padding,
     * fetchModules, onNavigate and context, in that order, not the parameter order, so invoke's
     * casts must follow this mapping.
     */
    constructor(viewModel: ContentViewModel, navController: E_2, context: Context, padding: Z<Any?>, activity: BaseActivity, fetchModules: Function1<Any?, Any?>, onNavigate: Function1<Any?, Any?>) : this(1, navController, activity, viewModel, padding, fetchModules, onNavigate, context)

    /**
     * The argument's type depends on `caseIndex`: a lazy list scope for case 0, a nav graph
     * builder for case 1.
     */
    override fun invoke(onFetchModules: Any?): Any? {
        // Only 0 and 1 can reach this point, because the primary constructor is private and the
        // two public constructors pass exactly those values; no other branch exists.
        when (caseIndex) {
            0 -> {
                // Any receiver that is not a D.i fails this cast with a ClassCastException before
                // anything is added.
                val lazyColumn = onFetchModules as D.i
                val heroContent = captured1 as HomeLandingContent
                val it = heroContent.header
                val uiState = captured2 as HomeLandingUiState
                // A null header skips only the hero item; every item after it is still added.
                if (it != null) {
                    val onSectionImpression = captured3 as wd.a_2
                    val heroVisible = captured4 as Z<*>
                    val onHeroVisible = PageComposables(it, uiState, onSectionImpression, heroVisible, 0)
                    D.i.p(lazyColumn, d_2(onHeroVisible, true, -1354747840))
                }
                val onEvent = captured5 as Function1<Any?, Any?>
                val onNavigate = ItemComposables(0, onEvent)
                // This item is added whether or not a hero item was added.
                D.i.p(lazyColumn, d_2(onNavigate, true, -703046628))
                val onNavigate1 = LandingLambda(14)
                val sectionList = heroContent.carousel1Modules
                val fetchModules = captured6 as wd.c_2
                val showPointsEntry = captured7 as wd.c_2
                val onSectionImpression = CarouselContent(sectionList, fetchModules, showPointsEntry, 2)
                // The list size is passed as the item count, and the same selector, 2 here, goes
                // to the key, type and content wrappers, so all three read the same list the same
                // way.
                lazyColumn.q(sectionList.size, CallbackDispatcher(2, onNavigate1, sectionList), IndexSelectAction(2, sectionList), d_2(onSectionImpression, true, 802480018))
                val onNavigate2 = LandingLambda(15)
                val landingFeatureContent5Modules = heroContent.carousel4Modules
                // Unlike the other three carousels, this one passes showPointsEntry before
                // fetchModules.
                val onAnimationEnd = CarouselContent(landingFeatureContent5Modules, showPointsEntry, fetchModules, 3)
                lazyColumn.q(landingFeatureContent5Modules.size, CallbackDispatcher(3, onNavigate2, landingFeatureContent5Modules), IndexSelectAction(3, landingFeatureContent5Modules), d_2(onAnimationEnd, true, 802480018))
                val onNavigate3 = LandingLambda(16)
                val carouselModules = heroContent.landingFeatureContent5Modules
                val onAnimationEnd2 = CarouselContent(carouselModules, fetchModules, showPointsEntry, 0)
                lazyColumn.q(carouselModules.size, CallbackDispatcher(0, onNavigate3, carouselModules), IndexSelectAction(0, carouselModules), d_2(onAnimationEnd2, true, 802480018))
                val onNavigate4 = LandingLambda(17)
                val carouselModules2 = heroContent.carousel5Modules
                val onAnimationEnd3 = CarouselContent(carouselModules2, fetchModules, showPointsEntry, 1)
                lazyColumn.q(carouselModules2.size, CallbackDispatcher(1, onNavigate4, carouselModules2), IndexSelectAction(1, carouselModules2), d_2(onAnimationEnd3, true, 802480018))
                // The trailing item comes last and only when the flag is set.
                if (uiState.shouldShowGrillPadding) {
                    D.i.p(lazyColumn, homeComposable)
                }
            }
            1 -> {
                // From here the argument must be a NavGraphBuilder, otherwise the cast throws.
                val navGraphBuilder = onFetchModules as B_2
                val onNavigate = LandingLambda(18)
                val viewAllModules = LandingLambda(24)
                val onBack = LandingLambda(19)
                val onShowPointsEntry = LandingLambda(20)
                val navController = captured1 as E_2
                val activity = captured2 as BaseActivity
                val context = captured7 as Context
                // Following the slot mapping, this local holds the fetchModules argument, and the
                // Z read from slot 4 on the next line is the padding argument.
                val padding = captured5 as wd.c_2
                val onNavigate2 = captured4 as Z<*>
                val viewModel = captured3 as ContentViewModel
                val onFetchModules = CarouselScreenContent(navController, activity, viewModel, context, padding, onNavigate2)
                // The home route gets its own four LandingLambda values, while every route from
                // profile to following_list reuses ARITY_2 to ARITY_5 in those positions.
                io.sentry.config.a_2.h(navGraphBuilder, "home", null, onNavigate, viewAllModules, onBack, onShowPointsEntry, d_2(onFetchModules, true, -892653223), 134)
                val viewAllModules2 = ARITY_2
                val onBack2 = ARITY_3
                val onShowPointsEntry2 = ARITY_4
                val onFetchModules2 = ARITY_5
                val onFetchModules3 = captured6 as Function1<Any?, Any?>
                // Slot 6 holds the constructor's onNavigate argument, which is passed on here
                // together with navController.
                val onAdapt = ComposableScreenBuilder(0, onFetchModules3, navController)
                io.sentry.config.a_2.h(navGraphBuilder, "profile", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(onAdapt, true, 2088908738), 134)
                val viewAllModules3 = NavRouteContent(navController, 0)
                io.sentry.config.a_2.h(navGraphBuilder, "settings", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(viewAllModules3, true, -1433016607), 134)
                val searchType = NavRouteContent(navController, 1)
                io.sentry.config.a_2.h(navGraphBuilder, "change_password", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(searchType, true, -659974656), 134)
                val it = RouteDestination(navController, activity)
                io.sentry.config.a_2.h(navGraphBuilder, "chef/{chefId}", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(it, true, 113067295), 134)
                val routeIdKey = RouteDestination(activity, navController, 1)
                io.sentry.config.a_2.h(navGraphBuilder, "see_all/{carouselId}", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(routeIdKey, true, 886109246), 134)
                val onNavigate3 = navGraphBuilder.provider
                // A nested graph whose route is home_recipes and whose start destination is
                // recipe_details/{recipeId}, created with the parent builder's navigator provider.
                val entryId = B_2(onNavigate3, "recipe_details/{recipeId}", "home_recipes")
                // The recipe routes are registered into the nested builder before it is built on
                // the next line, so anything added to entryId after build would not appear in the
                // graph.
                NavigationHelpers.registerRecipeRoutes(entryId, navController, "home_recipe", LandingLambda(21), NavigationCallback(navController, 4) as () -> Unit)
                // The nested graph becomes part of the parent graph only through this
                // addDestination call.
                navGraphBuilder.addDestination((entryId as e_2<*>).build())
                val onAnimationEnd = NavRouteContent(navController, 2)
                io.sentry.config.a_2.h(navGraphBuilder, "learn_details/{learnId}", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(onAnimationEnd, true, 1659151197), 134)
                val onAnimationEnd2 = RouteDestination(activity, navController, 2)
                io.sentry.config.a_2.h(navGraphBuilder, "saved_recipes", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(onAnimationEnd2, true, -1862774148), 134)
                val onAnimationEnd3 = RouteDestination(activity, navController, 3)
                io.sentry.config.a_2.h(navGraphBuilder, "following_list", null, viewAllModules2, onBack2, onShowPointsEntry2, onFetchModules2, d_2(onAnimationEnd3, true, -1089732197), 134)
                val onInterceptedResult2 = ARITY_15
                val onCancel = LandingLambda(22)
                val onUpdateLocale = LandingLambda(23)
                val onFetchSearchData = ARITY_16
                val onSearch = NavRouteContent(navController, 3)
                // Search takes a path argument, searchType, and an optional query parameter,
                // initialQuery, and uses its own set of four values in place of the shared ARITY_2
                // to ARITY_5.
                io.sentry.config.a_2.h(navGraphBuilder, "search/{searchType}?initialQuery={initialQuery}", null, onInterceptedResult2, onCancel, onUpdateLocale, onFetchSearchData, d_2(onSearch, true, -316690246), 134)
            }
        }
        // Both cases work only by calling methods on the receiver, so invoke returns Unit
        // whichever case ran.
        return Unit
    }
}
