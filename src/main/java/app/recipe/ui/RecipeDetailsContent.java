/*
 * Compose content lambda that renders the cook setup panel through CookScreensKtKt.probeCookCard.
 * Each pass reads the shared Boolean and builds or reuses six callbacks from the captured values:
 * the accessory, the cook, the ActionHolder, the PelraLor, the view model, onAction and the
 * callbacks object. It then hands those callbacks, together with the plain values, to
 * probeCookCard. Every callback depends on the ActionHolder except the probe guide one, which
 * depends only on the view model.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.t_2;

import db.TemperatureAccessory;
import app.account.StateUpdateAction;
import app.actions.ActionHolder;
import app.cook.CookScreensKtKt;
import app.cook.PelraLorGoalTempUpdate;
import app.cook.EndCookAction;
import app.cook.SelectIndexAction;
import app.pelralor.PersistedCook;
import app.pelralor.ProbeCookViewModel;
import app.pelralor.ProbeGuideCallbacks;
import app.pairing2.SequentialActions;

import com.landevo.app.network.graphql.model.PelraLor;
import com.landevo.app.recipe.model.RecipeDetailsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 0 (the recipe details screen through RecipeComposables.RecipeDetailsScreen with a
// RecipeDetailsUiState and eleven callbacks) is left out: nothing constructs it and that screen
// overload exists nowhere (RecipeDetailsScreen takes a recipe id and a RecipeDetailsViewModel).
/**
 * The Object fields change type with kind, and their names describe kind 0 only. In kind 1, state
 * is the TemperatureAccessory, onFavorite the PersistedCook, onShare a String, onStart the
 * ActionHolder, onCook the PelraLor, onSetup the ProbeCookViewModel, sharedState a Z holding a
 * Boolean, and callbacks an O0.
 */
public final class RecipeDetailsContent implements Function2 {
    // 0 renders the details screen, 1 the cook setup panel.
    public final int kind;
    public final Object state;
    /**
     * Goes straight to probeCookCard and is not a key for any callback, so changing it never
     * rebuilds one.
     */
    public final boolean isLoading;
    /**
     * Keys both PelraLorGoalTempUpdate and SequentialActions; a new onAction rebuilds those two
     * callbacks.
     */
    public final Function0 onAction;
    public final Object onFavorite;
    public final Object onShare;
    public final Object onStart;
    public final Object onCook;
    public final Object onSetup;
    public final Object sharedState;
    public final Object callbacks;
    /**
     * Passed to probeCookCard as its index and captured by EndCookAction, whose key list includes
     * it; no other callback sees it.
     */
    public final int recipeIndex;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object onShare = this.onShare;
        Object callbacks = this.callbacks;
        Object onSetup = this.onSetup;
        Object onCook = this.onCook;
        Object state = this.state;
        Object onFavorite = this.onFavorite;
        Object onStart = this.onStart;
        Object sharedState = this.sharedState;
        Unit unit = Unit.INSTANCE;
        // Only the default branch exists, so every instance renders the cook setup panel whatever
        // its kind.
        switch (this.kind) {
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z = true;
                // The check value is false only when the low two bits of the incoming flags equal
                // 2. Flags 2 or 6 give false; flags 0, 1 or 3 give true.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // When this check fails, none of the callbacks below are built and
                // composerImpl.V() is called instead.
                if (composerImpl.S(intValue & 1, z)) {
                    Z z2 = (Z) sharedState;
                    // The Boolean is read once per pass and reaches probeCookCard as a plain
                    // value.
                    boolean zBooleanValue = ((Boolean) z2.getValue()).booleanValue();
                    // The ActionHolder is a key for five of the six callbacks below, so a new
                    // instance rebuilds all of them except the probe guide callback.
                    ActionHolder actionHolder = (ActionHolder) onStart;
                    boolean stateChanged = composerImpl.f(actionHolder);
                    Object rememberedState = composerImpl.P();
                    androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
                    // Each callback is remembered and only rebuilt when its inputs change.
                    if (stateChanged || rememberedState == empty) {
                        // StateUpdateAction also captures the Z, yet only the ActionHolder decides
                        // when it is rebuilt.
                        rememberedState = new StateUpdateAction(actionHolder, z2, 2);
                        composerImpl.m0(rememberedState);
                    }
                    Function0 action = (Function0) rememberedState;
                    // EndCookAction is keyed on actionHolder, persistedCook, temperatureAccessory,
                    // pelraLor, index and the view model. The Z it captures is not a key.
                    boolean endChanged = composerImpl.f(actionHolder);
                    PersistedCook persistedCook = (PersistedCook) onFavorite;
                    endChanged |= composerImpl.h(persistedCook);
                    TemperatureAccessory temperatureAccessory = (TemperatureAccessory) state;
                    endChanged |= composerImpl.h(temperatureAccessory);
                    PelraLor pelraLor = (PelraLor) onCook;
                    endChanged |= composerImpl.h(pelraLor);
                    int index = this.recipeIndex;
                    endChanged |= composerImpl.d(index);
                    ProbeCookViewModel probeCookViewModel = (ProbeCookViewModel) onSetup;
                    endChanged |= composerImpl.h(probeCookViewModel);
                    Object rememberedEnd = composerImpl.P();
                    if (endChanged || rememberedEnd == empty) {
                        rememberedEnd = new EndCookAction(actionHolder, persistedCook, probeCookViewModel, temperatureAccessory, pelraLor, index, z2);
                        composerImpl.m0(rememberedEnd);
                    }
                    Function0 action2 = (Function0) rememberedEnd;
                    // SelectIndexAction captures the callbacks object but is keyed only on the
                    // ActionHolder, so a new callbacks object on its own keeps the earlier
                    // instance.
                    boolean selectChanged = composerImpl.f(actionHolder);
                    Object rememberedSelect = composerImpl.P();
                    O0 callbackState = (O0) callbacks;
                    if (selectChanged || rememberedSelect == empty) {
                        rememberedSelect = new SelectIndexAction(actionHolder, callbackState, 0);
                        composerImpl.m0(rememberedSelect);
                    }
                    Function1 action3 = (Function1) rememberedSelect;
                    // The keys are the ActionHolder, cook, accessory, PelraLor, view model and
                    // onAction. The callbacks object this callback captures is not among them, and
                    // index is neither captured nor checked.
                    boolean updateChanged = composerImpl.f(actionHolder) | composerImpl.h(persistedCook) | composerImpl.h(temperatureAccessory) | composerImpl.h(pelraLor) | composerImpl.h(probeCookViewModel);
                    Function0 onAction = this.onAction;
                    updateChanged |= composerImpl.f(onAction);
                    Object rememberedUpdate = composerImpl.P();
                    if (updateChanged || rememberedUpdate == empty) {
                        rememberedUpdate = new PelraLorGoalTempUpdate(actionHolder, persistedCook, probeCookViewModel, onAction, temperatureAccessory, pelraLor, callbackState);
                        composerImpl.m0(rememberedUpdate);
                    }
                    Function0 action4 = (Function0) rememberedUpdate;
                    boolean sequenceChanged = composerImpl.f(actionHolder) | composerImpl.f(onAction);
                    Object rememberedSequence = composerImpl.P();
                    if (sequenceChanged || rememberedSequence == empty) {
                        // Rebuilt when the ActionHolder or onAction changes; each rebuild creates
                        // a new method reference that forwards to onAction.
                        rememberedSequence = new SequentialActions(actionHolder, onAction::invoke, 9);
                        composerImpl.m0(rememberedSequence);
                    }
                    Function0 action5 = (Function0) rememberedSequence;
                    // The probe guide callback depends on the view model alone, so a new
                    // ActionHolder leaves it in place.
                    boolean guideChanged = composerImpl.h(probeCookViewModel);
                    Object rememberedGuide = composerImpl.P();
                    if (guideChanged || rememberedGuide == empty) {
                        rememberedGuide = new ProbeGuideCallbacks(probeCookViewModel, 2);
                        composerImpl.m0(rememberedGuide);
                    }
                    Function1 action6 = (Function1) rememberedGuide;
                    // The arguments follow the card's order: accessory, cook, the String held in
                    // onShare, index, isLoading and the Boolean read above. The six callbacks come
                    // last, in the order they were built.
                    CookScreensKtKt.probeCookCard(temperatureAccessory, persistedCook, (String) onShare, index, this.isLoading, zBooleanValue, action, action2, action3, action4, action5, action6, composerImpl, 72, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
        }
    }

    /**
     * Always sets kind 1. A null Z makes invoke throw when it calls getValue.
     */
    public RecipeDetailsContent(TemperatureAccessory temperatureAccessory, PersistedCook function0, String str, int i, boolean z, ActionHolder actionHolder, PelraLor pelraLor, ProbeCookViewModel probeCookViewModel, Function0 function02, Z z2, O0 o0) {
        this.kind = 1;
        this.state = temperatureAccessory;
        this.onFavorite = function0;
        this.onShare = str;
        this.recipeIndex = i;
        this.isLoading = z;
        this.onStart = actionHolder;
        this.onCook = pelraLor;
        this.onSetup = probeCookViewModel;
        this.onAction = function02;
        this.sharedState = z2;
        this.callbacks = o0;
    }
}
