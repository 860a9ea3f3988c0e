package app.bluetooth;

import app.grill.pairing.PairingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Marks pairing as done on the given view model. It never suspends, so invoke completes the work
 * before it returns.
 */
public final class DisconnectEffect extends SuspendLambda implements Function2 {
    public final PairingViewModel grillController;

    public DisconnectEffect(PairingViewModel pairingViewModel, Continuation continuation) {
        super(2, continuation);
        this.grillController = pairingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PairingViewModel pairingViewModel = this.grillController;
        // Each create call builds a fresh instance bound to its own continuation.
        return new DisconnectEffect(pairingViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DisconnectEffect disconnectEffect = (DisconnectEffect) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        disconnectEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(ob);
        this.grillController.setPairingDone();
        return Unit.INSTANCE;
    }
}
