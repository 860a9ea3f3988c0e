package app.bluetooth;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.Z;

import app.grill.pairing.PairingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the pending IntentSender held in the state, then clears the view model's error flow.
 * The body never suspends, so invoke finishes the work before returning.
 */
public final class ActivityResultEffect extends SuspendLambda implements Function2 {
    public final Z intentSenderState;
    public final e.l activityLauncher;
    public final PairingViewModel grillController;

    public ActivityResultEffect(Z state, e.l launcher, PairingViewModel pairingViewModel, Continuation continuation) {
        super(2, continuation);
        this.intentSenderState = state;
        this.activityLauncher = launcher;
        this.grillController = pairingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PairingViewModel pairingViewModel = this.grillController;
        return new ActivityResultEffect(this.intentSenderState, this.activityLauncher, pairingViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ActivityResultEffect activityResultEffect = (ActivityResultEffect) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        activityResultEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(ob);
        IntentSender intentSender = (IntentSender) this.intentSenderState.getValue();
        // With no IntentSender in the state, nothing is launched and the error flow keeps its
        // value.
        if (intentSender != null) {
            // The request carries no fill-in intent and a zero flag mask and flag values.
            this.activityLauncher.F(new IntentSenderRequest(intentSender, null, 0, 0));
            // Cleared only after the launch call returns, so a throw from launching leaves the
            // error in place.
            this.grillController.errorStateFlow.l(null);
        }
        return Unit.INSTANCE;
    }
}
