/*
 * Runs a clean-grill alert action for one switch. Variant 0, and any variant other than 1, snoozes
 * the alert under switchType in Preferences and hands onResult a ToastMessage built from grillId
 * and grillName. Variant 1 sends a command through FoundationApi and passes a variant-2 copy of
 * itself as the Function0 callback, so the snooze and toast are left to FoundationApi invoking it.
 */
package app.ui.content2;

import app.dashboard.DialogCallback;
import app.network.foundation.FoundationApi;
import app.pairing2.ToastMessage;
import app.runtime2.Unit;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.util.Preferences;
import functions.Action;
import functions.Function1;

public final class CleanGrillAlertAction implements Action {
    public final int variant;
    /**
     * Serves both as the Preferences key for the snooze and as the target of sendCommand.
     */
    public final String switchType;
    public final Function1 onResult;
    public final String grillId;
    public final String grillName;

    public CleanGrillAlertAction(String str, Function1 function1, String str2, String str3, int i) {
        this.variant = i;
        this.switchType = str;
        this.onResult = function1;
        this.grillId = str2;
        this.grillName = str3;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onResult;
        String str = this.grillId;
        String str2 = this.grillName;
        String str3 = this.switchType;
        Unit unit = Unit.UNIT;
        switch (this.variant) {
            case 0:
                Preferences.INSTANCE.snoozeCleanGrillAlert(str3);
                function1.invoke(new ToastMessage(str, str2));
                break;
            case 1:
                String userAgent = FoundationApi.INSTANCE.getUserAgent();
                // The copy carries the same switchType, onResult, grillId and grillName, so its
                // snooze and toast match this action; DialogCallback(7) goes in as the Function1
                // callback.
                FoundationApi.INSTANCE.sendCommand(str3, new SendCommandRequest("57"), (kotlin.jvm.functions.Function0) new CleanGrillAlertAction(str3, function1, str, str2, 2), (kotlin.jvm.functions.Function1) new DialogCallback(7));
                break;
            default:
                Preferences.INSTANCE.snoozeCleanGrillAlert(str3);
                function1.invoke(new ToastMessage(str, str2));
                break;
        }
        return unit;
    }
}
