/*
 * Compose content lambda with two behaviours chosen by kind. Kind 0 renders recipe details: when
 * uiState holds a recipe, it builds two cached callbacks bound to the view model (one also bound
 * to the recipe) and calls RecipeComposables.c with the current state, the favourite flag and the
 * stored actions. Kind 1 forwards all ten captured values to PairingScreenContent.a. The Object
 * fields hold different types per kind, so their names match their contents only partly, and the
 * casts in invoke depend on the constructor used.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.recipe.model.RecipeDetailsUiState;

import app.lambda2.LambdaDispatcher;

import app.recipe.viewmodel.RecipeDetailsViewModel;

import kotlin.Function;
import app.runtime2.Unit;

import app.pairing3.PairingScreenContent;

import t0.ModifierCompanion;

import app.grill.pairing.PairingViewModel;

import wd.Action;
import wd.Function1;
import wd.Function2;
import wd.Function3;

public final class RecipeDetailsLambda implements Function2 {
    public final int kind;
    public final Action onBack;
    public final Action onNavigate;
    public final Function onSelect;
    public final Action onAdd;
    public final Function1 onLoad;
    public final Action onShare;
    /**
     * In kind 0 this holds the RecipeDetailsViewModel; in kind 1 it holds an Action.
     */
    public final Object recipe;
    /**
     * In kind 0 this holds the Recipe; in kind 1 it holds an Action.
     */
    public final Object state;
    /**
     * In kind 0 this holds a MutableState of RecipeDetailsUiState; in kind 1 it holds the
     * ModifierCompanion.
     */
    public final Object uiState;
    /**
     * In kind 0 this holds a MutableState of Boolean; in kind 1 it holds the PairingViewModel.
     */
    public final Object isFavorite;

    /**
     * The view model is stored in the field named recipe and the Recipe in the field named state.
     * invoke reads them back under that mapping.
     */
    public RecipeDetailsLambda(Action onBack, Function3 onSelect, Action onAdd, Function1 onLoad, Action onNavigate, Action onShare, RecipeDetailsViewModel recipeDetailsViewModel, Recipe recipe, MutableState uiState, MutableState isFavorite) {
        this.kind = 0;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onAdd = onAdd;
        this.onLoad = onLoad;
        this.onNavigate = onNavigate;
        this.onShare = onShare;
        this.recipe = recipeDetailsViewModel;
        this.state = recipe;
        this.uiState = uiState;
        this.isFavorite = isFavorite;
    }

    /**
     * The trailing int is not stored. The second Function1 goes into onSelect, which kind 1 casts
     * back to Function1.
     */
    public RecipeDetailsLambda(Function1 function1, Action action, Action action2, Action action3, Function1 function12, Action action4, Action action5, Action action6, ModifierCompanion modifierCompanion, PairingViewModel pairingViewModel, int i) {
        this.kind = 1;
        this.onLoad = function1;
        this.onBack = action;
        this.onAdd = action2;
        this.onNavigate = action3;
        this.onSelect = function12;
        this.onShare = action4;
        this.recipe = action5;
        this.state = action6;
        this.uiState = modifierCompanion;
        this.isFavorite = pairingViewModel;
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                boolean shouldRender = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBit, shouldRender)) {
                    State uiState = (MutableState) this.uiState;
                    // When the state has no recipe, this branch only calls b0 with a different
                    // constant and emits nothing before the shared p(false).
                    if (((RecipeDetailsUiState) uiState.getValue()).getRecipe() != null) {
                        composerImpl.b0(1316956503);
                        RecipeDetailsUiState recipeDetailsUiState = (RecipeDetailsUiState) uiState.getValue();
                        // isFavorite must hold a Boolean. A null value throws NullPointerException
                        // when unboxed.
                        boolean booleanValue = ((Boolean) ((MutableState) this.isFavorite).getValue()).booleanValue();
                        RecipeDetailsViewModel recipeDetailsViewModel = (RecipeDetailsViewModel) this.recipe;
                        boolean hChanged = composerImpl.h(recipeDetailsViewModel);
                        Recipe currentRecipe = (Recipe) this.state;
                        // The non-short-circuit | makes both h calls run on every pass, even when
                        // the first already returned true.
                        boolean changed = hChanged | composerImpl.h(currentRecipe);
                        Object nextSlot2 = composerImpl.P();
                        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
                        // The RecipeDispatchAction is rebuilt and stored with m0 when either h
                        // check returned true or the slot holds the sentinel. Otherwise the stored
                        // instance is reused.
                        if (changed || nextSlot2 == empty) {
                            nextSlot2 = new RecipeDispatchAction(1, recipeDetailsViewModel, currentRecipe);
                            composerImpl.m0(nextSlot2);
                        }
                        Action action = (Action) nextSlot2;
                        boolean viewModelChanged = composerImpl.h(recipeDetailsViewModel);
                        Object nextSlot3 = composerImpl.P();
                        // This cached dispatcher depends only on the view model, so a new recipe
                        // alone does not rebuild it.
                        if (viewModelChanged || nextSlot3 == empty) {
                            nextSlot3 = new LambdaDispatcher(19, recipeDetailsViewModel);
                            composerImpl.m0(nextSlot3);
                        }
                        Function2 function2 = (Function2) nextSlot3;
                        int stable = RecipeDetailsUiState.$stable;
                        // The two cached callbacks go in the last two callback positions, after
                        // onShare. RecipeDetailsUiState.$stable is passed as the final int.
                        RecipeComposables.c(recipeDetailsUiState, booleanValue, this.onBack, (Function3) this.onSelect, this.onAdd, this.onLoad, this.onNavigate, this.onShare, action, function2, composerImpl, stable);
                    } else {
                        composerImpl.b0(1310251265);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            default:
                int i = androidx.compose.runtime.t_2.L(1);
                // Each cast must match what the kind-1 constructor stored. For instance, if
                // onSelect holds something other than a Function1, a ClassCastException is thrown
                // here.
                PairingScreenContent.a(this.onLoad, this.onBack, this.onAdd, this.onNavigate, (Function1) this.onSelect, this.onShare, (Action) this.recipe, (Action) this.state, (ModifierCompanion) this.uiState, (PairingViewModel) this.isFavorite, composer, i);
                return Unit.INSTANCE;
        }
    }
}
