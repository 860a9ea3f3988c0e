package app.dashboard;

import Kd.g0_2;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.DialogState;

import app.runtime2.A_2;

import timber.log.Timber;

import wd.a_2;

/**
 * $id selects the action. 0 sets visibility to false, 1 and 3 rewrite the dialog state, and 2
 * dismisses the dialog. Any other value handles the shutdown timeout.
 */
public final class DashboardCallback implements a_2 {

    public final int $id;
    public final DashboardViewModel receiver;

    public DashboardCallback(DashboardViewModel dashboardViewModel, int id) {
        this.$id = id;
        this.receiver = dashboardViewModel;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.$id) {
            case 0:
                DashboardViewModel.setUiVisibility$default(this.receiver, Boolean.FALSE, null, 14);
                return A_2.a;
            case 1:
                g0_2 stateFlow = this.receiver.uiState;
                // The state is re-read and rebuilt until k returns true for the value read in that
                // same pass.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.k(value, DashboardUiState.copy$default((DashboardUiState) value, null, null, DialogState.copy$default(((DashboardUiState) value).dialogState, null, null, false, false, 12), 3)));
                return A_2.a;
            case 2:
                this.receiver.dismissDialog();
                return A_2.a;
            case 3:
                g0_2 stateFlow2 = this.receiver.uiState;
                do {
                    value = stateFlow2.getValue();
                } while (!stateFlow2.k(value, DashboardUiState.copy$default((DashboardUiState) value, null, null, DialogState.copy$default(((DashboardUiState) value).dialogState, null, null, false, false, 7), 3)));
                return A_2.a;
            default:
                DashboardViewModel dashboardViewModel = this.receiver;
                // getClass() only forces a NullPointerException on a null receiver, before
                // anything is logged.
                dashboardViewModel.getClass();
                Timber.a.j("Shutdown timeout - grill did not respond within 10 seconds");
                // This is a static call, so it does not use this receiver.
                DashboardViewModel.showAlertDialog();
                return A_2.a;
        }
    }
}
