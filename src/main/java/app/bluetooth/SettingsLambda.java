/*
 * A composable content wrapper that passes five callbacks, the grillState value and the pairing
 * view model to PermissionRequestScreen when kind is 0. For any other kind it calls the QR scan
 * screen from app.pairing3, which also receives a trailing 0. The second invoke argument must be
 * an Integer, since it is cast, but only the first is handed to the screen.
 */
package app.bluetooth;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.grill.pairing.PairingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final t0.r_2 grillState;
    public final PairingViewModel commandSender;
    public final Function0 onFifthAction;
    public final int kind;

    public SettingsLambda(Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function0 onFifthAction, t0.r_2 modifierCompanion, PairingViewModel pairingViewModel, int i, int kind) {
        this.kind = kind;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.grillState = modifierCompanion;
        this.commandSender = pairingViewModel;
    }

    @Override
    public final Object invoke(Object ob, Object transform) {
        // Only 0 is matched explicitly, so every other kind, negatives included, falls to the QR
        // scan branch.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.m_2 composer = (m_2) ob;
                ((Integer) transform).getClass();
                int flags = t_2.L(1);
                t0.r_2 modifierCompanion = this.grillState;
                PairingViewModel pairingViewModel = this.commandSender;
                // The five callbacks go over in constructor order, so reordering constructor
                // arguments reorders the screen's actions.
                PairingScreens.PermissionRequestScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, modifierCompanion, pairingViewModel, composer, flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.m_2 composer2 = (m_2) ob;
                ((Integer) transform).getClass();
                int flags2 = t_2.L(1);
                t0.r_2 modifierCompanion2 = this.grillState;
                PairingViewModel pairingViewModel2 = this.commandSender;
                // The trailing 0 is the only argument that differs from the kind 0 call.
                app.pairing3.PairingScreensKt.QrScanScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, modifierCompanion2, pairingViewModel2, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
