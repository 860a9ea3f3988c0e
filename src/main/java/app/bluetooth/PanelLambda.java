/*
 * A composable content wrapper that forwards four callbacks, the grillState value and the pairing
 * view model to one of three pairing screens selected by kind. Kind 0 shows
 * BluetoothRequiredScreen, 1 shows PermissionsFlowScreen, and any other value shows
 * WifiSelectionIntroScreen, which takes an extra trailing 0. The first invoke argument is handed
 * to the screen, and the second is cast to Integer without its value being used.
 */
package app.bluetooth;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.grill.pairing.PairingViewModel;
import app.pairing4.PairingScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    /**
     * kind is fixed at construction, so one instance always renders the same screen.
     */
    public final int kind;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final t0.r_2 grillState;
    public final PairingViewModel commandSender;

    public PanelLambda(Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, t0.r_2 modifierCompanion, PairingViewModel pairingViewModel, int i, int kind) {
        this.kind = kind;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.grillState = modifierCompanion;
        this.commandSender = pairingViewModel;
    }

    @Override
    public final Object invoke(Object ob, Object transform) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.m_2 composer = (m_2) ob;
                ((Integer) transform).getClass();
                int flags = t_2.L(1);
                t0.r_2 modifierCompanion = this.grillState;
                PairingViewModel pairingViewModel = this.commandSender;
                // Callback order matches constructor order, so the screen's first action is
                // onFirstAction, its second is onSecondAction, and so on.
                PairingScreens.BluetoothRequiredScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, modifierCompanion, pairingViewModel, composer, flags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.m_2 composer2 = (m_2) ob;
                ((Integer) transform).getClass();
                int flags2 = t_2.L(1);
                t0.r_2 modifierCompanion2 = this.grillState;
                PairingViewModel pairingViewModel2 = this.commandSender;
                // This uses the same four callbacks and view model as kind 0, so the two screens
                // share actions when built from equal arguments.
                PairingScreens.PermissionsFlowScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, modifierCompanion2, pairingViewModel2, composer2, flags2);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.m_2 composer3 = (m_2) ob;
                ((Integer) transform).getClass();
                int flags3 = t_2.L(1);
                t0.r_2 modifierCompanion3 = this.grillState;
                PairingViewModel pairingViewModel3 = this.commandSender;
                // Unlike the other two branches, this screen comes from PairingScreensKt and takes
                // a trailing 0 after the flags.
                PairingScreensKt.WifiSelectionIntroScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, modifierCompanion3, pairingViewModel3, composer3, flags3, 0);
                return Unit.INSTANCE;
        }
    }
}
