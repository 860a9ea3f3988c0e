/*
 * Draws the grill probes screen as one composable body. When the grill needs attention, a
 * temperature dial box is emitted ahead of everything else. A column then holds a header box with
 * the refresh button and title, a weighted area listing the probes two per row, and a footer box
 * with a full-width button. Probes are regrouped with wired ones first and Bluetooth ones after,
 * and every row is padded to two cells of equal weight. Two callbacks are cached in the composer:
 * an adapter around onProbeChange, rebuilt when that function changes, and the footer click
 * action, built once around probeState.
 */
package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.O0;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c0_2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.h0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.foundation.layout.s0_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.t_2;

import com.landevo.app.R;
import resources.AdapterUtils;
import app.callbacks.CallbackAdapter;
import app.collections.CollectionUtils;
import app.compose.draw.ModifierHelpers;
import app.compose.graphics.Color2;
import app.compose.lambda.ComposableFunction;
import app.compose.layout.MeasurePolicy;
import app.compose.material.ButtonColorSet;
import app.compose.material.ButtonStyles;
import app.compose.material.Buttons;
import app.compose.node.NodeCheck;
import app.compose.node.NodeFactory;
import app.compose.node.NodeSetter;
import app.compose.node.UiNode;
import app.compose.node.UiNodeSetters;
import app.compose.shape.DimensionFactory;
import app.compose.shape.RoundedShape;
import app.compose.support.HashUtils;
import app.compose.ui.Alignments;
import app.compose.ui.ComposedModifiers;
import app.compose.ui.HorizontalAlignment;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.TwoAxisAlignment;
import app.compose.unit.Dp;
import app.compose.util.Preconditions;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.grill.cache.Grill;
import app.markdown.AppDimens;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;
import app.recipe.ui.StateUpdateAction;
import app.runtime2.Unit;
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel;

import com.google.android.gms.internal.measurement.z2_2;
import com.landevo.app.grill.control.dashboard.Probe;
import com.landevo.app.grill.control.dashboard.Temp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class ProbesScreenContent implements Function2 {

    /**
     * Probes in caller order. invoke does not change this list; it splits it into wired and
     * Bluetooth groups, and each probe section also receives the whole list.
     */
    public final List probes;
    /**
     * Read for needsAttention, the dial temperatures, the units setting, and the status that
     * decides whether probe sections are editable.
     */
    public final Grill grillState;
    public final TemperatureBackgroundViewModel units;
    public final Action onRefresh;
    public final boolean celsius;
    /**
     * Not passed on directly: it is wrapped in a CallbackAdapter that is cached and handed to
     * every probe section.
     */
    public final Function1 onProbeChange;
    /**
     * Captured only by the footer button's StateUpdateAction.
     */
    public final MutableState probeState;

    public ProbesScreenContent(Grill grill, TemperatureBackgroundViewModel temperatureUnits, Action action, List list, boolean z, Function1 function1, MutableState mutableState) {
        this.grillState = grill;
        this.units = temperatureUnits;
        this.onRefresh = action;
        this.probes = list;
        this.celsius = z;
        this.onProbeChange = function1;
        this.probeState = mutableState;
    }

    /**
     * Builds the screen in one pass. Every node repeats one pattern: read the key hash from
     * composerImpl.T and the locals from l, materialize the modifier, and call k with the factory
     * when composerImpl.S is true, otherwise p0. The node then receives its measure policy,
     * locals, key hash, apply check and modifier through UiNodeSetters, in that order. A new node
     * should copy this pattern.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Only the low two bits matter. A value of 2 there sets shouldCompose to false (for
        // example changed = 6, since 6 & 3 = 2), while 0, 1 or 3 set it to true. changedFlag keeps
        // just bit 0, and both values go to composerImpl.S, which decides between running the body
        // and the V call in the else branch.
        boolean shouldCompose = (changed & 3) != 2;
        int changedFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(changedFlag, shouldCompose)) {
            Grill grill = this.grillState;
            boolean needsAttention = grill.needsAttention();
            TwoAxisAlignment topStart = Alignments.topStart;
            // The dial node exists only while needsAttention is true. Each branch passes a
            // different constant to b0, and both reach the shared p(false) after the if.
            if (needsAttention) {
                composerImpl.b0(828763198);
                // The dial sits in its own box aligned with Alignments.topStart, emitted before
                // and outside the outer column.
                Modifier overlayModifier = ModifierHelpers.clip(B0_2.c, DimensionFactory.dp(0));
                MeasurePolicy overlayPolicy = n_2.d(topStart, false);
                // Long.hashCode folds the long into an int by XOR-ing its high and low 32 bits.
                // The result is stored on the node through setCompositeKeyHash below.
                int overlayKeyHash = Long.hashCode(composerImpl.T);
                j0_2 overlayLocals = composerImpl.l();
                Modifier overlayMaterialized = ComposedModifiers.materialize(composerImpl, overlayModifier);
                UiNode.COMPANION.getClass();
                NodeFactory overlayFactory = UiNodeSetters.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(overlayFactory);
                } else {
                    composerImpl.p0();
                }
                t_2.I(composerImpl, overlayPolicy, UiNodeSetters.setMeasurePolicy);
                t_2.I(composerImpl, overlayLocals, UiNodeSetters.setCompositionLocals);
                t_2.w(composerImpl, overlayKeyHash, UiNodeSetters.setCompositeKeyHash);
                t_2.E(composerImpl, UiNodeSetters.applyCheck);
                t_2.I(composerImpl, overlayMaterialized, UiNodeSetters.setModifier);
                // The dial gets a Temp made from the probe and target temperatures, plus a flag
                // that is true whenever the units setting is anything other than 1. The trailing
                // 512 is passed as given.
                GrillComposablesKt.TemperatureDial(new Temp(grill.getProbeTemp(), grill.getTargetTemp()), grill.getState().getSettings().getUnits() != 1, this.units, composerImpl, 512);
                composerImpl.p(true);
            } else {
                composerImpl.b0(825659323);
            }
            composerImpl.p(false);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier columnModifier = b_2.F(B0_2.c, 0.0F, 70, 0.0F, 0.0F, 13);
            c_2 columnArrangement = h_2.c;
            HorizontalAlignment start = Alignments.start;
            // The outer column aligns its children with Alignments.start. Header, probe area and
            // footer are its three children, in that order.
            v_2 columnPolicy = u_2.a(columnArrangement, start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            j0_2 columnLocals = composerImpl.l();
            Modifier columnMaterialized = ComposedModifiers.materialize(composerImpl, columnModifier);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            // The setters are kept in locals because the header, probe area and probe column below
            // reuse them, while the row, cell, spacer and footer nodes read UiNodeSetters again.
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            t_2.I(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setCompositionLocals = UiNodeSetters.setCompositionLocals;
            t_2.I(composerImpl, columnLocals, setCompositionLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
            t_2.w(composerImpl, columnKeyHashValue, setCompositeKeyHash);
            NodeCheck applyCheck = UiNodeSetters.applyCheck;
            t_2.E(composerImpl, applyCheck);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            t_2.I(composerImpl, columnMaterialized, setModifier);
            Modifier headerModifier = b_2.F(b_2.F(b_2.F(B0_2.d(modifier,
                    1.0F), AppDimens.spacing, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0.0F, 10, 0.0F, 11), 0.0F, 0.0F, 0.0F, 40, 7);
            MeasurePolicy headerPolicy = n_2.d(topStart, false);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            j0_2 headerLocals = composerImpl.l();
            Modifier headerMaterialized = ComposedModifiers.materialize(composerImpl, headerModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, headerPolicy, setMeasurePolicy);
            t_2.I(composerImpl, headerLocals, setCompositionLocals);
            // Here the key-hash and apply-check steps go through HashUtils.updateKeyHash, which
            // receives the same two setters.
            HashUtils.updateKeyHash(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCheck);
            t_2.I(composerImpl, headerMaterialized, setModifier);
            r_2 boxScope = r_2.b;
            // Through boxScope.e, the refresh button gets Alignments.centerStart and, below, the
            // title gets Alignments.center within the same header box.
            Modifier iconModifier = boxScope.e(modifier, Alignments.centerStart);
            ComposableFunction iconContent = GrillDashboardScreensKt.iconButtonContent;
            // Pressing it runs onRefresh directly; no cached wrapper is made for it.
            Buttons.iconButton(this.onRefresh, iconModifier, false, null, null, iconContent, composerImpl, 1572864, 60);
            String title = AdapterUtils.stringResource(R.string.probes_title, composerImpl);
            AppTextStyle titleStyle = AppTextStyle.H3;
            long titleColor = Color2.primary;
            TwoAxisAlignment center = Alignments.center;
            // Title text comes from the probes_title string resource, styled as H3 in
            // Color2.primary.
            TypographyStyles.textByTypeLong(title, boxScope.e(modifier, center), titleColor, 0, titleStyle, 0, false, false, composerImpl, 24960, 232);
            composerImpl.p(true);
            Modifier probesModifier = b_2.D(modifier, 20, 0.0F, 2);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Modifier weightedProbesModifier = probesModifier.then(new h0_2(1.0F, true));
            MeasurePolicy probesPolicy = n_2.d(topStart, false);
            int probesKeyHash = Long.hashCode(composerImpl.T);
            j0_2 probesLocals = composerImpl.l();
            // The weighted modifier, not the plain probesModifier, is materialized, so the weight
            // is attached to this box that holds the probe column.
            Modifier probesMaterialized = ComposedModifiers.materialize(composerImpl, weightedProbesModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, probesPolicy, setMeasurePolicy);
            t_2.I(composerImpl, probesLocals, setCompositionLocals);
            HashUtils.updateKeyHash(probesKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCheck);
            t_2.I(composerImpl, probesMaterialized, setModifier);
            // The same 8 is the gap between rows in the probe column and between the two cells of
            // each row.
            float gap = 8;
            v_2 probesColumnPolicy = u_2.a(h_2.h(gap),
                    start, composerImpl, 6);
            int probesColumnKeyHash = Long.hashCode(composerImpl.T);
            j0_2 probesColumnLocals = composerImpl.l();
            Modifier probesColumnMaterialized = ComposedModifiers.materialize(composerImpl, modifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, probesColumnPolicy, setMeasurePolicy);
            t_2.I(composerImpl, probesColumnLocals, setCompositionLocals);
            HashUtils.updateKeyHash(probesColumnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCheck);
            t_2.I(composerImpl, probesColumnMaterialized, setModifier);
            List probes = this.probes;

            // Two filter passes split the list while keeping each group's own order, and
            // CollectionUtils.plus then puts wired probes before Bluetooth ones. Example: [B1, W1,
            // B2, W2] becomes [W1, W2, B1, B2]. An empty list gives no rows.
            ArrayList bluetoothProbes = new ArrayList();
            for (Object element : probes) {
                if (((Probe) element).isBluetooth()) {
                    bluetoothProbes.add(element);
                }
            }
            ArrayList wiredProbes = new ArrayList();
            for (Object element : probes) {
                if (!((Probe) element).isBluetooth()) {
                    wiredProbes.add(element);
                }
            }
            ArrayList sortedProbes = CollectionUtils.plus(wiredProbes, bluetoothProbes);
            composerImpl.b0(-2009397979);

            // Rows hold up to two probes: five probes give rows of 2, 2 and 1, and the last row
            // gets one empty cell.
            Iterator rowIterator = CollectionUtils.chunked(2, sortedProbes).iterator();
            e_2 empty;
            while (true) {
                boolean hasNextRow = rowIterator.hasNext();
                // empty is assigned before the exit check, so it is set even when there are no
                // rows. The footer's cached click action is compared against it after the loop.
                empty = l.a;
                if (!hasNextRow) {
                    break;
                }
                List rowProbes = (List) rowIterator.next();
                f_2 rowArrangement = h_2.h(gap);
                Modifier rowModifier = b_2.r(modifier, c0_2.Max);
                x0_2 rowPolicy = w0_2.a(rowArrangement, Alignments.top,
                        composerImpl, 6);
                int rowKeyHash = Long.hashCode(composerImpl.T);
                j0_2 rowLocals = composerImpl.l();
                Modifier rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier);
                UiNode.COMPANION.getClass();
                NodeFactory rowFactory = UiNodeSetters.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(rowFactory);
                } else {
                    composerImpl.p0();
                }
                t_2.I(composerImpl, rowPolicy, UiNodeSetters.setMeasurePolicy);
                t_2.I(composerImpl, rowLocals, UiNodeSetters.setCompositionLocals);
                t_2.w(composerImpl, rowKeyHash, UiNodeSetters.setCompositeKeyHash);
                t_2.E(composerImpl, UiNodeSetters.applyCheck);
                t_2.I(composerImpl, rowMaterialized, UiNodeSetters.setModifier);
                composerImpl.b0(1673721962);
                // The inner loop emits one cell per probe in this row, in sorted order.
                Iterator probeIterator = rowProbes.iterator();
                while (true) {
                    boolean hasNextProbe = probeIterator.hasNext();
                    float maxWeight = Float.MAX_VALUE;
                    if (!hasNextProbe) {
                        break;
                    }
                    Probe probe = (Probe) probeIterator.next();
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Each cell's weight is 1.0 capped at Float.MAX_VALUE, which leaves it at 1.0.
                    // Spacers get the same weight, so a lone probe's cell is weighted like any
                    // other cell.
                    h0_2 cellWeight = new h0_2(1.0F > maxWeight ? maxWeight : 1.0F, true);
                    MeasurePolicy cellPolicy = n_2.d(topStart, false);
                    int cellKeyHash = Long.hashCode(composerImpl.T);
                    j0_2 cellLocals = composerImpl.l();
                    Modifier cellMaterialized = ComposedModifiers.materialize(composerImpl, cellWeight);
                    UiNode.COMPANION.getClass();
                    NodeFactory cellFactory = UiNodeSetters.constructor;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(cellFactory);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, cellPolicy, UiNodeSetters.setMeasurePolicy);
                    t_2.I(composerImpl, cellLocals, UiNodeSetters.setCompositionLocals);
                    t_2.w(composerImpl, cellKeyHash, UiNodeSetters.setCompositeKeyHash);
                    t_2.E(composerImpl, UiNodeSetters.applyCheck);
                    t_2.I(composerImpl, cellMaterialized, UiNodeSetters.setModifier);
                    String probeId = probe.getUuid();
                    // The status check uses enum ordinals, so it depends on the declaration order
                    // of the status enum: reordering its constants changes which states lock
                    // editing. The result is the same for every probe because it reads only the
                    // grill status.
                    int ordinal = grill.getStatus().ordinal();
                    boolean editable = ordinal != 11 && ordinal != 31 && ordinal != 33;
                    Function1 probeChange = this.onProbeChange;
                    // The adapter around onProbeChange is stored with m0 and reused. It is rebuilt
                    // only when composerImpl.f returns true or the stored value is still the empty
                    // marker, so all probe sections in a pass share one adapter.
                    boolean callbackChanged = composerImpl.f(probeChange);
                    Object remembered = composerImpl.P();
                    if (callbackChanged || remembered == empty) {
                        remembered = new CallbackAdapter(12, probeChange);
                        composerImpl.m0(remembered);
                    }
                    Function1 rememberedCallback = (Function1) remembered;
                    // Each section gets the full probe list together with its own uuid, the
                    // editable flag and the celsius setting.
                    GrillComposablesKt.ProbeDetailSection(probes, editable, probeId, this.celsius, rememberedCallback, composerImpl, 0);
                    composerImpl.p(true);
                }
                composerImpl.p(false);
                composerImpl.b0(1673745026);
                // Fill the rest of the row with empty cells so every row has two slots
                int emptySlots = 2 - rowProbes.size();
                // A full row gives 0 spacers and a single-probe row gives 1. emptySlots stays
                // non-negative as long as rows hold at most two probes.
                for (int slot = 0; slot < emptySlots; slot++) {
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Spacer cells emit a node that carries only the weight modifier and no
                    // content.
                    h0_2 spacerWeight = new h0_2(1.0F
                            > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    MeasurePolicy spacerPolicy = n_2.d(topStart, false);
                    int spacerKeyHash = Long.hashCode(composerImpl.T);
                    j0_2 spacerLocals = composerImpl.l();
                    Modifier spacerMaterialized = ComposedModifiers.materialize(composerImpl, spacerWeight);
                    UiNode.COMPANION.getClass();
                    NodeFactory spacerFactory = UiNodeSetters.constructor;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(spacerFactory);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, spacerPolicy, UiNodeSetters.setMeasurePolicy);
                    t_2.I(composerImpl, spacerLocals, UiNodeSetters.setCompositionLocals);
                    t_2.w(composerImpl, spacerKeyHash, UiNodeSetters.setCompositeKeyHash);
                    t_2.E(composerImpl, UiNodeSetters.applyCheck);
                    t_2.I(composerImpl, spacerMaterialized, UiNodeSetters.setModifier);
                    composerImpl.p(true);
                }
                composerImpl.p(false);
                composerImpl.p(true);
            }
            z2_2.q(composerImpl, false, true, true);
            WeakHashMap insetViews = O0.w;
            float bottomInset = b_2.i(r_2.Companion.f(composerImpl).e, composerImpl).a();
            Dp insetDp = new Dp(bottomInset);
            Dp minInset = new Dp(32);
            // The inset is raised to a 32 dp floor. A bottomInset of 24 becomes 32 while 48 is
            // kept, and the footer then receives 12 plus that value, giving 44 or 60.
            Dp bottomPadding = insetDp.compareTo(minInset) < 0 ? minInset : insetDp;
            Modifier footerModifier = b_2.F(b_2.D(B0_2.d(modifier,
                    1.0F), AppDimens.spacing, 0.0F, 2), 0.0F, 16, 0.0F, 12 + bottomPadding.value, 5);
            // Footer content is aligned with Alignments.center inside a box built from a
            // full-width modifier.
            MeasurePolicy footerPolicy = n_2.d(center, false);
            int footerKeyHash = Long.hashCode(composerImpl.T);
            j0_2 footerLocals = composerImpl.l();
            Modifier footerMaterialized = ComposedModifiers.materialize(composerImpl, footerModifier);
            UiNode.COMPANION.getClass();
            NodeFactory footerFactory = UiNodeSetters.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(footerFactory);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, footerPolicy, UiNodeSetters.setMeasurePolicy);
            t_2.I(composerImpl, footerLocals, UiNodeSetters.setCompositionLocals);
            t_2.w(composerImpl, footerKeyHash, UiNodeSetters.setCompositeKeyHash);
            t_2.E(composerImpl, UiNodeSetters.applyCheck);
            t_2.I(composerImpl, footerMaterialized, UiNodeSetters.setModifier);
            RoundedShape buttonShape = DimensionFactory.circle(50);
            s0_2 contentPadding = ButtonStyles.contentPadding;
            // The button uses Color2.primary and Color2.secondary with a circle(50) shape, and
            // buttonModifier gives it full width.
            ButtonColorSet buttonColors = ButtonStyles.colors(Color2.primary, Color2.secondary, 0L, composerImpl, 12);
            Modifier buttonModifier = B0_2.d(modifier, 1.0F);
            // The StateUpdateAction is built only while the stored value is the empty marker.
            // Later passes reuse the first one and the probeState it captured, even if a different
            // probeState is passed in.
            Object onClick = composerImpl.P();
            if (onClick == empty) {
                onClick = new StateUpdateAction(this.probeState, 13);
                composerImpl.m0(onClick);
            }
            Buttons.button((Action) onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, GrillDashboardScreensKt.bottomButtonContent, composerImpl, 805306422, 484);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            // When composerImpl.S returns false, only V is called and none of the layout above
            // runs.
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
