/*
 * Coroutine body that, when a recipe is present, passes the captured recipe and Android Context to
 * checkMakeNow on the steps view model. create copies the recipe, view model and context into a
 * fresh instance, and invoke runs its body immediately. No suspending call is made, so the work
 * ends inside invoke.
 */
package app.recipe.ui;

import android.content.Context;

import app.recipe.viewmodel.RecipeStepsViewModel;

import com.landevo.app.network.graphql.model.recipe.Recipe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShareRecipeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recipe recipe;
    public final RecipeStepsViewModel viewModel;
    public final Context context;

    public ShareRecipeEffect(Recipe recipe, RecipeStepsViewModel recipeStepsViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.recipe = recipe;
        this.viewModel = recipeStepsViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope given to create is ignored.
        RecipeStepsViewModel recipeStepsViewModel = this.viewModel;
        Context context = this.context;
        return new ShareRecipeEffect(this.recipe, recipeStepsViewModel, context, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ShareRecipeEffect shareRecipeEffect = (ShareRecipeEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareRecipeEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        Recipe recipe = this.recipe;
        // With a null recipe, neither the view model nor the context is touched; the context is
        // passed through here without being read.
        if (recipe != null) {
            this.viewModel.checkMakeNow(recipe, this.context);
        }
        return Unit.INSTANCE;
    }
}
