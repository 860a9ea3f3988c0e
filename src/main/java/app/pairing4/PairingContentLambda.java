/*
 * Two-argument composable callback that forwards its stored index, label and modifier to one of
 * two content functions, chosen by kind.
 */
package app.pairing4;

import app.runtime2.A_2;

import pairing.PairingScreensKt;

// Adapter wrapping pairing screen content with a modifier and label.
public final class PairingContentLambda implements wd.e_2 {
    public final int kind;
    public final int index;
    public final String label;
    public final t0.o_2 modifier;

    /**
     * The fourth argument is not stored, and kind is taken from the last argument.
     */
    public PairingContentLambda(int index, String label, t0.o_2 modifier, int unused, int kind) {
        this.kind = kind;
        this.index = index;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.m_2 m = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // kind 0 calls IconTextRow, and any other value calls instructionStep.
        switch (kind) {
            case 0:
                int changed = androidx.compose.runtime.t_2.L(1);
                String label = this.label;
                t0.o_2 modifier = this.modifier;
                PairingContentKt.IconTextRow(this.index, label, modifier, m, changed);
                return A_2.a;
            default:
                int changed2 = androidx.compose.runtime.t_2.L(1);
                String label2 = this.label;
                t0.o_2 modifier2 = this.modifier;
                PairingScreensKt.instructionStep(this.index, label2, modifier2, m, changed2);
                return A_2.a;
        }
    }
}
