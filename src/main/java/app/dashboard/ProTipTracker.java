/*
 * Runs as a coroutine body that, when $shouldShow is set, logs a "Grill Control" screen view. If
 * the grill is also igniting or preheating and Preferences allows the view model's current pro tip
 * under its cooldown, it sets the last dialog flag in the view model's ui state flow. create
 * builds a fresh instance with the same captured values. invoke builds one and runs invokeSuspend
 * directly with Unit, and the body contains no suspension point.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.DialogState;
import com.landevo.app.grill.model.ProTip;
import com.landevo.app.util.Preferences;

import app.analytics.AnalyticsTracker;

import com.landevo.app.grill.model.GrillStatus;

import app.runtime2.Unit;

import ld.c_2;
import md.a_2;
import nd.i;
import W7.e_2;

import app.functions.Function2;

public final class ProTipTracker extends i implements Function2 {
    public final boolean $shouldShow;
    public final DashboardViewModel this$0;

    public ProTipTracker(boolean z, DashboardViewModel dashboardViewModel, c_2 continuation) {
        super(2, continuation);
        this.$shouldShow = z;
        this.this$0 = dashboardViewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ProTipTracker(this.$shouldShow, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores whatever invokeSuspend returns and always yields Unit.
        ProTipTracker tracker = (ProTipTracker) create((CoroutineScope) obj, (c_2) obj2);
        Unit unit = Unit.INSTANCE;
        tracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        e_2.P(obj);
        if (this.$shouldShow) {
            // The screen view is logged whenever $shouldShow is true, even when the status or the
            // cooldown then blocks the tip.
            AnalyticsTracker.INSTANCE.trackScreenView("Grill Control");
            DashboardViewModel viewModel = this.this$0;
            MutableStateFlow mutableStateFlow = viewModel.get_uiState();
            GrillStatus status = ((DashboardUiState) mutableStateFlow.getValue()).getGrillState().getStatus();
            // Any status other than IGNITE or PREHEATING leaves the state unchanged.
            if (status == GrillStatus.IGNITE || status == GrillStatus.PREHEATING) {
                Preferences preferences = Preferences.INSTANCE;
                ProTip proTip = viewModel.getProTip();
                // The check is given the tip's id and its cooldown in milliseconds, both read from
                // the tip the view model currently holds.
                if (preferences.canShowProTip(proTip.getId(), proTip.getCooldownMs())) {
                    Object expected;
                    DashboardUiState dashboardUiState;
                    // A compare-and-set loop re-reads the value and retries whenever another
                    // writer changed the flow between the read and the set, so that concurrent
                    // update is kept. Grill state, ui state, alert dialog, error dialog and
                    // shutdown flag are copied from the current value, and only the last flag
                    // becomes true.
                    do {
                        Object value;
                        expected = value = mutableStateFlow.getValue();
                        dashboardUiState = (DashboardUiState) value;
                    } while (!mutableStateFlow.compareAndSet(expected, dashboardUiState.copy(dashboardUiState.getGrillState(), dashboardUiState.getUiState(), dashboardUiState.getDialogState().copy(dashboardUiState.getDialogState().getAlertDialog(), dashboardUiState.getDialogState().getErrorDialog(), dashboardUiState.getDialogState().getShowShutdownDialog(), true))));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
