package app.recipe;

import androidx.compose.runtime.Z;

import androidx.navigation.NavController;

import app.runtime2.Unit;

import Fe.Logger2;

import java.net.URLEncoder;

import timber.log.Timber;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Navigates once to the recipe stored in pendingRecipeId, if there is one, then resets the view
 * model's content.
 */
public final /* synthetic */ class PendingRecipeNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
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
        String pendingRecipeId = ((RecipesLandingUiState) this.state.getValue()).getPendingRecipeId();
        // A null id means nothing is pending, so the view model is left untouched.
        if (pendingRecipeId != null) {
            NavController navController = this.navController;
            RecipeLandingViewModel viewModel = this.viewModel;
            Logger2 logger = Timber.a;
            logger.a("RecipeNavigation: Executing pending navigation to recipe ".concat(pendingRecipeId));
            try {
                // The id is form-encoded so it stays a single route segment, e.g. "a b/c" becomes
                // "a+b%2Fc".
                navController.navigate("recipe_details/" + URLEncoder.encode(pendingRecipeId, "UTF-8"));
                logger.a("RecipeNavigation: Successfully navigated to pending recipe ".concat(pendingRecipeId));
            } catch (Exception e) {
                Timber.a.f(e, "RecipeNavigation: Failed to navigate to pending recipe ".concat(pendingRecipeId));
            } finally {
                // Runs after success, after a caught exception, and also when an Error escapes.
                viewModel.resetContent();
            }
        }
        return Unit.UNIT;
    }
}
