package app.dashboard;

import app.coroutines.scope.CoroutineScope;

import app.coroutines.flow.MutableStateFlow;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.DialogState;
import com.landevo.app.grill.model.ProTip;
import com.landevo.app.util.Preferences;

import app.analytics.AnalyticsTracker;

import app.grill.cache.GrillStatus2;

import app.runtime2.Unit;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.result.ResultKt;

import app.functions.Function2;

/**
 * A coroutine body that never suspends and runs to completion. invoke builds a fresh copy via
 * create and runs it at once.
 */
public final class ProTipTracker extends SuspendLambda implements Function2 {
    public final boolean $shouldShow;
    public final DashboardViewModel this$0;

    public ProTipTracker(boolean z, DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.$shouldShow = z;
        this.this$0 = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProTipTracker(this.$shouldShow, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProTipTracker tracker = (ProTipTracker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With shouldShow false nothing happens, not even the screen-view event. The event fires
        // on every other run. The tip is offered only during IGNITE or PREHEATING, and only when
        // Preferences allows it for this tip's id and cooldown.
        if (this.$shouldShow) {
            AnalyticsTracker.trackScreenView("Grill Control");
            DashboardViewModel viewModel = this.this$0;
            MutableStateFlow mutableStateFlow = viewModel.uiState;
            GrillStatus2 status = ((DashboardUiState) mutableStateFlow.getValue()).grillState.status;
            if (status == GrillStatus2.IGNITE || status == GrillStatus2.PREHEATING) {
                Preferences preferences = Preferences.INSTANCE;
                ProTip proTip = viewModel.proTip;
                if (preferences.canShowProTip(proTip.tipId, proTip.cooldownMs)) {
                    Object expected;
                    DashboardUiState dashboardUiState;
                    // Reads, copies and retries compareAndSet until no other write came in
                    // between, so concurrent updates to uiState are not lost. Mask 3 keeps the
                    // first two fields and replaces dialogState. Mask 7 keeps dialogState's first
                    // three fields and sets the fourth to true.
                    do {
                        Object value;
                        expected = value = mutableStateFlow.getValue();
                        dashboardUiState = (DashboardUiState) value;
                    } while (!mutableStateFlow.compareAndSet(expected, DashboardUiState.copy$default(dashboardUiState, null, null, DialogState.copy$default(dashboardUiState.dialogState, null, null, false, true, 7), 3)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
