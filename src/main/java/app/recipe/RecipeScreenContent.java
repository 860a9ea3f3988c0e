/*
 * A Compose content lambda that holds the arguments for one of three screens and replays them when
 * invoked with a Composer. The constructor used picks kind, and kind decides what each field
 * holds. Kind 0 feeds SearchContentKt.SearchContent. Kind 1 feeds CookScreensKtKt.probeInfoBlock
 * with five strings. Kind 2 feeds PairingScreens.pairingScreen. The shared fields are typed Object
 * and are cast back in invoke according to kind. Each constructor ignores its changedFlags
 * argument, and invoke builds the changed value from a fixed constant through t_2.L.
 */
package app.recipe;

import app.search2.LearnStore;
import app.search2.SearchUiState;

import app.runtime2.Unit;

import app.cook.CookScreensKtKt;

import app.grill.pairing.PairingViewModel;

import app.pairing3.PairingScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import editing.CookViewModel;

import focus.FocusRequester;

import functions.Action;
import functions.Function1;
import functions.Function2;

import modifiers.ModifierCompanion;

import platform.CursorHandle;

public final /* synthetic */ class RecipeScreenContent implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * What each field holds depends on kind. viewModel, recipe and stateA hold a LearnStore,
     * SearchUiState and CookViewModel in kind 0, but Strings in kinds 1 and 2. stateB holds a
     * FocusRequester, a String or an Action. onEvent holds a Function1 or a PairingViewModel. The
     * casts in invoke only succeed because each constructor fixes the matching kind.
     */
    public final /* synthetic */ Object viewModel;
    public final /* synthetic */ Object recipe;
    public final /* synthetic */ boolean editable;
    public final /* synthetic */ Object stateA;
    public final /* synthetic */ Object stateB;
    public final /* synthetic */ Object stateC;
    public final /* synthetic */ Action onBack;
    public final /* synthetic */ Action onSave;
    public final /* synthetic */ Object onEvent;

    /**
     * Kind 0. The changedFlags parameter is not stored.
     */
    public /* synthetic */ RecipeScreenContent(LearnStore viewModel, SearchUiState recipe, boolean editable, CookViewModel stateA, FocusRequester stateB, CursorHandle stateC, Action onBack, Action onSave, Function1 onEvent, int changedFlags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.recipe = recipe;
        this.editable = editable;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onEvent = onEvent;
    }

    /**
     * Kind 1. All five text values are Strings. editable comes after them, unlike in the other two
     * constructors.
     */
    public /* synthetic */ RecipeScreenContent(String viewModel, String recipe, String stateA, String stateB, String stateC, boolean editable, Function1 onEvent, Action onBack, Action onSave, int changedFlags) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.recipe = recipe;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.editable = editable;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onSave = onSave;
    }

    /**
     * Kind 2. The callbacks come first, and stateC and onEvent hold a ModifierCompanion and a
     * PairingViewModel.
     */
    public /* synthetic */ RecipeScreenContent(Action onBack, Action onSave, String viewModel, String recipe, String stateA, boolean editable, Action stateB, ModifierCompanion stateC, PairingViewModel onEvent, int changedFlags) {
        this.kind = 2;
        this.onBack = onBack;
        this.onSave = onSave;
        this.viewModel = viewModel;
        this.recipe = recipe;
        this.stateA = stateA;
        this.editable = editable;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Apart from the Integer cast, changedArg is not used. The mask comes from the
                // constant 24577 given to t_2.L, so it is the same on every call.
                int changed = t_2.L(24577);
                LearnStore viewModel = (LearnStore) this.viewModel;
                SearchUiState recipe = (SearchUiState) this.recipe;
                boolean editable = this.editable;
                CookViewModel stateA = (CookViewModel) this.stateA;
                FocusRequester stateB = (FocusRequester) this.stateB;
                CursorHandle stateC = (CursorHandle) this.stateC;
                Action onBack = this.onBack;
                Action onSave = this.onSave;
                Function1 onEvent = (Function1) this.onEvent;
                // onBack and onSave are cast from functions.Action to kotlin Function0. This
                // throws ClassCastException unless the stored objects implement Function0 as well.
                SearchContentKt.SearchContent(viewModel, recipe, editable, stateA, stateB, stateC, (kotlin.jvm.functions.Function0) onBack, (kotlin.jvm.functions.Function0) onSave, (kotlin.jvm.functions.Function1) onEvent, composer, changed);
                return Unit.UNIT;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kinds 1 and 2 both use the constant 1 for the changed mask.
                int changed = t_2.L(1);
                String viewModel = (String) this.viewModel;
                String recipe = (String) this.recipe;
                String stateA = (String) this.stateA;
                String stateB = (String) this.stateB;
                String stateC = (String) this.stateC;
                boolean editable = this.editable;
                Function1 onEvent = (Function1) this.onEvent;
                Action onBack = this.onBack;
                Action onSave = this.onSave;
                // The arguments follow the kind 1 constructor's order exactly, so a swap between
                // the five Strings would go unnoticed by the compiler.
                CookScreensKtKt.probeInfoBlock(viewModel, recipe, stateA, stateB, stateC, editable, (kotlin.jvm.functions.Function1) onEvent, (kotlin.jvm.functions.Function0) onBack, (kotlin.jvm.functions.Function0) onSave, composer, changed);
                return Unit.UNIT;
            }
            // The constructors only set 0, 1 or 2, so in practice only kind 2 reaches this branch.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = t_2.L(1);
                Action onBack = this.onBack;
                Action onSave = this.onSave;
                String viewModel = (String) this.viewModel;
                String recipe = (String) this.recipe;
                String stateA = (String) this.stateA;
                boolean editable = this.editable;
                Action stateB = (Action) this.stateB;
                ModifierCompanion stateC = (ModifierCompanion) this.stateC;
                PairingViewModel onEvent = (PairingViewModel) this.onEvent;
                // The arguments follow the kind 2 constructor's order. stateB is passed as an
                // Action and stateC as a ModifierCompanion.
                PairingScreens.pairingScreen(onBack, onSave, viewModel, recipe, stateA, editable, stateB, stateC, onEvent, composer, changed);
                return Unit.UNIT;
            }
        }
    }
}
