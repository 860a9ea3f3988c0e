/*
 * A composable content wrapper that forwards six callbacks, the grillState value and the pairing
 * view model to one of two pairing-flow screens picked by kind. Kind 0 calls GrillPairingFlow, and
 * any other value calls PairingFlowScreen with an extra trailing 0. The first invoke argument is
 * cast and handed to the screen. The second is cast to Integer, and its value is not otherwise
 * used.
 */
package app.bluetooth;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.grill.pairing.PairingViewModel;
import app.pairing4.PairingScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {

    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function0 onFifthAction;
    public final t0.r_2 grillState;
    public final PairingViewModel commandSender;
    public final Function0 onSixthAction;
    public final int kind;

    public DialogLambda(Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function0 onFifthAction, Function0 onSixthAction, t0.r_2 modifierCompanion, PairingViewModel pairingViewModel, int i, int kind) {
        this.kind = kind;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.grillState = modifierCompanion;
        this.commandSender = pairingViewModel;
    }

    @Override
    public final Object invoke(Object ob, Object transform) {
        // Only 0 is matched explicitly, so every other kind, negatives included, takes the
        // PairingFlowScreen branch.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.m_2 composer = (m_2) ob;
                ((Integer) transform).getClass();
                int flags = t_2.L(1);
                t0.r_2 modifierCompanion = this.grillState;
                PairingViewModel pairingViewModel = this.commandSender;
                // Callbacks are passed in constructor order, so swapping constructor arguments
                // swaps the screen's actions.
                PairingScreens.GrillPairingFlow(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, this.onSixthAction, modifierCompanion, pairingViewModel, composer, flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.m_2 composer2 = (m_2) ob;
                ((Integer) transform).getClass();
                int flags2 = t_2.L(1);
                t0.r_2 modifierCompanion2 = this.grillState;
                PairingViewModel pairingViewModel2 = this.commandSender;
                // The arguments are the same as in the kind 0 branch, plus a trailing 0 that
                // GrillPairingFlow does not take.
                PairingScreensKt.PairingFlowScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, this.onSixthAction, modifierCompanion2, pairingViewModel2, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
