/*
 * Runs once as a coroutine body and reads the landing UI state from state. When that state holds a
 * pending recipe id, it builds a "recipe_details/" route string with the id URL-encoded as UTF-8
 * and passes it, with navController, to q_2.g. It logs through Timber before the call, after a
 * successful call, and on failure. viewModel.resetContent() runs in a finally block, so it runs
 * whether the call returns or throws. create copies the three captured references into a new
 * instance, and invoke runs invokeSuspend on that instance.
 */
package app.recipe;

import androidx.compose.runtime.Z;

import K3.q_2;
import K3.E_2;

import app.runtime2.Unit;

import Fe.Logger2;

import java.net.URLEncoder;

import timber.log.Timber;



import kotlinx.coroutines.CoroutineScope;

import functions.Function2;



public final /* synthetic */ class PendingRecipeNavigator extends nd.i implements Function2 {
    public final /* synthetic */ Z state;
    public final /* synthetic */ E_2 navController;
    public final /* synthetic */ RecipeLandingViewModel viewModel;

    public /* synthetic */ PendingRecipeNavigator(Z state, E_2 navController, RecipeLandingViewModel viewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        E_2 navController = this.navController;
        return new PendingRecipeNavigator(this.state, navController, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke always returns Unit, whatever invokeSuspend returns, and it runs on the new
        // instance rather than on this one.
        PendingRecipeNavigator navigator = (PendingRecipeNavigator) create((CoroutineScope) scope, (ld.c_2) continuation);
        Unit unit = Unit.UNIT;
        navigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // The state is read once, at the start. A null id means nothing is pending, so nothing is
        // logged, nothing is called and resetContent is skipped.
        String pendingRecipeId = ((RecipesLandingUiState) this.state.getValue()).getPendingRecipeId();
        if (pendingRecipeId != null) {
            E_2 navController = this.navController;
            RecipeLandingViewModel viewModel = this.viewModel;
            Logger2 logger = Timber.a;
            logger.log("RecipeNavigation: Executing pending navigation to recipe ".concat(pendingRecipeId));
            try {
                // URLEncoder turns the id "a b/c" into "a+b%2Fc", giving "recipe_details/a+b%2Fc".
                // A slash inside the id therefore cannot add another path segment to the string.
                q_2.g(navController, "recipe_details/" + URLEncoder.encode(pendingRecipeId, "UTF-8"));
                logger.log("RecipeNavigation: Successfully navigated to pending recipe ".concat(pendingRecipeId));
            } catch (Exception e) {
                // Any Exception from encoding or from q_2.g is logged with the id and swallowed,
                // and the success log is skipped.
                Timber.a.logError(e, "RecipeNavigation: Failed to navigate to pending recipe ".concat(pendingRecipeId));
            } finally {
                viewModel.resetContent();
            }
        }
        return Unit.UNIT;
    }
}
