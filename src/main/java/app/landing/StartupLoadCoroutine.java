/*
 * Runs as a coroutine body for a recipe landing view model. It hands two blocks,
 * LoadLandingContent and then LoadSavedRecipes, to Hd.y_2.x and returns Unit. The body never
 * returns the suspended marker. invoke makes a fresh instance with create and runs invokeSuspend
 * directly.
 */
package app.landing;

import androidx.lifecycle.T_2;

import app.recipe.LoadLandingContent;
import app.recipe.LoadSavedRecipes;
import app.recipe.RecipeLandingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartupLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecipeLandingViewModel viewModel;

    public StartupLoadCoroutine(RecipeLandingViewModel recipeLandingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recipeLandingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create makes a new instance bound to the same view model; the value argument is
        // ignored.
        return new StartupLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw.
        StartupLoadCoroutine coroutine = (StartupLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P($result);
        RecipeLandingViewModel recipeLandingViewModel = this.viewModel;
        recipeLandingViewModel.getClass();
        // LoadLandingContent is handed over first.
        Hd.y_2.x(T_2.g(recipeLandingViewModel), null, null, new LoadLandingContent(recipeLandingViewModel, null), 3);
        // LoadSavedRecipes is handed over second, with the same T_2.g result and arguments as the
        // call before.
        Hd.y_2.x(T_2.g(recipeLandingViewModel), null, null, new LoadSavedRecipes(recipeLandingViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
