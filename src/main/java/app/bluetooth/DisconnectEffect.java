/*
 * A one-shot effect that marks pairing as done on the view model through setPairingDone, without
 * suspending. create copies the captured view model onto a new continuation, and invoke builds
 * that copy, runs its body immediately and returns Unit.
 */
package app.bluetooth;

import app.grill.pairing.PairingViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class DisconnectEffect extends nd.i implements wd.e_2 {
    public final PairingViewModel grillController;

    public DisconnectEffect(PairingViewModel pairingViewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.grillController = pairingViewModel;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        PairingViewModel pairingViewModel = this.grillController;
        return new DisconnectEffect(pairingViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DisconnectEffect disconnectEffect = (DisconnectEffect) create((CoroutineScope) value, (ld.c_2) completion);
        Unit unit = Unit.INSTANCE;
        disconnectEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(ob);
        // The body has no condition, so every run of this effect calls setPairingDone exactly
        // once.
        this.grillController.setPairingDone();
        return Unit.INSTANCE;
    }
}
