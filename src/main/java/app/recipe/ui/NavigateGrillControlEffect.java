/*
 * Coroutine body that, each time it runs, reads the current RecipeStepsUiState from uiState. When
 * that state holds a grill-control destination string, the body passes the string to onNavigate
 * and then calls dismissError on the view model. create copies the three captured values into a
 * fresh instance, and invoke runs that instance's body straight away. The body makes no suspending
 * call, so it finishes inside invoke.
 */
package app.recipe.ui;

import androidx.compose.runtime.Z;

import app.recipe.viewmodel.RecipeStepsViewModel;

import com.landevo.app.recipe.model.RecipeStepsUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavigateGrillControlEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Z uiState;
    public final Function1 onNavigate;
    public final RecipeStepsViewModel viewModel;

    public NavigateGrillControlEffect(Z z, Function1 function1, RecipeStepsViewModel recipeStepsViewModel, Continuation continuation) {
        super(2, continuation);
        this.uiState = z;
        this.onNavigate = function1;
        this.viewModel = recipeStepsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecipeStepsViewModel recipeStepsViewModel = this.viewModel;
        return new NavigateGrillControlEffect(this.uiState, this.onNavigate, recipeStepsViewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        NavigateGrillControlEffect navigateGrillControlEffect = (NavigateGrillControlEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigateGrillControlEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        String navigateToGrillControl = ((RecipeStepsUiState) this.uiState.getValue()).getNavigateToGrillControl();
        // A null destination skips both calls and leaves the view model untouched; if onNavigate
        // throws, dismissError is not reached.
        if (navigateToGrillControl != null) {
            this.onNavigate.invoke(navigateToGrillControl);
            this.viewModel.dismissError();
        }
        return Unit.INSTANCE;
    }
}
