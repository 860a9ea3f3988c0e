/*
 * Updates the dashboard UI state when a bottom-sheet flag is toggled, with $id choosing the flag
 * that the Boolean argument replaces: 0 sets show-all-probes and any other value sets the pellet
 * view. Both branches run the holder's action, log, and then replace the view model's state flow
 * value with a copy in which only that one flag differs; grill state, dialog state, isShowing and
 * entry source carry over unchanged.
 */
package app.dashboard;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.UiVisibilityState;

import dialogs.ActionHolder;

import app.runtime2.A_2;

import timber.log.Timber;

import wd.c_2;

public final class BottomSheetToggle implements c_2 {

    public final int $id;
    public final ActionHolder $callback;
    public final DashboardViewModel $viewModel;

    public BottomSheetToggle(ActionHolder actionHolder, DashboardViewModel dashboardViewModel, int id) {
        this.$id = id;
        this.$callback = actionHolder;
        this.$viewModel = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // The argument must be a non-null Boolean, or the call fails at the cast or the
                // unboxing before the action runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The action runs once per call, ahead of any retries of the state update below.
                this.$callback.action.invoke();
                DashboardViewModel dashboardViewModel = this.$viewModel;
                dashboardViewModel.getClass();
                Timber.a.a("Toggle all probes bottom sheet");
                MutableStateFlow stateFlow = dashboardViewModel.get_uiState();
                Object value;
                // compareAndSet succeeds only if the flow still holds the value just read, so a
                // concurrent update makes the loop re-read and rebuild instead of being
                // overwritten. For example, true sets showAllProbes to true and keeps every other
                // field.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ((DashboardUiState) value).copy(((DashboardUiState) value).getGrillState(), ((DashboardUiState) value).getUiState().copy(((DashboardUiState) value).getUiState().isShowing(), booleanValue, ((DashboardUiState) value).getUiState().isShowingPelletView(), ((DashboardUiState) value).getUiState().getEntrySource()), ((DashboardUiState) value).getDialogState())));
                return A_2.a;
            default:
                // This uses the same pattern, but booleanValue2 goes into the third slot, the
                // pellet view flag, and showAllProbes is copied unchanged.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                this.$callback.action.invoke();
                DashboardViewModel dashboardViewModel2 = this.$viewModel;
                dashboardViewModel2.getClass();
                Timber.a.a("Toggle pellet bottom sheet");
                MutableStateFlow stateFlow2 = dashboardViewModel2.get_uiState();
                Object value2;
                do {
                    value2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value2, ((DashboardUiState) value2).copy(((DashboardUiState) value2).getGrillState(), ((DashboardUiState) value2).getUiState().copy(((DashboardUiState) value2).getUiState().isShowing(), ((DashboardUiState) value2).getUiState().getShowAllProbes(), booleanValue2, ((DashboardUiState) value2).getUiState().getEntrySource()), ((DashboardUiState) value2).getDialogState())));
                return A_2.a;
        }
    }
}
