package app.recipe;

import androidx.compose.runtime.Z;

import androidx.navigation.NavController;

import app.runtime2.Unit;

import Fe.Logger2;

import timber.log.Timber;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Opens the recipe search with the stored pendingSearchQuery as its initial query, then resets the
 * view model's page.
 */
public final /* synthetic */ class PendingSearchNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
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
        String pendingSearchQuery = ((RecipesLandingUiState) this.state.getValue()).getPendingSearchQuery();
        // A null query means nothing is pending, so resetPage is not called.
        if (pendingSearchQuery != null) {
            NavController navController = this.navController;
            RecipeLandingViewModel viewModel = this.viewModel;
            Logger2 logger = Timber.a;
            logger.a("RecipeNavigation: Executing pending search for '" + pendingSearchQuery + "'");
            try {
                navController.navigate("search/RECIPE?initialQuery=".concat(pendingSearchQuery));
            } catch (Exception e) {
                Timber.a.f(e, "RecipeNavigation: Failed to navigate to search for '" + pendingSearchQuery + "'");
            } finally {
                // Reached whether navigate returned or threw.
                viewModel.resetPage();
            }
        }
        return Unit.UNIT;
    }
}
