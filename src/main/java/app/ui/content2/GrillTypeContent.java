/*
 * Draws grill alert content in one of two ways, picked by the constructor. The six-argument
 * constructor sets variant 0, which emits a layout node and places SeasoningAlertCard and then
 * CleaningAlertCard in it; both cards get the same string, GrillType and onGuideClick. The
 * seven-argument constructor sets variant 1, which forwards its stored values to
 * ContentComposables.render. The fields wrapContent, seasonComposables and spec each hold a
 * different type per variant, and invoke casts them.
 */
package app.ui.content2;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.t_2;
import app.compose.lambda.ContentComposables;
import app.compose.lambda.ContentSpec;
import app.runtime2.Unit;
import com.landevo.app.network.foundation.model.GrillType;
import composable.ComposableFunction;
import functions.Function1;
import functions.Function2;
import layout.MeasurePolicy;
import node.ComposeDefaults;
import node.ComposeNodeFactory;
import node.ComposeNodeSetters;
import ui.Alignment2;
import ui.AlignmentKt;
import ui.Alignments;
import ui.ModifierCompanion;

public final class GrillTypeContent implements Function2 {
    public final int variant;
    public final boolean canClean;
    public final boolean dontFlipSteaks;
    public final Function1 onGuideClick;
    public final Object seasonComposables;
    /**
     * In variant 0, an extra Function1 given only to CleaningAlertCard; in variant 1, a
     * ContentSpec.
     */
    public final Object spec;
    public final Object wrapContent;

    public GrillTypeContent(String str, GrillType grillType, Function1 function1, boolean z, Function1 function12, boolean z2) {
        this.variant = 0;
        this.wrapContent = str;
        this.seasonComposables = grillType;
        this.onGuideClick = function1;
        this.dontFlipSteaks = z;
        this.spec = function12;
        this.canClean = z2;
    }

    public GrillTypeContent(boolean z, Function1 function1, Alignment2 alignment2, ComposableFunction composableFunction, boolean z2, ContentSpec contentSpec, int i) {
        this.variant = 1;
        this.dontFlipSteaks = z;
        this.onGuideClick = function1;
        this.wrapContent = alignment2;
        this.seasonComposables = composableFunction;
        this.canClean = z2;
        this.spec = contentSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                int iIntValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                // The composer's S receives bit 0 of the incoming flags and whether bits 0 and 1
                // differ from 2; flags 2 give 0 and false, and flags 3 give 1 and true.
                if (composerImpl.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    float f = 0;
                    Alignment2 alignment2F = b_2.F(modifierCompanion, f, 24, f, f, 13);
                    MeasurePolicy measurePolicyD = n_2.d(Alignments.topStart, false);
                    // The composer's T field is hashed here and stored later through setKeyHash.
                    int hashCode = Long.hashCode(composerImpl.T);
                    j0_2 localMap = composerImpl.l();
                    Alignment2 alignment2C = AlignmentKt.materialize(composerImpl, alignment2F);
                    ComposeDefaults.COMPANION.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.nodeFactory;
                    // From f0 to the p(true) after the cards the calls run in a fixed order: k
                    // with the node factory when the composer's S flag is set, otherwise p0, then
                    // the setters for measure policy, locals, key hash, attach hook and modifier.
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, measurePolicyD, ComposeNodeSetters.setMeasurePolicy);
                    t_2.I(composerImpl, localMap, ComposeNodeSetters.setLocals);
                    t_2.w(composerImpl, hashCode, ComposeNodeSetters.setKeyHash);
                    t_2.E(composerImpl, ComposeNodeSetters.onAttach);
                    t_2.I(composerImpl, alignment2C, ComposeNodeSetters.setModifier);
                    boolean z = this.dontFlipSteaks;
                    String str = (String) this.wrapContent;
                    GrillType grillType = (GrillType) this.seasonComposables;
                    Function1 function1 = this.onGuideClick;
                    // Both cards receive 0 as their flags mask, so none of this lambda's incoming
                    // flags reach them.
                    GrillDashboardScreensKt.SeasoningAlertCard(str, grillType, (kotlin.jvm.functions.Function1) function1, z, composerImpl, 0);
                    // spec, cast to a Function1, is this card's own callback; onGuideClick is
                    // shared with the seasoning card, and canClean goes only to this card.
                    GrillDashboardScreensKt.CleaningAlertCard(str, grillType, (kotlin.jvm.functions.Function1) this.spec, (kotlin.jvm.functions.Function1) function1, this.canClean, composerImpl, 0);
                    composerImpl.p(true);
                } else {
                    // Taken when S returns false: V is called and no node or card is emitted.
                    composerImpl.V();
                }
                return Unit.UNIT;
            default:
                ((Integer) obj2).getClass();
                // A fixed 3457 goes through t_2.L rather than any stored mask.
                int iL = t_2.L(3457);
                boolean z2 = this.canClean;
                ContentSpec contentSpec = (ContentSpec) this.spec;
                ContentComposables.render(this.dontFlipSteaks, this.onGuideClick, (Alignment2) this.wrapContent, (ComposableFunction) this.seasonComposables, z2, contentSpec, (Composer) obj, iL);
                return Unit.UNIT;
        }
    }
}
