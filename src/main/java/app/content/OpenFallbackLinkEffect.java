/*
 * Coroutine body for the web fallback. When the learn-details state asks for a web fallback and
 * carries a URL, it opens that URL with an ACTION_VIEW intent and then calls onFallback. A failure
 * to start the activity is logged and does not stop onFallback from running. If the flag is false
 * or the URL is null, nothing happens and onFallback is not called.
 */
package app.content;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;

import app.learn2.LearnDetailsUiState;

import app.runtime2.A_2;

import timber.log.Timber;

public final class OpenFallbackLinkEffect extends nd.i implements wd.e_2 {
    public final Z uiState;
    public final Context context;
    public final wd.a_2 onFallback;

    /**
     * Parameter order differs from field order; create passes the values back in the constructor's
     * order.
     */
    public OpenFallbackLinkEffect(Context context, Z z, ld.c_2 continuation, wd.a_2 action) {
        super(2, continuation);
        this.uiState = z;
        this.context = context;
        this.onFallback = action;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new OpenFallbackLinkEffect(this.context, this.uiState, continuation, this.onFallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenFallbackLinkEffect openFallbackLinkEffect = (OpenFallbackLinkEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        openFallbackLinkEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        Z z = this.uiState;
        if (((LearnDetailsUiState) ((e1_2) z).getValue()).getShouldFallbackToWeb()) {
            String str = ((LearnDetailsUiState) ((e1_2) z).getValue()).getFallbackUrl();
            if (str != null) {
                try {
                    // startActivity can throw, for example ActivityNotFoundException when no
                    // installed app handles the URI; the catch turns that into a log entry.
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Exception e) {
                    Timber.a.f(e, "Failed to open fallback web link: ".concat(str));
                }
                this.onFallback.invoke();
            }
        }
        return A_2.a;
    }
}
