/*
 * Launches a pending IntentSender, read from a shared state holder, through an activity-result
 * launcher, then clears the view model's intent-sender flow so the same request is not launched
 * again on the next run. create rebinds the three captured references to a new continuation,
 * invoke builds that copy and runs its body at once, and invokeSuspend does the work without
 * suspending.
 */
package app.bluetooth;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.Z;

import app.grill.pairing.PairingViewModel;

import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityResultEffect extends nd.i implements wd.e_2 {
    public final Z intentSenderState;
    public final ActivityResultLauncher activityLauncher;
    public final PairingViewModel grillController;

    public ActivityResultEffect(Z state, ActivityResultLauncher launcher, PairingViewModel pairingViewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.intentSenderState = state;
        this.activityLauncher = launcher;
        this.grillController = pairingViewModel;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        PairingViewModel pairingViewModel = this.grillController;
        return new ActivityResultEffect(this.intentSenderState, this.activityLauncher, pairingViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ActivityResultEffect activityResultEffect = (ActivityResultEffect) create((CoroutineScope) value, (ld.c_2) completion);
        Unit unit = Unit.INSTANCE;
        activityResultEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(ob);
        // A null value means no request is pending, and the run then does nothing.
        IntentSender intentSender = (IntentSender) this.intentSenderState.getValue();
        if (intentSender != null) {
            // The request carries no fill-in intent and a flags mask and flags value of 0.
            this.activityLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
            this.grillController.getIntentSenderStateFlow().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
