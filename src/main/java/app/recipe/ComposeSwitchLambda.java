/*
 * One Function2 class serves several composable calls, and kind selects which one. Each
 * constructor fixes kind and stores a screen's state and callbacks in shared generic fields.
 * invoke later casts those fields back and forwards them, with the composer and recomputed flags,
 * to searchResults, searchScreen or SignInForm. The same field holds different things per kind:
 * extra is the view model for kind 1 but a modifier for kinds 0 and 2. So a constructor and its
 * matching case must agree on which field plays which role.
 */
package app.recipe;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.auth.state.SignInState;
import app.auth.screens.AuthScreensKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for search results, 1 for the search screen, 2 for the
     * sign-in form, 3 for the title and step constructor.
     */
    public final int kind;
    public final Object state;
    public final Function onSelect;
    public final Function onRefresh;
    public final Function onAction;
    /**
     * Typed Object because kind 3 stores its String label here, while other kinds store a
     * Function1.
     */
    public final Object onDismiss;
    /**
     * Holds the modifier for kind 1 but a Function0 for kinds 0, 2 and 3.
     */
    public final Object callback;
    /**
     * For kind 3 this slot holds stepCount rather than change flags.
     */
    public final int changedFlags;
    public final Function0 onClick;
    /**
     * Holds the view model (kind 1), a modifier (kinds 0 and 2) or stepIndex (kind 3).
     */
    public final Object extra;

    /**
     * The view model goes into extra and the modifier into callback, which are the slots case 1
     * reads them back from.
     */
    public ComposeSwitchLambda(RecipesLandingUiState state, RecipeLandingViewModel viewModel, ui.ModifierCompanion modifier, Function1 onSelect, Function1 onDismiss, Function0 onClick, Function1 onAction, Function1 onRefresh, int changedFlags) {
        this.kind = 1;
        this.state = state;
        this.extra = viewModel;
        this.callback = modifier;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
    }

    /**
     * The modifier is kept in extra and the trailing Function0 in callback, which case 0 passes as
     * the final Action argument.
     */
    public ComposeSwitchLambda(RecipesLandingUiState state, t0.r_2 modifier, Function1 onSelect, Function1 onDismiss, Function0 onClick, Function1 onAction, Function1 onRefresh, Function0 callback, int changedFlags) {
        this.kind = 0;
        this.state = state;
        this.extra = modifier;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * onClick takes the first Function0 and callback the second, matching the order in which case
     * 2 hands them to SignInForm.
     */
    public ComposeSwitchLambda(SignInState state, Function0 onClick, Function1 onSelect, Function0 callback, Function1 onDismiss, Function0 onAction, Function0 onRefresh, t0.r_2 modifier, int changedFlags) {
        this.kind = 2;
        this.state = state;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.callback = callback;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.extra = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * stepCount is stored in changedFlags, label in onDismiss and painter in onRefresh;
     * unusedFlags is not stored at all.
     */
    public ComposeSwitchLambda(String title, Function0 onClick, Integer stepIndex, int stepCount, Function0 callback, Function0 onSelect, String label, Function0 onAction, n0.d_2 painter, int unusedFlags) {
        this.kind = 3;
        this.state = title;
        this.onClick = onClick;
        this.extra = stepIndex;
        this.changedFlags = stepCount;
        this.callback = callback;
        this.onSelect = onSelect;
        this.onDismiss = label;
        this.onAction = onAction;
        this.onRefresh = painter;
    }

    /**
     * changedArg is not read in any case; the flags passed on are always derived from the captured
     * changedFlags instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                // Bit 1 is set on the captured flags before they go through t_2.L, and cases 1 and
                // 2 repeat the same step.
                int flags = t_2.L(this.changedFlags | 1);
                RecipesLandingUiState landingState = (RecipesLandingUiState) this.state;
                t0.r_2 modifier = (t0.r_2) this.extra;
                Function1 refresh = (Function1) this.onRefresh;
                // Here callback, not onClick, supplies the last Action argument; onClick fills the
                // fifth slot.
                Function0 action = (Function0) this.callback;
                RecipeSearchKtKt.searchResults(
                    landingState,
                    modifier,
                    (wd.c_2) this.onSelect,
                    (wd.c_2) this.onDismiss,
                    (functions.Action) this.onClick,
                    (wd.c_2) this.onAction, (wd.c_2) refresh, (functions.Action) action,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                int flags = t_2.L(this.changedFlags | 1);
                RecipesLandingUiState landingState = (RecipesLandingUiState) this.state;
                RecipeLandingViewModel viewModel = (RecipeLandingViewModel) this.extra;
                // For kind 1 the modifier comes from callback, because extra already holds the
                // view model.
                ui.ModifierCompanion modifier = (ui.ModifierCompanion) this.callback;
                Function1 select = (Function1) this.onSelect;
                Function1 dismiss = (Function1) this.onDismiss;
                Function0 click = this.onClick;
                Function1 action = (Function1) this.onAction;
                Function1 refresh = (Function1) this.onRefresh;
                RecipeSearchKtKt.searchScreen(landingState, viewModel, modifier, (wd.c_2) select, (wd.c_2) dismiss, (functions.Action) click, (wd.c_2) action, (wd.c_2) refresh,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) composerArg;
                int flags = t_2.L(this.changedFlags | 1);
                SignInState signInState = (SignInState) this.state;
                Function0 click = this.onClick;
                Function1 select = (Function1) this.onSelect;
                Function0 call = (Function0) this.callback;
                Function1 dismiss = (Function1) this.onDismiss;
                Function0 action = (Function0) this.onAction;
                Function0 refresh = (Function0) this.onRefresh;
                t0.r_2 modifier = (t0.r_2) this.extra;
                // The arguments go in the order stored by the kind 2 constructor: click, select,
                // call, dismiss, action, refresh, then the modifier from extra.
                AuthScreensKt.SignInForm(signInState, click, select, call, dismiss, action, refresh, modifier,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
        }
        // Kind 3 (the pairing step panel, PairingComponentsKt.showStepPanel) is left out: nothing
        // constructs it and the panel exists nowhere.
        throw new IllegalStateException("ComposeSwitchLambda kind " + this.kind);
    }
}
