/*
 * Action that writes two MutableStates according to a kind fixed at construction. Kinds 0 and 4
 * set isScanning to FALSE and networks to null. Kinds 1 and 3 set FALSE and TRUE, and kind 2 sets
 * TRUE and FALSE. Any other kind logs, builds a list with PairingScreensKt.buildNetworkItems from
 * the current isScanning value, logs its size and stores that list in networks. Readers of
 * networks must therefore handle null, a Boolean or a List.
 */
package app.recipe.ui;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import timber.log.Timber;

import Fe.Logger2;
import app.runtime2.Unit;
import app.pairing4.PairingScreensKt;
import wd.Action;

public final class WifiStateAction implements Action {
    public final int kind;
    public final MutableState isScanning;
    /**
     * Depending on the last kind run, this holds null, Boolean.TRUE, Boolean.FALSE or a List.
     */
    public final MutableState networks;

    public WifiStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.isScanning = mutableState;
        this.networks = mutableState2;
    }

    @Override // wd.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.isScanning;
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                this.networks.setValue(null);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.isScanning;
                Boolean bool2 = Boolean.FALSE;
                mutableState2.setValue(bool2);
                this.networks.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 is the only branch that sets isScanning to TRUE.
                this.isScanning.setValue(Boolean.TRUE);
                this.networks.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.isScanning;
                Boolean bool4 = Boolean.FALSE;
                mutableState4.setValue(bool4);
                this.networks.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState5 = this.isScanning;
                Boolean bool5 = Boolean.FALSE;
                mutableState5.setValue(bool5);
                this.networks.setValue(null);
                return Unit.INSTANCE;
            default:
                Logger2 logger = Timber.a;
                logger.g("WiFi scan complete, refreshing network list");
                // isScanning must hold a Boolean or null, or the cast throws ClassCastException.
                // An empty result still gets stored, and the log line then reads "Loaded 0
                // networks".
                java.util.List networkItems = PairingScreensKt.buildNetworkItems((Boolean) this.isScanning.getValue());
                logger.g("Loaded " + networkItems.size() + " networks from PairingSession");
                this.networks.setValue(networkItems);
                return Unit.INSTANCE;
        }
    }
}
