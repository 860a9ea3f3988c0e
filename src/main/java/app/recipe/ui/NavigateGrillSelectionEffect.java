/*
 * Coroutine body that moves to grill selection when two things hold: the current
 * RecipeStepsUiState has its navigate-to-grill-selection flag set, and a recipe was captured. It
 * passes the recipe id and the preheat temperature to onNavigate, then calls dismissError on the
 * view model. create rebuilds the instance from the captured values, and invoke runs the body at
 * once; nothing in the body suspends.
 */
package app.recipe.ui;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;

import app.recipe.viewmodel.RecipeStepsViewModel;

import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.recipe.model.RecipeStepsUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavigateGrillSelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recipe recipe;
    public final Function2 onNavigate;
    public final RecipeStepsViewModel viewModel;
    public final Z uiState;

    public NavigateGrillSelectionEffect(Recipe recipe, Function2 function2, RecipeStepsViewModel recipeStepsViewModel, Z z, Continuation continuation) {
        super(2, continuation);
        this.recipe = recipe;
        this.onNavigate = function2;
        this.viewModel = recipeStepsViewModel;
        this.uiState = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed in is not kept; the new instance shares recipe, onNavigate, view model
        // and uiState with this one.
        RecipeStepsViewModel recipeStepsViewModel = this.viewModel;
        Z z = this.uiState;
        return new NavigateGrillSelectionEffect(this.recipe, this.onNavigate, recipeStepsViewModel, z, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        NavigateGrillSelectionEffect navigateGrillSelectionEffect = (NavigateGrillSelectionEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigateGrillSelectionEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        e1_2 z = this.uiState;
        // Both the flag and a non-null recipe are required; with either missing, nothing is
        // called.
        if (((RecipeStepsUiState) z.getValue()).getNavigateToGrillSelection()) {
            Recipe recipe = this.recipe;
            if (recipe != null) {
                String id = recipe.getId();
                // The state value is read a second time here rather than reused from the flag
                // check.
                String preHeatTemperature = ((RecipeStepsUiState) z.getValue()).getPreHeatTemperature();
                // A null temperature becomes an empty string, so the second argument to onNavigate
                // is never null.
                if (preHeatTemperature == null) {
                    preHeatTemperature = "";
                }
                this.onNavigate.invoke(id, preHeatTemperature);
                this.viewModel.dismissError();
            }
        }
        return Unit.INSTANCE;
    }
}
