package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;

import app.compose.lambda.TextColors;
import app.compose.lambda.TextFieldLayout;
import app.compose.lambda.ThemeDefaults;
import app.markdown.AppColors;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;
import app.pairing2.ActionButtonKt;
import app.ui.error.ErrorDialogs;

import com.google.android.gms.internal.measurement.z2_2;

import composeinternal.ComposableFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import resources.AdapterUtils;

/**
 * Composable body used in two ways, chosen by which constructor builds it: mode 0 draws a card
 * with a title, an icon button, a message and up to two bottom buttons; mode 1 only forwards the
 * stored values to ErrorDialogs.showRetryWithOptionalDismiss.
 */
public final class AlertContent implements Function2 {
    // 0 draws the card, 1 re-invokes ErrorDialogs.showRetryWithOptionalDismiss
    public final int mode;
    public final int firstTextRes;
    public final int secondTextRes;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;

    /**
     * Mode 0. The title is read from secondTextRes and the message from firstTextRes, so swapping
     * these two arguments swaps the texts on screen.
     */
    public AlertContent(int firstTextRes, int secondTextRes, Function0 primaryAction,
                        Function0 secondaryAction, Function0 tertiaryAction) {
        this.mode = 0;
        this.firstTextRes = firstTextRes;
        this.secondTextRes = secondTextRes;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    /**
     * Mode 1. It takes the same field types as the other constructor, and only this parameter
     * order selects it. Here firstTextRes is not read as a string id: it is ORed with 1 before
     * being passed on.
     */
    public AlertContent(Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction,
                        int firstTextRes, int secondTextRes) {
        this.mode = 1;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.firstTextRes = firstTextRes;
        this.secondTextRes = secondTextRes;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 c = (androidx.compose.runtime.m_2) composer;
        if (this.mode == 0) {
            int flags = ((Integer) changedFlags).intValue();
            // True unless the low two bits of flags are exactly binary 10. For example, flags 2 or
            // 6 give false, while 0, 1 and 3 give true. Bit 0 alone is passed separately as slot.
            boolean skipComposition = (flags & 3) != 2;
            int slot = flags & 1;
            androidx.compose.runtime.r_2 composer2 = (androidx.compose.runtime.r_2) c;
            // When S returns false, nothing below is emitted and V() runs instead. All node setup
            // must stay inside this branch.
            if (composer2.S(slot, skipComposition)) {
                uicore.ModifierCompanion modifier = uicore.ModifierCompanion.INSTANCE;
                // The card is full width with an AppColors.surface background and corners rounded
                // at 16.
                uicore.Alignment2 outer = B0_2.d(modifier, 1.0F);
                outer = androidx.compose.foundation.y_2.f(outer, AppColors.surface,
                        shapes.DimensionFactory.roundedCorners((float) 16));
                uilayout.LayoutPolicy topStart = androidx.compose.foundation.layout.n_2.d(
                        uicore.Alignments.topStart,
                        false
                );
                int compositeHash = Long.hashCode(composer2.T);
                androidx.compose.runtime.j0_2 compositionLocalMap = composer2.l();
                uicore.Alignment2 outerModifier = uicore.AlignmentKt.materialize(composer2, outer);
                uinode.ComposeDefaults.Companion.getClass();
                uinode.ComposeNodeFactory setter = uinode.ComposeNodeSetters.nodeFactory;
                // All four nodes in this method repeat the same order: hash and local map read
                // before f0, then k(setter) or p0 depending on composer2.S, then measure policy,
                // local map, key hash, reuseCheck and modifier.
                composer2.f0();
                if (composer2.S) {
                    composer2.k(setter);
                } else {
                    composer2.p0();
                }
                androidx.compose.runtime.t_2.I(composer2, topStart, uinode.ComposeNodeSetters.setMeasurePolicy);
                androidx.compose.runtime.t_2.I(composer2, compositionLocalMap, uinode.ComposeNodeSetters.setCompositionLocalMap);
                uinode.ComposeSetter setHash = uinode.ComposeNodeSetters.setCompositeKeyHash;
                Integer hashValue = Integer.valueOf(compositeHash);
                androidx.compose.runtime.t_2.w(composer2, hashValue, setHash);
                uinode.ComposeNodeAction columnSetter = uinode.ComposeNodeSetters.reuseCheck;
                androidx.compose.runtime.t_2.E(composer2, columnSetter);
                androidx.compose.runtime.t_2.I(composer2, outerModifier, uinode.ComposeNodeSetters.setModifier);
                uicore.Alignment2 columnModifier = B0_2.d(modifier, 1.0F);
                columnModifier = androidx.compose.foundation.layout.b_2.B(columnModifier, (float) 20);
                uicore.AlignmentHorizontal alignEnd = uicore.Alignments.centerHorizontally;
                // The column inside the card fills its width and centers its children
                // horizontally.
                androidx.compose.foundation.layout.v_2 rowPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        alignEnd,
                        composer2,
                        48
                );
                int compositeHash2 = Long.hashCode(composer2.T);
                androidx.compose.runtime.j0_2 compositionLocalMap2 = composer2.l();
                uicore.Alignment2 columnModifier2 = uicore.AlignmentKt.materialize(composer2, columnModifier);
                composer2.f0();
                if (composer2.S) {
                    composer2.k(setter);
                } else {
                    composer2.p0();
                }
                androidx.compose.runtime.t_2.I(composer2, rowPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
                androidx.compose.runtime.t_2.I(composer2, compositionLocalMap2, uinode.ComposeNodeSetters.setCompositionLocalMap);
                // updateHash covers the key-hash and reuseCheck steps that the card node spells
                // out separately. Keep the argument order as shown.
                composesupport.NodeUpdater.updateHash(compositeHash2, composer2, setHash, composer2, columnSetter);
                androidx.compose.runtime.t_2.I(composer2, columnModifier2, uinode.ComposeNodeSetters.setModifier);
                uicore.AlignmentVertical alignCenter = uicore.Alignments.centerVertically;
                androidx.compose.foundation.layout.d_2 spaceBetween = androidx.compose.foundation.layout.h_2.g;
                uicore.Alignment2 innerModifier = B0_2.d(modifier, 1.0F);
                innerModifier = androidx.compose.foundation.layout.b_2.F(innerModifier, 0.0F, 0.0F, 0.0F, (float) 16, 7);
                androidx.compose.foundation.layout.x0_2 spaceBetweenPolicy = androidx.compose.foundation.layout.w0_2.a(
                        spaceBetween,
                        alignCenter,
                        composer2,
                        54
                );
                int compositeHash3 = Long.hashCode(composer2.T);
                androidx.compose.runtime.j0_2 compositionLocalMap3 = composer2.l();
                uicore.Alignment2 innerModifier2 = uicore.AlignmentKt.materialize(composer2, innerModifier);
                composer2.f0();
                if (composer2.S) {
                    composer2.k(setter);
                } else {
                    composer2.p0();
                }
                androidx.compose.runtime.t_2.I(composer2, spaceBetweenPolicy, uinode.ComposeNodeSetters.setMeasurePolicy);
                androidx.compose.runtime.t_2.I(composer2, compositionLocalMap3, uinode.ComposeNodeSetters.setCompositionLocalMap);
                composesupport.NodeUpdater.updateHash(compositeHash3, composer2, setHash, composer2, columnSetter);
                androidx.compose.runtime.t_2.I(composer2, innerModifier2, uinode.ComposeNodeSetters.setModifier);
                // The header row holds this title first and the icon button second.
                String titleText = AdapterUtils.stringResource(this.secondTextRes, composer2);
                TypographyStyles.headingText(
                        titleText,
                        null,
                        AppColors.onSurface,
                        0,
                        AppTextStyle.H3,
                        0,
                        false,
                        false,
                        composer2,
                        24576,
                        234
                );
                // primaryAction is wired only to this icon button, never to the bottom buttons.
                ComposableFunction actionContent = GrillDashboardScreensKt.cachedLambda6;
                TextFieldLayout.iconButton(
                        this.primaryAction,
                        null,
                        false,
                        null,
                        null,
                        actionContent,
                        composer2,
                        1572864,
                        62
                );
                // This p(true) matches the header row's f0. The buttons row, column and card stay
                // open until the three-true call at the end, so content added after this line
                // lands in the column.
                composer2.p(true);
                String messageText = AdapterUtils.stringResource(this.firstTextRes, composer2);
                // The message color is onSurface at 60% alpha.
                long gray = uigraphics.Color2.withAlpha(0.6F, AppColors.onSurface);
                uicore.Alignment2 messageModifier = androidx.compose.foundation.layout.b_2.F(
                        modifier,
                        0.0F,
                        0.0F,
                        0.0F,
                        (float) 20,
                        7
                );
                TypographyStyles.bodyText(
                        messageText,
                        messageModifier,
                        gray,
                        0,
                        null,
                        0,
                        composer2,
                        48,
                        120
                );
                androidx.compose.foundation.layout.r_2 spacedEven = androidx.compose.foundation.layout.h_2.b;
                uicore.Alignment2 buttonsModifier = B0_2.d(modifier, 1.0F);
                androidx.compose.foundation.layout.x0_2 buttonsRow = androidx.compose.foundation.layout.w0_2.a(
                        spacedEven,
                        uicore.Alignments.top,
                        composer2,
                        6
                );
                int compositeHash4 = Long.hashCode(composer2.T);
                androidx.compose.runtime.j0_2 compositionLocalMap4 = composer2.l();
                uicore.Alignment2 buttonsModifier2 = uicore.AlignmentKt.materialize(composer2, buttonsModifier);
                composer2.f0();
                if (composer2.S) {
                    composer2.k(setter);
                } else {
                    composer2.p0();
                }
                androidx.compose.runtime.t_2.I(composer2, buttonsRow, uinode.ComposeNodeSetters.setMeasurePolicy);
                androidx.compose.runtime.t_2.I(composer2, compositionLocalMap4, uinode.ComposeNodeSetters.setCompositionLocalMap);
                composesupport.NodeUpdater.updateHash(compositeHash4, composer2, setHash, composer2, columnSetter);
                androidx.compose.runtime.t_2.I(composer2, buttonsModifier2, uinode.ComposeNodeSetters.setModifier);
                // A null secondaryAction or tertiaryAction draws no button. With both null, the
                // buttons row is still created, but empty.
                if (this.secondaryAction == null) {
                    // Each branch calls b0 with its own value and then exactly one p(false). Keep
                    // that pairing when editing either branch.
                    composer2.b0(-1547559780);
                    composer2.p(false);
                } else {
                    composer2.b0(-1547559779);
                    long outlineColor = AppColors.onSurface;
                    // buttonBorder is built from 1 and onSurface, and buttonColors from the same
                    // color.
                    androidx.compose.foundation.F_2 buttonBorder = androidx.compose.foundation.y_2.a(
                            1,
                            outlineColor
                    );
                    TextColors buttonColors = ThemeDefaults.outlinedColors(outlineColor, composer2);
                    TextFieldLayout.outlinedButton(
                            this.secondaryAction,
                            androidx.compose.foundation.layout.b_2.F(
                                    modifier,
                                    0.0F,
                                    0.0F,
                                    8,
                                    0.0F,
                                    11
                            ),
                            false,
                            null,
                            buttonColors,
                            buttonBorder,
                            null,
                            GrillDashboardScreensKt.cachedLambda7,
                            composer2,
                            805306416,
                            428
                    );
                    composer2.p(false);
                }
                // Unlike the secondary branch, neither tertiary branch calls p(false) itself. The
                // single p(false) after the if/else serves both.
                if (this.tertiaryAction == null) {
                    composer2.b0(-1546900627);
                } else {
                    composer2.b0(-1546900626);
                    TextFieldLayout.button(
                            this.tertiaryAction,
                            null,
                            false,
                            null,
                            ActionButtonKt.buttonColors,
                            null,
                            null,
                            null,
                            GrillDashboardScreensKt.cachedLambda8,
                            composer2,
                            805306368,
                            494
                    );
                }
                composer2.p(false);
                // These three true values, with the earlier p(true), match the four f0 calls, so
                // adding or removing a level must change both sides.
                z2_2.q(composer2, true, true, true);
            } else {
                composer2.V();
            }
        } else {
            ((Integer) changedFlags).getClass();
            // The stored values are forwarded unchanged except firstTextRes, which is ORed with 1:
            // 4 becomes 5, and 5 stays 5. changedFlags must be a non-null Integer, but its value
            // is unused.
            ErrorDialogs.showRetryWithOptionalDismiss(
                    this.primaryAction,
                    this.secondaryAction,
                    this.tertiaryAction,
                    c,
                    androidx.compose.runtime.t_2.L(this.firstTextRes | 1),
                    this.secondTextRes
            );
        }
        return Unit.INSTANCE;
    }
}
