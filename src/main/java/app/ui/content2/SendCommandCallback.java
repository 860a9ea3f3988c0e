package app.ui.content2;

import app.dashboard.DialogCallback;
import app.grill.cache.Grill;
import app.network.foundation.FoundationApi;

import com.landevo.app.network.foundation.model.SendCommandRequest;

/**
 * Sends a Make Now command to a grill. Kind 0 sends "33,3" and clears the Make Now
 * state on success; other kinds send "31,4" and mark the Make Now cook as active.
 */
public final class SendCommandCallback implements wd.a_2 {
    public final int kind;
    public final Grill device;
    public final MakeNowViewModel viewModel;

    public SendCommandCallback(Grill device, MakeNowViewModel viewModel, int kind) {
        this.kind = kind;
        this.device = device;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        app.runtime2.A_2 unit = app.runtime2.A_2.a;
        MakeNowViewModel viewModel = this.viewModel;
        // The grill is fixed at construction, so the command targets that grill even if the main
        // grill has changed since.
        Grill device = this.device;
        int k = this.kind;

        switch (k) {
            case 0: {
                String userAgent = FoundationApi.INSTANCE.getUserAgent();
                String uuid = device.getThing().getUuid();
                // On success, MakeNowCallback kind 2 runs clearMakeNowState; DialogCallback(11)
                // handles the error path.
                FoundationApi.INSTANCE.sendCommand(uuid, new SendCommandRequest("33,3"), (kotlin.jvm.functions.Function0) new MakeNowCallback(viewModel, 2), (kotlin.jvm.functions.Function1) new DialogCallback(11));
                return unit;
            }

            default: {
                String userAgent = FoundationApi.INSTANCE.getUserAgent();
                String uuid = device.getThing().getUuid();
                // On success, MakeNowCallback kind 1 marks makeNowActive true; DialogCallback(8)
                // handles the error path.
                FoundationApi.INSTANCE.sendCommand(uuid, new SendCommandRequest("31,4"), (kotlin.jvm.functions.Function0) new MakeNowCallback(viewModel, 1), (kotlin.jvm.functions.Function1) new DialogCallback(8));
                return unit;
            }
        }
    }
}
