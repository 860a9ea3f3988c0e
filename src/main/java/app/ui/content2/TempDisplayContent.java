/*
 * Emits one layout node filled through B0_2.c, with the measure policy from u_2.a and
 * Alignments.centerVertically. It places in that node an element built by d0.t0_2.a from iconRes
 * and labelRes, then the valueRes string drawn by TypographyStyles.linkText. The highlighted flag
 * picks one color that both children use.
 */
package app.ui.content2;

import resources.AdapterUtils;
import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.t_2;
import app.markdown.AppColors;
import app.markdown.TypographyStyles;
import app.runtime2.Unit;
import functions.Function2;
import graphics.Color2;
import node.ComposeDefaults;
import node.ComposeNodeFactory;
import node.ComposeNodeSetters;
import ui.Alignment2;
import ui.AlignmentHorizontal;
import ui.AlignmentKt;
import ui.Alignments;
import ui.ModifierCompanion;

public final class TempDisplayContent implements Function2 {
    public final boolean highlighted;
    public final int iconRes;
    public final int labelRes;
    public final int valueRes;

    /**
     * Parameters arrive as icon, label, value and then the flag, which is not the field order.
     */
    public TempDisplayContent(int i, int i2, int i3, boolean z) {
        this.highlighted = z;
        this.iconRes = i;
        this.labelRes = i2;
        this.valueRes = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
        // The composer's S gets bit 0 of the incoming flags and whether bits 0 and 1 differ from
        // 2; when it returns false, V runs and nothing is emitted.
        if (composerImpl.S(iIntValue & 1, (iIntValue & 3) != 2)) {
            // The first child gets this color as is, and the text gets it at 0.6 alpha.
            long j = this.highlighted ? Color2.highlight : Color2.secondary;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            FillElement fillElement = B0_2.c;
            AlignmentHorizontal alignment = Alignments.centerVertically;
            v_2 rowMeasurePolicy = u_2.a(h_2.e, alignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            j0_2 localMap = composerImpl.l();
            Alignment2 alignmentC = AlignmentKt.materialize(composerImpl, fillElement);
            ComposeDefaults.COMPANION.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.nodeFactory;
            // The same fixed order as other emitted nodes: f0, then k with the factory when the
            // composer's S flag is set or p0 otherwise, then the setters for measure policy,
            // locals, key hash, attach hook and modifier, ending with the p(true) after both
            // children.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNodeFactory);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, rowMeasurePolicy, ComposeNodeSetters.setMeasurePolicy);
            t_2.I(composerImpl, localMap, ComposeNodeSetters.setLocals);
            t_2.w(composerImpl, hashCode, ComposeNodeSetters.setKeyHash);
            t_2.E(composerImpl, ComposeNodeSetters.onAttach);
            t_2.I(composerImpl, alignmentC, ComposeNodeSetters.setModifier);
            // labelRes is turned into a string with AdapterUtils.stringResource before it is
            // passed; iconRes goes through yd.a_2.J.
            d0.t0_2.a(yd.a_2.J(this.iconRes, composerImpl, 0), AdapterUtils.stringResource(this.labelRes, composerImpl), B0_2.f(B0_2.n(b_2.F(modifierCompanion, 0.0f, 0.0f, 0.0f, 8, 7), 34), 30), j, composerImpl, 392, 0);
            // Every space in the value string becomes a line break, so "Low smoke" is passed as
            // "Low\nsmoke".
            TypographyStyles.linkText(kotlin.text.StringsKt.replace(AdapterUtils.stringResource(this.valueRes, composerImpl), " ", "\n", false), null, Color2.withAlpha(0.6f, j), 3, false, 0, null, 2, composerImpl, 12582912, 114);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.UNIT;
    }
}
