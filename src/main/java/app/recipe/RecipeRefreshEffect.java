/*
 * Runs once as a coroutine body. When enabled is true, it resets the LearnStore, calls onRefresh,
 * requests focus through stateHolder and hides the software keyboard if a controller was given.
 * When enabled is false, it returns Unit and touches none of the captured objects. create copies
 * all five captured values into a new instance, and invoke runs invokeSuspend on that copy.
 */
package app.recipe;

import app.search2.LearnStore;

import app.runtime2.Unit;


import androidx.compose.ui.focus.FocusRequester;

import functions.Action;
import functions.Function2;



import androidx.compose.ui.platform.SoftwareKeyboardController;


import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class RecipeRefreshEffect extends nd.i implements Function2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ LearnStore viewModel;
    public final /* synthetic */ Action onRefresh;
    public final /* synthetic */ FocusRequester stateHolder;
    public final /* synthetic */ SoftwareKeyboardController completion;

    public /* synthetic */ RecipeRefreshEffect(boolean enabled, LearnStore viewModel, Action onRefresh, FocusRequester stateHolder, SoftwareKeyboardController completion, ld.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
        this.stateHolder = stateHolder;
        this.completion = completion;
    }

    /**
     * All five captured values pass through unchanged; only the continuation is new.
     */
    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        FocusRequester stateHolder = this.stateHolder;
        SoftwareKeyboardController completion = this.completion;
        return new RecipeRefreshEffect(this.enabled, this.viewModel, this.onRefresh, stateHolder, completion, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RecipeRefreshEffect effect = (RecipeRefreshEffect) create((CoroutineScope) scope, (ld.c_2) continuation);
        Unit unit = Unit.UNIT;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        if (this.enabled) {
            // The steps run in this fixed order. Nothing here catches exceptions, so a throw from
            // reset, onRefresh or requestFocus skips every later step.
            this.viewModel.reset();
            this.onRefresh.invoke();
            this.stateHolder.requestFocus();
            SoftwareKeyboardController completion = this.completion;
            // completion may be null. In that case focus is still requested and the keyboard step
            // is skipped.
            if (completion != null) {
                completion.hide();
            }
        }
        return Unit.UNIT;
    }
}
