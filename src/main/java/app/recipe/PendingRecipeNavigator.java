package app.recipe;

import androidx.compose.runtime.Z;

import navigation.AppNavigator;
import navigation.NavController;

import app.runtime2.Unit;

import logging.Logger2;

import java.net.URLEncoder;

import timber.log.Timber;

import lambdas.SuspendLambda;

import app.coroutines.Continuation;

import scope.CoroutineScope;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

/**
 * Navigates once to the recipe stored in pendingRecipeId, if there is one, then resets the view
 * model's content.
 */
public final /* synthetic */ class PendingRecipeNavigator extends SuspendLambda implements Function2 {
    public final /* synthetic */ Z state;
    public final /* synthetic */ NavController navController;
    public final /* synthetic */ RecipeLandingViewModel viewModel;

    public /* synthetic */ PendingRecipeNavigator(Z state, NavController navController, RecipeLandingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NavController navController = this.navController;
        return new PendingRecipeNavigator(this.state, navController, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PendingRecipeNavigator navigator = (PendingRecipeNavigator) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.UNIT;
        navigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String pendingRecipeId = ((RecipesLandingUiState) this.state.getValue()).pendingRecipeId;
        // A null id means nothing is pending, so the view model is left untouched.
        if (pendingRecipeId != null) {
            NavController navController = this.navController;
            RecipeLandingViewModel viewModel = this.viewModel;
            Logger2 logger = Timber.a;
            logger.log("RecipeNavigation: Executing pending navigation to recipe ".concat(pendingRecipeId));
            try {
                // The id is form-encoded so it stays a single route segment, e.g. "a b/c" becomes
                // "a+b%2Fc".
                AppNavigator.navigate(navController, "recipe_details/" + URLEncoder.encode(pendingRecipeId, "UTF-8"));
                logger.log("RecipeNavigation: Successfully navigated to pending recipe ".concat(pendingRecipeId));
            } catch (Exception e) {
                Timber.a.logError(e, "RecipeNavigation: Failed to navigate to pending recipe ".concat(pendingRecipeId));
            } finally {
                // Runs after success, after a caught exception, and also when an Error escapes.
                viewModel.resetContent();
            }
        }
        return Unit.UNIT;
    }
}
