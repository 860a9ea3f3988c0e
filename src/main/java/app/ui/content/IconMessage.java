/*
 * Draws a horizontal layout node holding an optional search icon followed by a message. invoke
 * first tests the low bits of its int argument, and when the test passes it sets up the node with
 * its measure policy, locals, hash and modifier. It then draws the icon only when showIcon is
 * true, and afterwards the message in the H5 style. The same flag also picks the message's extra
 * modifier: paddingStart beside the icon, paddingTop without it.
 */
package app.ui.content;

import app.markdown.AppColors;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import com.landevo.app.R;
import functions.Function1;
import functions.Function2;

import graphics.TintFilter;

import modifiers.ConditionalModifiers;

import node.NodeFactory;
import node.UiNodeSetters;

import painters.PainterResources;

import painting.Painter;

import res.ResourceComposables;

import semantics.SemanticsModifiers;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;

public final class IconMessage implements Function2 {
    /**
     * Decides both whether the icon is drawn and which of the two conditional modifiers the
     * message gets.
     */
    public final boolean showIcon;
    public final String message;

    public IconMessage(boolean z, String str) {
        this.showIcon = z;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Number) obj2).intValue();
        // False only when (intValue & 3) equals 2. For example, 6 gives false and 7 gives true.
        boolean shouldRun = (intValue & 3) != 2;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.S(intValue & 1, shouldRun)) {
            androidx.compose.foundation.layout.d_2 arrangement = h_2.e;
            VerticalAlignment verticalAlignment = Alignments.rowAlignment;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The measure policy is built from the arrangement h_2.e and Alignments.rowAlignment,
            // then set on the node before any child is drawn.
            x0_2 measurePolicy = w0_2.a(arrangement, verticalAlignment, composerImpl, 54);
            // The composer's long field T is reduced to an int hash, which is written to the node
            // through SET_HASH.
            int hashCode = Long.hashCode(composerImpl.T);
            j0_2 locals = composerImpl.l();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
            t_2.I(composerImpl, locals, UiNodeSetters.SET_LOCALS);
            t_2.w(composerImpl, hashCode, UiNodeSetters.SET_HASH);
            t_2.E(composerImpl, UiNodeSetters.UPDATE);
            t_2.I(composerImpl, materialized, UiNodeSetters.SET_MODIFIER);
            boolean showIcon = this.showIcon;
            if (showIcon) {
                // Each branch passes its own int constant to b0, and both branches are followed by
                // the same composerImpl.p(false), so that call stays paired whichever branch runs.
                composerImpl.b0(-1377278835);
                Painter painter = PainterResources.painter(R.drawable.ic_search, composerImpl, 0);
                String description = ResourceComposables.string(R.string.search_hint, composerImpl);
                long tint = AppColors.ICON_TINT;
                TintFilter filter = new TintFilter(tint, 5);
                // The value 20 is used twice: as the first float of b_2.F, with the other three at
                // 0, and as the argument of B0_2.k.
                float f = 20;
                Modifier iconModifier = B0_2.k(b_2.F(modifier, f, 0.0F, 0.0F, 0.0F, 14), f);
                // P() is compared against androidx.compose.runtime.l.a. Only on a match is
                // SemanticsResetFunction.instance stored through m0; otherwise the object P()
                // returned becomes the semantics block.
                Object semanticsBlock = composerImpl.P();
                if (semanticsBlock == androidx.compose.runtime.l.a) {
                    semanticsBlock = SemanticsResetFunction.instance;
                    composerImpl.m0(semanticsBlock);
                }
                // The icon gets its description from R.string.search_hint and the TintFilter built
                // from AppColors.ICON_TINT with mode 5.
                y_2.c(painter, description, SemanticsModifiers.semantics(iconModifier, false, (Function1) semanticsBlock), Alignments.imageAlignment, null, 0.0F, filter,
                        composerImpl, 3080, 48);
            } else {
                composerImpl.b0(-1380734963);
            }
            composerImpl.p(false);
            AppTextStyle style = AppTextStyle.H5;
            // The inner applyIf receives showIcon with paddingStart, and the outer receives
            // !showIcon with paddingTop. Because the two conditions are complementary, each call
            // uses exactly one of the two.
            Modifier textModifier = ConditionalModifiers.applyIf(ConditionalModifiers.applyIf(b_2.D(modifier, 0.0F, 16, 1), showIcon, ConditionalPaddingModifier.paddingStart, composerImpl, 6),
                    !showIcon, ConditionalPaddingModifier.paddingTop, composerImpl, 0);
            TypographyStyles.textByType(this.message, textModifier, 0L, 0, style, 0, false, false, composerImpl, 24576, 236);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.UNIT;
    }
}
