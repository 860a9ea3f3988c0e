/*
 * Emits, when invoked with a composer, a row built on rowPolicy that holds a column (a heading
 * string resource, then an inner block with the captured label and a subheading string resource),
 * followed by a chain of four rounded bar boxes that all use the captured fraction, the last of
 * which holds the tag text. The selected flag picks bar colours: selectedColor at full strength
 * and then through withAlpha at 0.45F and 0.15F, or unselectedColor for all four. Every node comes
 * from the same repeated block of composer calls, and eight f0 calls are matched by eight p(true)
 * calls, so blocks must be added or removed as whole units.
 */
package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;

import app.markdown.AppColors;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;

import com.landevo.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.AdapterUtils;

public final class SummaryContent implements Function2 {
    /**
     * Drawn in the inner block between the two string resources with AppTextStyle.H4; no
     * formatting is applied here.
     */
    public final String label;
    /**
     * Passed as the second argument of y_2.g for all four bars, so every bar gets the same value
     * whether or not selected is set.
     */
    public final float fraction;
    /**
     * When true, the bars use selectedColor plain, then withAlpha 0.45F, 0.15F and 0.15F; when
     * false, all four use unselectedColor.
     */
    public final boolean selected;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * Applied through b_2.B to the three lower bars only; the top bar's modifier never receives
     * it.
     */
    public final float spacing;
    /**
     * Rendered with toString() in the last bar, so a null tag makes invoke throw
     * NullPointerException once that point is reached.
     */
    public final Object tag;

    /**
     * Only stores the references and values; the tag object is shared, so its toString() is read
     * at draw time, not here.
     */
    public SummaryContent(String label, float fraction, boolean selected, long selectedColor,
                          long unselectedColor, float spacing, Object tag) {
        this.label = label;
        this.fraction = fraction;
        this.selected = selected;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.spacing = spacing;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 c = (androidx.compose.runtime.m_2) composer;
        // Only the low two bits matter: flags 2 gives skipComposition false, while 0, 1 or 3 give
        // true; slot is bit 0, so 3 gives slot 1 and 2 gives slot 0.
        int flags = ((Integer) changedFlags).intValue();
        boolean skipComposition = (flags & 3) != 2;
        int slot = flags & 1;
        androidx.compose.runtime.r_2 composer2 = (androidx.compose.runtime.r_2) c;
        // Both derived values go to S; when it returns false nothing below runs and only V() is
        // called in the else branch.
        if (composer2.S(slot, skipComposition)) {
            // The plain modifier is the base for outer, the column modifier and the inner block's
            // modifier, whereas each bar starts from B0_2.c.
            uicore.ModifierCompanion modifier = uicore.ModifierCompanion.INSTANCE;
            uicore.Alignment2 outer = B0_2.d(modifier, 1.0F);
            androidx.compose.foundation.layout.d_2 spaceBetween = androidx.compose.foundation.layout.h_2.g;
            // spaceBetween feeds both this row policy and the first column policy with flag 6; the
            // inner block instead uses h_2.c with 0.
            androidx.compose.foundation.layout.x0_2 rowPolicy = androidx.compose.foundation.layout.w0_2.a(spaceBetween, uicore.Alignments.top, composer2, 6);
            // Long.hashCode folds the long as (int)(v ^ (v >>> 32)); for example T = 0x100000001
            // gives 1 ^ 1 = 0. T is read again before every node rather than cached, so each block
            // hashes the value current at that point.
            int compositeHash = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap = composer2.l();
            uicore.Alignment2 rowModifier = uicore.AlignmentKt.materialize(composer2, outer);
            uinode.ComposeDefaults.Companion.getClass();
            uinode.ComposeNodeFactory setter2 = uinode.ComposeNodeSetters.nodeFactory;
            // From here each node repeats one fixed order: f0, then k(setter2) when the S field is
            // true or p0 otherwise, then measure policy, composition local map, hash and modifier.
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, rowPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap, uinode.ComposeNodeSetters.setCompositionLocalMap);
            uinode.ComposeSetter setHash = uinode.ComposeNodeSetters.setCompositeKeyHash;
            Integer hashValue = Integer.valueOf(compositeHash);
            // Only this first block boxes the hash and calls t_2.w and t_2.E itself; every later
            // block hands the same setHash and setter to NodeUpdater.updateHash instead.
            androidx.compose.runtime.t_2.w(composer2, hashValue, setHash);
            uinode.ComposeNodeAction setter = uinode.ComposeNodeSetters.reuseCheck;
            androidx.compose.runtime.t_2.E(composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, rowModifier, uinode.ComposeNodeSetters.setModifier);
            // Built from the plain modifier rather than outer, with 95 as a float; the bar
            // container uses the same 95 through B0_2.k.
            uicore.Alignment2 columnModifier = B0_2.f(modifier,
                    (float) 95);
            uicore.AlignmentHorizontal alignStart = uicore.Alignments.start;
            androidx.compose.foundation.layout.v_2 colPolicy = androidx.compose.foundation.layout.u_2.a(
                    spaceBetween, alignStart, composer2, 6);
            int compositeHash2 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap2 = composer2.l();
            uicore.Alignment2 colModifier = uicore.AlignmentKt.materialize(composer2, columnModifier);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, colPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap2, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash2, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, colModifier, uinode.ComposeNodeSetters.setModifier);
            // Resolved through the composer on every run; the heading then uses AppTextStyle.H5
            // with the values 24576 and 234, the same pair the label call below uses.
            String labelText = AdapterUtils.stringResource(
                    R.string.summary_heading, composer2);
            TypographyStyles.headingText(
                    labelText,
                    null,
                    AppColors.onSurface,
                    0,
                    AppTextStyle.H5,
                    0,
                    false,
                    false,
                    composer2,
                    24576,
                    234
            );
            // This inner block gets no sizing of its own: materialize below receives the plain
            // modifier.
            androidx.compose.foundation.layout.v_2 innerColPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    alignStart,
                    composer2,
                    0
            );
            int compositeHash3 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap3 = composer2.l();
            uicore.Alignment2 innerColModifier = uicore.AlignmentKt.materialize(composer2, modifier);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, innerColPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap3, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash3, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, innerColModifier, uinode.ComposeNodeSetters.setModifier);
            // Same arguments as the heading call except AppTextStyle.H4 and the captured label as
            // text.
            TypographyStyles.headingText(
                    this.label,
                    null,
                    AppColors.onSurface,
                    0,
                    AppTextStyle.H4,
                    0,
                    false,
                    false,
                    composer2,
                    24576,
                    234
            );
            String perWeekText = AdapterUtils.stringResource(
                    R.string.summary_subheading, composer2);
            // plainText receives 0L in the third position, where both heading calls pass
            // AppColors.onSurface, and 0 and 254 as its final values.
            TypographyStyles.plainText(
                    perWeekText,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    0,
                    composer2,
                    0,
                    254
            );
            // Two of the eight p(true) calls sit here, after the subheading and before the bar
            // container block; the other six come at the end.
            composer2.p(true);
            composer2.p(true);
            // Uses B0_2.k where the column used B0_2.f, with the same 95.
            uicore.Alignment2 barContainerModifier = B0_2.k(modifier,
                    (float) 95);
            // alignTop is shared by the container, top bar, spacer row and middle bar policies;
            // only the last bar, which holds the tag text, uses Alignments.center.
            uicore.BoxAlignment alignTop = uicore.Alignments.topStart;
            uilayout.LayoutPolicy barContainerPolicy = androidx.compose.foundation.layout.n_2.d(
                    alignTop,
                    false
            );
            int compositeHash4 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap4 = composer2.l();
            uicore.Alignment2 barContainerModifier2 = uicore.AlignmentKt.materialize(composer2, barContainerModifier);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, barContainerPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap4, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash4, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, barContainerModifier2, uinode.ComposeNodeSetters.setModifier);
            // Each bar restarts from B0_2.c instead of building on the previous bar's modifier.
            uicore.Alignment2 topBar = B0_2.c;
            // Only this bar takes selectedColor without alpha; with selected false it gets
            // unselectedColor, as do the three bars below.
            long topBarColor = this.selected
                    ? this.selectedColor
                    : this.unselectedColor;
            float barFraction = this.fraction;
            // All four bars pass barFraction and DimensionFactory.fullyRounded; they differ only
            // in colour and in whether spacing is applied before this call.
            topBar = androidx.compose.foundation.y_2.g(
                    topBar,
                    barFraction,
                    topBarColor,
                    shapes.DimensionFactory.fullyRounded
            );
            uilayout.LayoutPolicy topBarPolicy = androidx.compose.foundation.layout.n_2.d(
                    alignTop,
                    false
            );
            int compositeHash5 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap5 = composer2.l();
            uicore.Alignment2 topBarModifier = uicore.AlignmentKt.materialize(composer2, topBar);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, topBarPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap5, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash5, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, topBarModifier, uinode.ComposeNodeSetters.setModifier);
            uicore.Alignment2 spacerRow = B0_2.c;
            // spacing is added before the y_2.g call, so this bar and the two after it carry it
            // and the top bar does not.
            spacerRow = androidx.compose.foundation.layout.b_2.B(spacerRow, this.spacing);
            // When selected, this bar passes 0.45F with selectedColor to Color2.withAlpha, the
            // highest of the two alpha values used.
            spacerRow = androidx.compose.foundation.y_2.g(
                    spacerRow,
                    barFraction,
                    this.selected
                            ? uigraphics.Color2.withAlpha(0.45F, this.selectedColor)
                            : this.unselectedColor,
                    shapes.DimensionFactory.fullyRounded
            );
            uilayout.LayoutPolicy spacerRowPolicy = androidx.compose.foundation.layout.n_2.d(
                    alignTop,
                    false
            );
            int compositeHash6 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap6 = composer2.l();
            uicore.Alignment2 spacerRowModifier = uicore.AlignmentKt.materialize(composer2, spacerRow);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, spacerRowPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap6, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash6, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, spacerRowModifier, uinode.ComposeNodeSetters.setModifier);
            uicore.Alignment2 middleBarRow = B0_2.c;
            middleBarRow = androidx.compose.foundation.layout.b_2.B(middleBarRow, this.spacing);
            // When selected, 0.15F is passed to withAlpha here, lower than the 0.45F of the bar
            // above.
            middleBarRow = androidx.compose.foundation.y_2.g(
                    middleBarRow,
                    barFraction,
                    this.selected
                            ? uigraphics.Color2.withAlpha(0.15F, this.selectedColor)
                            : this.unselectedColor,
                    shapes.DimensionFactory.fullyRounded
            );
            uilayout.LayoutPolicy middleBarPolicy = androidx.compose.foundation.layout.n_2.d(
                    alignTop,
                    false
            );
            int compositeHash8 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap8 = composer2.l();
            uicore.Alignment2 middleBarModifier = uicore.AlignmentKt.materialize(composer2, middleBarRow);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, middleBarPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap8, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash8, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, middleBarModifier, uinode.ComposeNodeSetters.setModifier);
            uicore.Alignment2 lastBarRow = B0_2.c;
            lastBarRow = androidx.compose.foundation.layout.b_2.B(lastBarRow, this.spacing);
            // Identical arguments to the middle bar, so with selected true both get
            // withAlpha(0.15F, selectedColor).
            lastBarRow = androidx.compose.foundation.y_2.g(
                    lastBarRow,
                    barFraction,
                    this.selected
                            ? uigraphics.Color2.withAlpha(0.15F, this.selectedColor)
                            : this.unselectedColor,
                    shapes.DimensionFactory.fullyRounded
            );
            // Alignments.center here, unlike alignTop in every other box policy, is what sets
            // where the tag text sits inside this bar.
            uilayout.LayoutPolicy lastBarPolicy = androidx.compose.foundation.layout.n_2.d(
                    uicore.Alignments.center,
                    false
            );
            int compositeHash7 = Long.hashCode(composer2.T);
            androidx.compose.runtime.j0_2 compositionLocalMap7 = composer2.l();
            uicore.Alignment2 lastBarModifier = uicore.AlignmentKt.materialize(composer2, lastBarRow);
            composer2.f0();
            if (composer2.S) {
                composer2.k(setter2);
            } else {
                composer2.p0();
            }
            androidx.compose.runtime.t_2.I(composer2, lastBarPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composer2, compositionLocalMap7, uinode.ComposeNodeSetters.setCompositionLocalMap);
            composesupport.NodeUpdater.updateHash(compositeHash7, composer2, setHash, composer2, setter);
            androidx.compose.runtime.t_2.I(composer2, lastBarModifier, uinode.ComposeNodeSetters.setModifier);
            // Unlike the other texts, this call passes true in the eighth position and 12607488
            // and 106 as its final values; toString() runs on every invocation that reaches it.
            TypographyStyles.headingText(
                    this.tag.toString(),
                    null,
                    AppColors.onSurface,
                    0,
                    AppTextStyle.H2,
                    0,
                    false,
                    true,
                    composer2,
                    12607488,
                    106
            );
            // Six calls here: one for each of the five blocks since the earlier pair and one for
            // the outer row block that pair left unmatched, giving eight against the eight f0
            // calls.
            composer2.p(true);
            composer2.p(true);
            composer2.p(true);
            composer2.p(true);
            composer2.p(true);
            composer2.p(true);
        } else {
            // Reached only when S returns false; no string lookup, node or tag.toString() happens
            // on this path.
            composer2.V();
        }
        return Unit.INSTANCE;
    }
}
