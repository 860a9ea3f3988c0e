/*
 * Coroutine body that, when a recipe was captured, passes it to selectRecipe on the review view
 * model. create makes a fresh instance holding the same recipe and view model, and invoke runs its
 * body immediately; the body contains no suspending call.
 */
package app.recipe.ui;

import app.recipe.viewmodel.RecipeReviewViewModel;

import com.landevo.app.network.graphql.model.recipe.Recipe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecipeLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recipe recipe;
    public final RecipeReviewViewModel viewModel;

    public RecipeLoadEffect(Recipe recipe, RecipeReviewViewModel recipeReviewViewModel, Continuation continuation) {
        super(2, continuation);
        this.recipe = recipe;
        this.viewModel = recipeReviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the recipe and the view model are carried over.
        return new RecipeLoadEffect(this.recipe, this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecipeLoadEffect recipeLoadEffect = (RecipeLoadEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        recipeLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        Recipe recipe = this.recipe;
        // A null recipe makes the run a no-op, so the view model only ever receives non-null
        // recipes.
        if (recipe != null) {
            this.viewModel.selectRecipe(recipe);
        }
        return Unit.INSTANCE;
    }
}
