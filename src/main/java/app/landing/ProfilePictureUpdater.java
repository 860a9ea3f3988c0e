/*
 * Runs as a coroutine body for a content view model. It hands a new HomeRefreshCollector to
 * Hd.y_2.x, then writes the current user's picture URL from Preferences into the view model's
 * state flow. The body never returns the suspended marker. invoke builds a fresh instance with
 * create and runs invokeSuspend directly.
 */
package app.landing;

import androidx.lifecycle.T_2;

import app.home.HomeRefreshCollector;
import app.home.ContentViewModel;
import app.home.HomeLandingUiState;

import com.landevo.app.util.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfilePictureUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentViewModel viewModel;

    public ProfilePictureUpdater(ContentViewModel contentViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = contentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each create makes a new instance bound to the same view model; the first argument is
        // ignored.
        return new ProfilePictureUpdater(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The new instance runs the body, and invoke returns Unit whatever invokeSuspend yields.
        ProfilePictureUpdater updater = (ProfilePictureUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        ContentViewModel contentviewmodel = this.viewModel;
        contentviewmodel.getClass();
        Hd.y_2.x(T_2.g(contentviewmodel), null, null, new HomeRefreshCollector(contentviewmodel, null), 3);
        // The user and picture URL must be non-null here, or the toString call throws before the
        // state is touched.
        String string = Preferences.INSTANCE.getUser().getPictureUrl().toString();
        MutableStateFlow flow;
        Object value;
        // Retry until the state is swapped for a copy carrying the new picture URL
        do {
            // The flow is read again on every pass, and compareAndSet fails if another writer
            // changed the value since getValue. The copy keeps every field except the picture URL,
            // which becomes string.
            flow = contentviewmodel.getState_();
        } while (!flow.compareAndSet(value = flow.getValue(), ((HomeLandingUiState) value).copy(((HomeLandingUiState) value).isLoading(), ((HomeLandingUiState) value).isError(), ((HomeLandingUiState) value).getContent(), string, ((HomeLandingUiState) value).getScrollToTopTrigger(), ((HomeLandingUiState) value).getShouldShowGrillPadding())));
        return Unit.INSTANCE;
    }
}
