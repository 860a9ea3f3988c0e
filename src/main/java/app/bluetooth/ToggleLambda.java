/*
 * A composable content wrapper that forwards three callbacks, the grillState value and two stored
 * int values to one of three Bluetooth-related screens chosen by kind. Kind 0 calls
 * ShowPermissionDialog, 1 calls ShowBluetoothAlert, and any other value calls BluetoothOffScreen.
 * Unlike the other wrappers, it carries no view model and passes stored ints instead of fixed
 * constants.
 */
package app.bluetooth;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final Function0 onFirstAction;
    public final t0.r_2 grillState;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    /**
     * widthFlag and heightFlag are set once in the constructor and shared by all three branches.
     */
    public final int widthFlag;
    public final int heightFlag;
    public final int kind;

    public ToggleLambda(Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, t0.r_2 modifierCompanion, int widthFlag, int heightFlag, int kind) {
        this.kind = kind;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.grillState = modifierCompanion;
        this.widthFlag = widthFlag;
        this.heightFlag = heightFlag;
    }

    @Override
    public final Object invoke(Object ob, Object transform) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) ob;
                ((Integer) transform).getClass();
                // Setting bit 0 makes the value given to t_2.L odd for any widthFlag: 4 becomes 5,
                // and 5 stays 5.
                int flags = t_2.L(widthFlag | 1);
                t0.r_2 modifierCompanion = this.grillState;
                // heightFlag reaches the screen unchanged, while widthFlag always has bit 0 set as
                // above.
                int heightFlag = this.heightFlag;
                PairingScreens.ShowPermissionDialog(this.onFirstAction, this.onSecondAction, this.onThirdAction, modifierCompanion, composer, flags, heightFlag);
                return Unit.INSTANCE;
            case 1:
                m_2 composer2 = (m_2) ob;
                ((Integer) transform).getClass();
                int flags2 = t_2.L(widthFlag | 1);
                t0.r_2 modifierCompanion2 = this.grillState;
                int heightFlag2 = this.heightFlag;
                PairingScreens.ShowBluetoothAlert(this.onFirstAction, this.onSecondAction, this.onThirdAction, modifierCompanion2, composer2, flags2, heightFlag2);
                return Unit.INSTANCE;
            default:
                m_2 composer3 = (m_2) ob;
                ((Integer) transform).getClass();
                int flags3 = t_2.L(widthFlag | 1);
                t0.r_2 modifierCompanion3 = this.grillState;
                int heightFlag3 = this.heightFlag;
                PairingScreens.BluetoothOffScreen(this.onFirstAction, this.onSecondAction, this.onThirdAction, modifierCompanion3, composer3, flags3, heightFlag3);
                return Unit.INSTANCE;
        }
    }
}
