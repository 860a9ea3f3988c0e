package app.recipe.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.landevo.app.recipe.model.RecipeDetailsUiState;

import app.coroutines.Continuation;
import md.CoroutineSingletons;
import nd.SuspendLambda;
import Hd.CoroutineScope;
import wd.Action;
import wd.Function2;
import app.runtime2.Unit;
import W7.ResultKt;

import timber.log.Timber;

/**
 * When the UI state asks for a web fallback and provides a URL, opens that URL with a VIEW intent
 * and then calls onFallback.
 */
public final class FallbackWebLinkCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Action onFallback;
    public final MutableState uiState;

    public FallbackWebLinkCoroutine(Context context, MutableState mutableState, Continuation continuation, Action action) {
        this.uiState = mutableState;
        this.context = context;
        this.onFallback = action;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.uiState;
        return new FallbackWebLinkCoroutine(this.context, mutableState, continuation, this.onFallback);
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        FallbackWebLinkCoroutine fallbackWebLinkCoroutine = (FallbackWebLinkCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fallbackWebLinkCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.P(obj);
        if (((RecipeDetailsUiState) this.uiState.getValue()).getShouldFallbackToWeb()) {
            String fallbackUrl = ((RecipeDetailsUiState) this.uiState.getValue()).getFallbackUrl();
            // A missing URL means no intent is sent and onFallback is not called, even when
            // shouldFallbackToWeb is true.
            if (fallbackUrl != null) {
                Context context = this.context;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
                } catch (Exception e) {
                    Timber.a.f(e, "Failed to open fallback web link: ".concat(fallbackUrl));
                }
                this.onFallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
