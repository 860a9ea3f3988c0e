/*
 * Replays one composable call with stored arguments when handed a Composer: variant 0 passes the
 * flag and contentSpec, cast to a composable, to GrillComposablesKt.InfoCard, and every other
 * variant passes the flag and contentSpec, cast to a PairingViewModel, to
 * PairingCommonKt.showToggle.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.grill.pairing.PairingViewModel;
import app.pairing.common.PairingCommonKt;
import app.runtime2.Unit;
import composable.ComposableFunction;
import functions.Function2;

// Variant 1 (a composable of Compose's own, merged by R8 into com.bumptech.glide.c_2.e) is taken out: nothing
// constructs this class with it, and the library runs its own code here.
public final class ArgComposable implements Function2 {
    public final int variant;
    public final boolean notificationsEnabled;
    /**
     * Its runtime type must match variant, because invoke casts it without a check and a mismatch
     * throws ClassCastException.
     */
    public final Object contentSpec;
    public final int changed;

    public ArgComposable(boolean z, Object obj, int i, int i2) {
        this.variant = i2;
        this.notificationsEnabled = z;
        this.contentSpec = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Bit 1 is forced into the stored mask before it goes through t_2.L, so a stored 6
                // is passed as 7; the default branch does the same.
                int iL = t_2.L(this.changed | 1);
                ComposableFunction composableFunction = (ComposableFunction) this.contentSpec;
                GrillComposablesKt.InfoCard(this.notificationsEnabled, (kotlin.jvm.functions.Function2) composableFunction, composer, iL);
                return Unit.UNIT;
            default:
                int iL3 = t_2.L(this.changed | 1);
                PairingViewModel pairingViewModel = (PairingViewModel) this.contentSpec;
                PairingCommonKt.showToggle(this.notificationsEnabled, pairingViewModel, composer, iL3);
                return Unit.UNIT;
        }
    }
}
