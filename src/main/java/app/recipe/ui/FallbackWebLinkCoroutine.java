/*
 * Coroutine body that opens a web fallback for the recipe details screen. It reads a
 * RecipeDetailsUiState from uiState and acts only when getShouldFallbackToWeb() is true and
 * getFallbackUrl() is non-null. In that case it starts an ACTION_VIEW intent for the URL through
 * the held context and then runs onFallback. Otherwise it does nothing and returns Unit.
 */
package app.recipe.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.landevo.app.recipe.model.RecipeDetailsUiState;

import kotlinx.coroutines.CoroutineScope;
import wd.Action;
import wd.Function2;
import app.runtime2.Unit;

import timber.log.Timber;

public final class FallbackWebLinkCoroutine extends nd.i implements Function2 {
    public final Context context;
    public final Action onFallback;
    public final MutableState uiState;

    /**
     * The parameter order (context, state, continuation, action) differs from the field order.
     * create passes its arguments in this same order.
     */
    public FallbackWebLinkCoroutine(Context context, MutableState mutableState, ld.c_2 continuation, Action action) {
        super(2, continuation);
        this.uiState = mutableState;
        this.context = context;
        this.onFallback = action;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        MutableState mutableState = this.uiState;
        return new FallbackWebLinkCoroutine(this.context, mutableState, continuation, this.onFallback);
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        FallbackWebLinkCoroutine fallbackWebLinkCoroutine = (FallbackWebLinkCoroutine) create((CoroutineScope) obj, (ld.c_2) obj2);
        Unit unit = Unit.INSTANCE;
        fallbackWebLinkCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // The state is read twice, here and for the URL. The URL therefore comes from whatever
        // value is current at the second read.
        if (((RecipeDetailsUiState) this.uiState.getValue()).getShouldFallbackToWeb()) {
            String fallbackUrl = ((RecipeDetailsUiState) this.uiState.getValue()).getFallbackUrl();
            if (fallbackUrl != null) {
                Context context = this.context;
                try {
                    // Any exception from startActivity, for instance when no activity can handle
                    // the URL, is caught and logged with the URL, so the coroutine does not fail.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
                } catch (Exception e) {
                    Timber.a.f(e, "Failed to open fallback web link: ".concat(fallbackUrl));
                }
                // onFallback runs after the launch attempt whether or not it succeeded, but not
                // when the URL is null.
                this.onFallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
