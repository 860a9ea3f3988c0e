/*
 * Replays a composable that takes a flag and an action: variant 0 calls
 * GrillDashboardScreensKt.ShortcutTile, variant 1 calls GrillComposablesKt.SeeAllProbesButton, and
 * any other value calls PairingScreensKt.confirmDialog.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import functions.Action;
import functions.Function2;
import pairing.PairingScreensKt;

public final class SwitchableComposable implements Function2 {
    public final int variant;
    public final boolean isEnabled;
    public final Action onSeeAllClicked;
    public final int changed;

    /**
     * Of the two ints, the changed mask comes before the variant, so swapping them selects a
     * different composable.
     */
    public SwitchableComposable(boolean z, Action action, int i, int i2) {
        this.variant = i2;
        this.isEnabled = z;
        this.onSeeAllClicked = action;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Every branch forces bit 1 into the stored mask before t_2.L, so 0 becomes 1.
                int iL = t_2.L(this.changed | 1);
                GrillDashboardScreensKt.ShortcutTile(this.isEnabled, (kotlin.jvm.functions.Function0) this.onSeeAllClicked, composer, iL);
                return Unit.UNIT;
            case 1:
                int iL2 = t_2.L(this.changed | 1);
                GrillComposablesKt.SeeAllProbesButton(this.isEnabled, (kotlin.jvm.functions.Function0) this.onSeeAllClicked, composer, iL2);
                return Unit.UNIT;
            default:
                int iL3 = t_2.L(this.changed | 1);
                PairingScreensKt.confirmDialog(this.isEnabled, (kotlin.jvm.functions.Function0) this.onSeeAllClicked, composer, iL3);
                return Unit.UNIT;
        }
    }
}
