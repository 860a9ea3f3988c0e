package app.recipe;

import androidx.compose.runtime.Z;

import navigation.AppNavigator;
import navigation.NavController;

import app.runtime2.Unit;

import logging.Logger2;

import timber.log.Timber;

import strings.HashUtils;

import lambdas.SuspendLambda;

import app.coroutines.Continuation;

import scope.CoroutineScope;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

/**
 * Opens the recipe search with the stored pendingSearchQuery as its initial query, then resets the
 * view model's page.
 */
public final /* synthetic */ class PendingSearchNavigator extends SuspendLambda implements Function2 {
    public final /* synthetic */ Z state;
    public final /* synthetic */ NavController navController;
    public final /* synthetic */ RecipeLandingViewModel viewModel;

    public /* synthetic */ PendingSearchNavigator(Z state, NavController navController, RecipeLandingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NavController navController = this.navController;
        return new PendingSearchNavigator(this.state, navController, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PendingSearchNavigator navigator = (PendingSearchNavigator) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.UNIT;
        navigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String pendingSearchQuery = ((RecipesLandingUiState) this.state.getValue()).pendingSearchQuery;
        // A null query means nothing is pending, so resetPage is not called.
        if (pendingSearchQuery != null) {
            NavController navController = this.navController;
            RecipeLandingViewModel viewModel = this.viewModel;
            Logger2 logger = Timber.a;
            logger.log(HashUtils.concat("RecipeNavigation: Executing pending search for '", pendingSearchQuery, "'"));
            try {
                AppNavigator.navigate(navController, "search/RECIPE?initialQuery=".concat(pendingSearchQuery));
            } catch (Exception e) {
                Timber.a.logError(e, "RecipeNavigation: Failed to navigate to search for '" + pendingSearchQuery + "'");
            } finally {
                // Reached whether navigate returned or threw.
                viewModel.resetPage();
            }
        }
        return Unit.UNIT;
    }
}
