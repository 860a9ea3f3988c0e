/*
 * Action with three behaviours picked by kind. Kind 0 calls a two-argument callback with the
 * stored int and the current String in a MutableState. Kind 1 first runs a held ActionHolder's
 * action and then sets the dashboard timer. With zero seconds it only shows a timer-done bottom
 * sheet; otherwise it writes the timer into the DashboardViewModel's state flow and sends a timer
 * command for that grill through FoundationApi. Any other kind takes the option at the stored
 * index in a list and passes its controller type to a callback.
 */
package app.recipe.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.R;
import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.GrillState;
import com.landevo.app.network.foundation.model.SendCommandRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import app.dispatch.HashAndStringHelper;
import Fe.Logger2;
import app.network.foundation.FoundationApi;
import dialogs.ActionHolder;
import S5.CommandCallback;
import app.dashboard.DashboardViewModel;
import app.dashboard.DialogCallback;
import app.runtime2.Unit;
import app.grill.cache.Grill;
import app.ui.controller.ControllerOption;
import app.dialog.BottomSheetDialog;
import wd.Action;
import wd.Function1;
import wd.Function2;
import com.landevo.app.grill.pairing.model.ControllerType;

// Kind 2 (OkHttp's HTTP/2 connection internals, R8-merged here) is left out: nothing constructs it and the served
// OkHttp runs its own code.
public final class TimerAction implements Action {
    public final int kind;
    public final int seconds;
    public final Object source;
    public final Object target;

    /**
     * Here the int comes second and the source object third. The other constructor swaps them, but
     * both fill the same fields.
     */
    public TimerAction(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.seconds = i;
        this.source = obj2;
    }

    public TimerAction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.source = obj2;
        this.seconds = i;
    }

    @Override // wd.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        int i = this.seconds;
        Object obj2 = this.source;
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) obj;
                int intValue = i;
                String str = (String) ((MutableState) obj2).getValue();
                function2.invoke(Integer.valueOf(intValue), str);
                return unit;
            case 1:
                ((ActionHolder) obj).action.invoke();
                long timerSeconds = i;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) obj2;
                // This throws NullPointerException at once when the view model is null, before
                // anything is logged.
                dashboardViewModel.getClass();
                Logger2 logger = Timber.a;
                logger.a("Setting timer to " + timerSeconds + " seconds");
                // Zero seconds sends no command and leaves the state flow untouched. The dialog
                // appears only if the application has a current activity; otherwise nothing more
                // happens.
                if (timerSeconds == 0) {
                    GarrerixApplication application = GarrerixApplication.instance;
                    FragmentActivity fragmentActivity = application.getCurrentActivity();
                    if (fragmentActivity != null) {
                        String text = HashAndStringHelper.getString(R.string.timer_done, "getString(...)");
                        String secondaryText = HashAndStringHelper.getString(R.string.confirm_label, "getString(...)");
                        DialogCallback dialogCallback = new DialogCallback(0);
                        new BottomSheetDialog(null, text, null, secondaryText, dialogCallback, null, null, false, null, 32704)
                                .show(fragmentActivity.getSupportFragmentManager(), null);
                    }
                } else {
                    MutableStateFlow mutableStateFlow = dashboardViewModel.get_uiState();
                    // Retry until the timer value is applied atomically to the current state
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        DashboardUiState dashboardUiState = (DashboardUiState) value;
                        // If another writer changes the flow between the read and compareAndSet,
                        // the loop reads again and retries. Only the grill state is replaced (with
                        // the timer applied), and the UI and dialog parts are copied over
                        // unchanged.
                        if (mutableStateFlow.compareAndSet(value, dashboardUiState.copy(GrillState.withTimer(dashboardUiState.getGrillState(), timerSeconds), dashboardUiState.getUiState(), dashboardUiState.getDialogState()))) {
                            break;
                        }
                    }
                    // The grill is read from the flow after the update, so a write by another
                    // party since the loop ended would be the one used.
                    Grill grill = ((DashboardUiState) mutableStateFlow.getValue()).getGrillState().getGrill();
                    logger.a(HashAndStringHelper.concat("Sending timer command to grill: ", grill.getThing().getUuid()));
                    // The payload is "12," plus the seconds zero-padded to five digits. For
                    // example, 90 gives "12,00090", and 123456 gives "12,123456" because padding
                    // never truncates. Locale.US keeps the digits ASCII, and the int cast loses
                    // nothing since the value came from an int.
                    FoundationApi.sendCommand(grill.getThing().getUuid(), new SendCommandRequest(String.format(Locale.US, "12,%05d", Arrays.copyOf(new Object[]{Integer.valueOf((int) timerSeconds)}, 1))), new CommandCallback(timerSeconds, 10), (kotlin.jvm.functions.Function1) new DialogCallback(1));
                }
                return unit;
            default:
                // The stored int must be a valid index into the list, or get throws
                // IndexOutOfBoundsException before the callback runs.
                ControllerType controllerType = ((ControllerOption) ((List) obj2).get(i)).a;
                ((Function1) obj).invoke(controllerType);
                return unit;
        }
    }
}
