/*
 * Renders one of four destinations for a navigation back-stack entry, chosen by caseId: a
 * recipe-details screen keyed by a chefId argument, or a browse list of carousel, saved-recipe or
 * following content. Each branch first reads its route argument, if it has one. It then builds or
 * reuses the callbacks it hands to the screen, caching each in the composer through the P()/m0
 * pair so that a rebuild happens only when navController or the activity changes. caseId, state
 * and callbacks are fixed at construction and shared by every branch.
 */
package app.home;

import K3.E_2;
import K3.j_2;

import android.os.BaseBundle;

import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.browse.ContentAction;

/**
 * Content of the home graph's composable destinations; {@link #caseId} selects the route.
 */
public final class RouteDestination implements wd.g_2 {

    /**
     * Navigation controller passed to every callback built here; its change check decides when a
     * cached callback is rebuilt.
     */
    public final E_2 state;

    /**
     * Activity given to each CarouselItemClickHandler; it is checked for change alongside state
     * before a cached handler is reused.
     */
    public final com.landevo.app.burger.supers.BaseActivity callbacks;
    /**
     * 0 picks the recipe-details branch, 1 carousel browse and 2 saved recipes; any other value
     * falls through to the following branch.
     */
    public final int caseId;

    /**
     * Always selects branch 0, the recipe-details destination.
     */
    public RouteDestination(E_2 navController, com.landevo.app.burger.supers.BaseActivity baseActivity) {
        this.caseId = 0;
        this.state = navController;
        this.callbacks = baseActivity;
    }

    /**
     * Takes the branch number as given with no range check, so 7, for example, behaves like 3 and
     * lands in the following branch.
     */
    public RouteDestination(com.landevo.app.burger.supers.BaseActivity baseActivity, E_2 navController, int i) {
        this.caseId = i;
        this.callbacks = baseActivity;
        this.state = navController;
    }

    /**
     * Casts entry to the back-stack entry and composerArg to the composer; scope and changedArg
     * are not read. Returns the same shared A_2.a object whichever branch ran.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        int i = this.caseId;
        j_2 backStackEntry = (j_2) entry;
        m_2 composer = (m_2) composerArg;
        switch (i) {
            case 0: {
                // h.a() may yield null when the entry carries no arguments, hence the null check
                // before chefId is read.
                BaseBundle arguments = backStackEntry.h.a();
                String string = arguments != null ? arguments.getString("chefId") : null;
                // A missing bundle or key becomes the empty string, so RecipeDetailsScreen always
                // receives a non-null id; an entry with no chefId argument gives "".
                if (string == null) {
                    string = "";
                }
                String chefId = string;
                E_2 navController = this.state;
                boolean navControllerChanged = ((r_2) composer).h(navController);
                Object navigationAction = ((r_2) composer).P();
                androidx.compose.runtime.e_2 empty = l.a;
                // A new NavigationCallback is built only when the navController check returns
                // true or the value read back is still l.a. Otherwise the earlier instance is
                // reused.
                if (navControllerChanged || navigationAction == empty) {
                    navigationAction = new NavigationCallback(navController, 16);
                    ((r_2) composer).m0(navigationAction);
                }
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) navigationAction;
                r_2 composerImpl = (r_2) composer;
                com.landevo.app.burger.supers.BaseActivity baseActivity = this.callbacks;
                // Uses | rather than || so both change checks run on every pass, even when the
                // first already returns true.
                boolean inputsChanged = ((r_2) composer).h(baseActivity) | ((r_2) composer).h(navController);
                Object navigationHandler = composerImpl.P();
                if (inputsChanged || navigationHandler == empty) {
                    navigationHandler = new CarouselItemClickHandler(baseActivity, navController, 3);
                    composerImpl.m0(navigationHandler);
                }
                kotlin.jvm.functions.Function1 firstHandler = (kotlin.jvm.functions.Function1) navigationHandler;
                // This third cached callback depends only on navController, so the activity is not
                // checked here.
                boolean navControllerChanged2 = composerImpl.h(navController);
                Object secondHandler = composerImpl.P();
                if (navControllerChanged2 || secondHandler == empty) {
                    secondHandler = new app.landing.NavigationAction(navController, 8);
                    composerImpl.m0(secondHandler);
                }
                // firstAction is the only no-argument callback passed here; firstHandler and
                // secondHandler each take one argument.
                app.util.SharedHelpers.RecipeDetailsScreen(chefId, firstAction, firstHandler, (kotlin.jvm.functions.Function1) secondHandler, null, null, composer, 0);
                break;
            }
            case 1: {
                BaseBundle arguments = backStackEntry.h.a();
                // Same null-to-empty rule as the chefId branch; an empty carouselId is still
                // passed on to BrowseList.
                String carouselId = arguments != null ? arguments.getString("carouselId") : null;
                if (carouselId == null) {
                    carouselId = "";
                }
                ContentAction browseType = ContentAction.CAROUSEL;
                r_2 composerImpl = (r_2) composer;
                com.landevo.app.burger.supers.BaseActivity baseActivity = this.callbacks;
                E_2 navController = this.state;
                boolean inputsChanged = composerImpl.h(baseActivity) | composerImpl.h(navController);
                Object navigationHandler = composerImpl.P();
                if (inputsChanged || navigationHandler == l.a) {
                    // Each destination passes its own trailing number to CarouselItemClickHandler
                    // and NavigationCallback. Move the number along with the branch it belongs
                    // to.
                    navigationHandler = new CarouselItemClickHandler(baseActivity, navController, 0);
                    composerImpl.m0(navigationHandler);
                }
                kotlin.jvm.functions.Function1 itemHandler = (kotlin.jvm.functions.Function1) navigationHandler;
                boolean navControllerChanged = composerImpl.h(navController);
                Object navigationAction = composerImpl.P();
                if (navControllerChanged || navigationAction == l.a) {
                    navigationAction = new NavigationCallback(navController, 1);
                    composerImpl.m0(navigationAction);
                }
                // Only this branch supplies a carousel id; the saved-recipes and following
                // branches pass null in that position.
                app.browse.AdapterUtils.BrowseList(browseType, carouselId, null, itemHandler, (kotlin.jvm.functions.Function0) navigationAction, composer, 6, 4);
                break;
            }
            case 2: {
                // No route argument is read here; the list type alone identifies the content.
                ContentAction browseType = ContentAction.SAVED_RECIPES;
                r_2 composerImpl = (r_2) composer;
                com.landevo.app.burger.supers.BaseActivity baseActivity = this.callbacks;
                E_2 navController = this.state;
                boolean inputsChanged = composerImpl.h(baseActivity) | composerImpl.h(navController);
                Object navigationHandler = composerImpl.P();
                if (inputsChanged || navigationHandler == l.a) {
                    navigationHandler = new CarouselItemClickHandler(baseActivity, navController, 2);
                    composerImpl.m0(navigationHandler);
                }
                kotlin.jvm.functions.Function1 itemHandler = (kotlin.jvm.functions.Function1) navigationHandler;
                boolean navControllerChanged = composerImpl.h(navController);
                Object navigationAction = composerImpl.P();
                if (navControllerChanged || navigationAction == l.a) {
                    navigationAction = new NavigationCallback(navController, 8);
                    composerImpl.m0(navigationAction);
                }
                app.browse.AdapterUtils.BrowseList(browseType, null, null, itemHandler, (kotlin.jvm.functions.Function0) navigationAction, composer, 6, 6);
                break;
            }
            default: {
                // Reached for any caseId other than 0, 1 or 2.
                ContentAction browseType = ContentAction.FOLLOWING;
                r_2 composerImpl = (r_2) composer;
                com.landevo.app.burger.supers.BaseActivity baseActivity = this.callbacks;
                E_2 navController = this.state;
                boolean inputsChanged = composerImpl.h(baseActivity) | composerImpl.h(navController);
                Object navigationHandler = composerImpl.P();
                if (inputsChanged || navigationHandler == l.a) {
                    navigationHandler = new CarouselItemClickHandler(baseActivity, navController, 4);
                    composerImpl.m0(navigationHandler);
                }
                kotlin.jvm.functions.Function1 itemHandler = (kotlin.jvm.functions.Function1) navigationHandler;
                boolean navControllerChanged = composerImpl.h(navController);
                Object navigationAction = composerImpl.P();
                if (navControllerChanged || navigationAction == l.a) {
                    navigationAction = new NavigationCallback(navController, 17);
                    composerImpl.m0(navigationAction);
                }
                // Same call shape as the saved-recipes branch, apart from the list type and the
                // NavigationCallback number.
                app.browse.AdapterUtils.BrowseList(browseType, null, null, itemHandler, (kotlin.jvm.functions.Function0) navigationAction, composer, 6, 6);
                break;
            }
        }
        return app.runtime2.A_2.a;
    }
}
