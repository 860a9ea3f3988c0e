/*
 * Zero-argument handlers for dashboard view model actions, with $id choosing the action. Id 0
 * hides the UI with LIST as the entry source, 1 clears the alert and error dialogs, 2 dismisses
 * the dialog, 3 turns the pro tip off, and any other id reports a shutdown timeout. Cases 1 and 3
 * edit get_uiState with a compare-and-set retry, so a concurrent update is not lost.
 */
package app.dashboard;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.DialogState;

import app.runtime2.A_2;

import timber.log.Timber;

import wd.a_2;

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
                this.receiver.setUiVisibility(Boolean.FALSE, dashboard.EntrySource.LIST);
                return A_2.a;
            case 1:
                MutableStateFlow stateFlow = this.receiver.get_uiState();
                // The first two dialog fields, alert and error, become null, while the shutdown
                // and pro-tip flags are copied as they are.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ((DashboardUiState) value).copy(((DashboardUiState) value).getGrillState(), ((DashboardUiState) value).getUiState(), ((DashboardUiState) value).getDialogState().copy(null, null, ((DashboardUiState) value).getDialogState().getShowShutdownDialog(), ((DashboardUiState) value).getDialogState().getShowProTip()))));
                return A_2.a;
            case 2:
                this.receiver.dismissDialog();
                return A_2.a;
            case 3:
                MutableStateFlow stateFlow2 = this.receiver.get_uiState();
                // Only showProTip changes, to false, and the loop retries if another writer
                // changed the state between the read and the set.
                do {
                    value = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value, ((DashboardUiState) value).copy(((DashboardUiState) value).getGrillState(), ((DashboardUiState) value).getUiState(), ((DashboardUiState) value).getDialogState().copy(((DashboardUiState) value).getDialogState().getAlertDialog(), ((DashboardUiState) value).getDialogState().getErrorDialog(), ((DashboardUiState) value).getDialogState().getShowShutdownDialog(), false))));
                return A_2.a;
            default:
                DashboardViewModel dashboardViewModel = this.receiver;
                dashboardViewModel.getClass();
                // This branch logs the timeout and then shows an alert dialog; nothing in this
                // class measures the time itself.
                Timber.a.j("Shutdown timeout - grill did not respond within 10 seconds");
                dashboardViewModel.showAlertDialog();
                return A_2.a;
        }
    }
}
