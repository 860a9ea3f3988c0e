/*
 * Handles a pending search the same way PendingRecipeNavigator handles a pending recipe. When the
 * landing UI state read from state holds a pending search query, it builds a
 * "search/RECIPE?initialQuery=" route with the query encoded by Uri.encode and passes it, with
 * navController, to q_2.g. viewModel.resetPage() runs in a finally block, on both success and
 * failure. invoke builds a fresh instance through create and runs invokeSuspend on it.
 */
package app.recipe;

import android.net.Uri;

import androidx.compose.runtime.Z;

import K3.q_2;
import K3.E_2;

import app.runtime2.Unit;

import Fe.Logger2;

import timber.log.Timber;

import app.text.Strings;



import kotlinx.coroutines.CoroutineScope;

import functions.Function2;



public final /* synthetic */ class PendingSearchNavigator extends nd.i implements Function2 {
    public final /* synthetic */ Z state;
    public final /* synthetic */ E_2 navController;
    public final /* synthetic */ RecipeLandingViewModel viewModel;

    public /* synthetic */ PendingSearchNavigator(Z state, E_2 navController, RecipeLandingViewModel viewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        E_2 navController = this.navController;
        return new PendingSearchNavigator(this.state, navController, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PendingSearchNavigator navigator = (PendingSearchNavigator) create((CoroutineScope) scope, (ld.c_2) continuation);
        Unit unit = Unit.UNIT;
        navigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // A null query skips everything, including resetPage. An empty query is not null, so it
        // still produces "search/RECIPE?initialQuery=".
        String pendingSearchQuery = ((RecipesLandingUiState) this.state.getValue()).getPendingSearchQuery();
        if (pendingSearchQuery != null) {
            E_2 navController = this.navController;
            RecipeLandingViewModel viewModel = this.viewModel;
            Logger2 logger = Timber.a;
            logger.log(Strings.concat("RecipeNavigation: Executing pending search for '", pendingSearchQuery, "'"));
            try {
                // Uri.encode gives "pad%20thai" for "pad thai", using %20 rather than the "+" that
                // URLEncoder gives in the recipe route. It also encodes "&" and "=", so a query
                // cannot add extra parameters to the string.
                q_2.g(navController, "search/RECIPE?initialQuery=".concat(Uri.encode(pendingSearchQuery)));
            } catch (Exception e) {
                // Failures are logged and not rethrown. Unlike the recipe navigator, there is no
                // log line after a successful call.
                Timber.a.logError(e, "RecipeNavigation: Failed to navigate to search for '" + pendingSearchQuery + "'");
            } finally {
                viewModel.resetPage();
            }
        }
        return Unit.UNIT;
    }
}
