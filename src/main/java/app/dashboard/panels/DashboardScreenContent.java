/*
 * Draws one of five dashboard composable bodies, chosen by variant, from five untyped slots and an
 * enabled flag that a constructor fills. invoke receives the composer and the changed-flags
 * integer, copies the slots into locals, and switches on variant. Variants 0 and 1 forward
 * everything to x1_2.a and x1_2.g. Variant 2 builds a column with a status card above a box
 * holding the grill status panel. Variant 3 remembers a dispatch action and shows the probes
 * panel, and every other variant builds the header row with its title, name, detail text and
 * action buttons. Slot types differ per variant, so the constructor and variant must match the
 * casts in invoke or a ClassCastException follows.
 */
package app.dashboard.panels;

import com.landevo.app.R;
import graphics.Color2;

import app.markdown.AppColors;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;

import app.pairing2.ActionButtonContent;

import app.measure.MeasurePolicy;

import node.ComposeDefaults;
import node.ComposeNodeFactory;
import node.ComposeNodeSetters;
import nodes.ComposeSetter;
import node.ComposeSetterNode;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.s0_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.e_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.ui.content2.GrillComposables;
import app.ui.content2.GrillDashboardScreensKt;
import app.ui.content2.HideSheetAction;
import app.ui.content2.MakeNowViewModel;

import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.GrillState;
import com.landevo.app.grill.control.dashboard.Temp;
import com.landevo.app.recipe.model.ReviewSortOption;

import app.grill.cache.Grill;
import com.landevo.app.grill.model.GrillStatus;

import app.dashboard.DashboardViewModel;

import app.lambda.DispatchTask;

import app.recipe.ConstantArgLambda;

import app.runtime2.Unit;

import db.Hob;

import java.util.List;

import util.HashUtils;

import ui.Alignment2;
import ui.AlignmentKt;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import functions.Action;
import functions.Function1;
import functions.Function2;

import shapes.DimensionFactory;

import lambdas.ComposableLambdas;

import material.Buttons;
import androidx.compose.material3.ButtonColors;
import app.compose.lambda.ThemeDefaults;

import res.StringResources;

import settings.NotificationSettings;

/**
 * A Function2 whose invoke(composer, changed) returns Unit.UNIT on every path; the fields are
 * final, so the same slots feed every recomposition of this instance.
 */
public final class DashboardScreenContent implements Function2 {
    /**
     * The first constructor fixes 0 and the third fixes 1; other values come only through the
     * general constructor, and any value outside 0 to 3 takes the header branch.
     */
    public final int variant;
    /**
     * NotificationSettings for 0, ReviewSortOption for 1, GrillStatus for 2, Grill for 3, and in
     * the header a Z whose value is the name string.
     */
    public final Object primary;
    /**
     * An Action for 0 and 1, a Temp for 2, a DashboardUiState for 3, and in the header a Z whose
     * value is the detail string.
     */
    public final Object secondary;
    /**
     * An Action for 0 and 1, a Grill for 2 (only its status ordinal is read), a Function1 callback
     * for 3, and a MakeNowViewModel in the header.
     */
    public final Object tertiary;
    /**
     * An Action for 0 and 1, a List of items for 2, a Function1 for 3, and in the header a Z
     * holding the Boolean selection state.
     */
    public final Object quaternary;
    /**
     * An Action for 0, a Function1 for 1 and 2, a DashboardViewModel for 3, and in the header a Z
     * handed to the toggle's DispatchTask.
     */
    public final Object quinary;
    /**
     * Passed straight through in variants 0 to 3. In the header it chooses between the name row
     * and the no-name text, picks the action column arrangement, and decides whether the icon
     * button is drawn.
     */
    public final boolean enabled;

    /**
     * Fixes variant 0 and stores the settings and the four actions in primary through quinary, in
     * argument order.
     */
    public DashboardScreenContent(NotificationSettings notificationSettings, Action secondaryAction, Action tertiaryAction, Action quaternaryAction, Action quinaryAction, boolean enabled, int flags) {
        this.variant = 0;
        this.primary = notificationSettings;
        this.secondary = secondaryAction;
        this.tertiary = tertiaryAction;
        this.quaternary = quaternaryAction;
        this.quinary = quinaryAction;
        this.enabled = enabled;
    }

    /**
     * The general form. Variant comes last and picks the branch in invoke, so the caller must pass
     * slot types that match that branch's casts.
     */
    public DashboardScreenContent(boolean enabled, Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Fixes variant 1. The argument order differs from the slot order: the Function1 given fourth
     * lands in quinary, and the next two actions land in tertiary and quaternary.
     */
    public DashboardScreenContent(boolean enabled, ReviewSortOption reviewSortOption, Action secondaryAction, Function1 quinaryCallback, Action tertiaryAction, Action quaternaryAction, int flags) {
        this.variant = 1;
        this.enabled = enabled;
        this.primary = reviewSortOption;
        this.secondary = secondaryAction;
        this.quinary = quinaryCallback;
        this.tertiary = tertiaryAction;
        this.quaternary = quaternaryAction;
    }

    /**
     * Every slot is read into a local before the switch, so each branch casts only the slots it
     * uses. changedObject must be a non-null Integer in every branch, because each branch either
     * unboxes it or calls getClass on it, and a null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The marker compared with the value returned by P, to tell a remembered slot that was
        // never filled from one that holds an object.
        e_2 empty = l.a;
        Unit unit = Unit.UNIT;
        Object fifth = this.quinary;
        Object fourth = this.quaternary;
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        switch (this.variant) {
            case 0:
                m_2 settingsComposer = (m_2) composerObject;
                ((Integer) changedObject).getClass();
                // In variant 0 changed is only null-checked; the value passed on as flags is
                // t_2.L(1).
                int settingsFlags = t_2.L(1);
                Action quinaryAction = (Action) fifth;
                boolean settingsEnabled = this.enabled;
                x1_2.a((NotificationSettings) first, (Action) second, (Action) third, (Action) fourth, quinaryAction, settingsEnabled, settingsComposer, settingsFlags);
                return unit;
            case 1:
                m_2 reviewComposer = (m_2) composerObject;
                ((Integer) changedObject).getClass();
                // The arguments go back out in the order the variant 1 constructor took them:
                // enabled, the sort option, an action, the callback, then the two remaining
                // actions.
                x1_2.g(this.enabled, (ReviewSortOption) first, (Action) second, (Function1) fifth, (Action) third, (Action) fourth, reviewComposer, t_2.L(385));
                return unit;
            case 2:
                m_2 statusInput = (m_2) composerObject;
                int statusChanged = ((Integer) changedObject).intValue();
                r_2 statusComposer = (r_2) statusInput;
                // The body runs only when S returns true. S receives bit 0 of changed and whether
                // the low two bits differ from 2: for changed 2 these are 0 and false, and for
                // changed 3 they are 1 and true. Otherwise V is called.
                if (statusComposer.S(statusChanged & 1, (statusChanged & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    androidx.compose.foundation.layout.d_2 verticalArrangement = h_2.e;
                    HorizontalAlignment columnAlignment = Alignments.Start;
                    // The outer column uses arrangement h_2.e with start alignment.
                    v_2 columnPolicy = u_2.a(verticalArrangement, columnAlignment, statusComposer, 6);
                    int keyHash = Long.hashCode(statusComposer.T);
                    j0_2 locals = statusComposer.l();
                    Alignment2 columnModifier = AlignmentKt.materialize(statusComposer, companion);
                    ComposeDefaults.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeSetters.factory;
                    // Every node here and below is emitted in the same fixed order. The key hash,
                    // locals and materialized modifier are read before f0. Then k(factory) runs
                    // when the composer's S flag is true and p0 runs otherwise. Finally the
                    // measure policy, locals, key hash and modifier are written through the
                    // setters.
                    statusComposer.f0();
                    if (statusComposer.S) {
                        statusComposer.k(factory);
                    } else {
                        statusComposer.p0();
                    }
                    ComposeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    t_2.I(statusComposer, columnPolicy, setMeasurePolicy);
                    ComposeSetter setLocals = ComposeNodeSetters.setLocals;
                    t_2.I(statusComposer, locals, setLocals);
                    ComposeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
                    t_2.w(statusComposer, Integer.valueOf(keyHash), setKeyHash);
                    ComposeSetterNode applyKeyHash = ComposeNodeSetters.applyKeyHash;
                    t_2.E(statusComposer, applyKeyHash);
                    ComposeSetter setModifier = ComposeNodeSetters.setModifier;
                    t_2.I(statusComposer, columnModifier, setModifier);
                    // 12 is the vertical offset passed to both the status card's modifier and the
                    // box's modifier below.
                    float topPadding = 12;
                    Alignment2 headerModifier = b_2.F(companion, 0.0f, topPadding, 0.0f, 0.0f, 13);
                    boolean isEnabled = this.enabled;
                    GrillStatus grillStatus = (GrillStatus) first;
                    GrillDashboardScreensKt.StatusCard(isEnabled, grillStatus, headerModifier, statusComposer, 384, 0);
                    Alignment2 boxModifier = b_2.D(companion, 0.0f, topPadding, 1);
                    MeasurePolicy boxPolicy = n_2.d(Alignments.TopStart, false);
                    int boxKeyHash = Long.hashCode(statusComposer.T);
                    j0_2 boxLocals = statusComposer.l();
                    Alignment2 boxMaterialized = AlignmentKt.materialize(statusComposer, boxModifier);
                    statusComposer.f0();
                    if (statusComposer.S) {
                        statusComposer.k(factory);
                    } else {
                        statusComposer.p0();
                    }
                    t_2.I(statusComposer, boxPolicy, setMeasurePolicy);
                    t_2.I(statusComposer, boxLocals, setLocals);
                    // HashUtils.updateKeyHash stands in for the separate w and E calls that the
                    // outer column made, using the same setter and node.
                    HashUtils.updateKeyHash(boxKeyHash, statusComposer, setKeyHash, statusComposer, applyKeyHash);
                    t_2.I(statusComposer, boxMaterialized, setModifier);
                    // Only the status ordinal of the Grill in tertiary is read here. For example,
                    // ordinal 6 makes activeStatus true and ordinal 4 makes it false.
                    int ordinal = ((Grill) third).getStatus().ordinal();
                    // Status ordinals 5 to 8 share the same card state
                    boolean activeStatus = ordinal == 5 || ordinal == 6 || ordinal == 7 || ordinal == 8;
                    List items = (List) fourth;
                    Function1 statusCallback = (Function1) fifth;
                    // The panel gets the same grillStatus and enabled flag as the card above, plus
                    // the temperature from secondary, the items list and the callback.
                    GrillComposables.p(grillStatus, (Temp) second, activeStatus, isEnabled, items, (kotlin.jvm.functions.Function1) statusCallback, statusComposer, 0, 0);
                    // Each p(true) closes one node opened above, first the box and then the outer
                    // column, so these calls must stay matched with the opens.
                    statusComposer.p(true);
                    statusComposer.p(true);
                } else {
                    statusComposer.V();
                }
                return unit;
            case 3:
                m_2 controlsInput = (m_2) composerObject;
                int controlsChanged = ((Integer) changedObject).intValue();
                r_2 controlsComposer = (r_2) controlsInput;
                if (controlsComposer.S(controlsChanged & 1, (controlsChanged & 3) != 2)) {
                    // The induction cook top and the probes both come from one GrillState, read
                    // once from the DashboardUiState.
                    GrillState grillState = ((DashboardUiState) second).getGrillState();
                    Hob inductionCookTop = grillState.getInductionCookTop();
                    Function1 callback = (Function1) third;
                    boolean callbackChanged = controlsComposer.f(callback);
                    Object rememberedTask = controlsComposer.P();
                    // The ConstantArgLambda is rebuilt only when f reports a changed callback or the
                    // slot still holds the empty marker l.a. Otherwise the stored instance is
                    // reused across recompositions.
                    if (callbackChanged || rememberedTask == empty) {
                        rememberedTask = new ConstantArgLambda(7, callback);
                        controlsComposer.m0(rememberedTask);
                    }
                    // The remembered value comes back from P as Object, so it is cast to Action
                    // here and to Function0 at the call.
                    Action dispatchAction = (Action) rememberedTask;
                    // The flags given to ProbesPanel are Hob.DEFAULT_SIZE2 shifted left by six
                    // bits.
                    int stableFlags = Hob.DEFAULT_SIZE2;
                    GrillDashboardScreensKt.ProbesPanel(this.enabled, (Grill) first, inductionCookTop, grillState.getProbes(), (kotlin.jvm.functions.Function0) dispatchAction, (kotlin.jvm.functions.Function1) fourth, (DashboardViewModel) fifth, controlsComposer, stableFlags << 6);
                } else {
                    controlsComposer.V();
                }
                return unit;
            default:
                m_2 headerInput = (m_2) composerObject;
                int headerChanged = ((Integer) changedObject).intValue();
                r_2 headerComposer = (r_2) headerInput;
                if (headerComposer.S(headerChanged & 1, (headerChanged & 3) != 2)) {
                    // The plain companion modifier is the base of every other modifier in this
                    // branch and is reused as-is for the detail and name nodes.
                    Alignment2 baseModifier = ModifierCompanion.INSTANCE;
                    Alignment2 rowModifier = B0_2.f(B0_2.d(baseModifier, 1.0f), 100);
                    VerticalAlignment centerVertically = Alignments.CenterVertically;
                    androidx.compose.foundation.layout.d_2 arrangement = h_2.g;
                    // The outer row centres its children vertically with arrangement h_2.g, which
                    // the action column also reuses when disabled.
                    x0_2 rowPolicy = w0_2.a(arrangement, centerVertically, headerComposer, 54);
                    int rowKeyHash = Long.hashCode(headerComposer.T);
                    j0_2 rowLocals = headerComposer.l();
                    Alignment2 rowMaterialized = AlignmentKt.materialize(headerComposer, rowModifier);
                    ComposeDefaults.COMPANION.getClass();
                    ComposeNodeFactory headerFactory = ComposeNodeSetters.factory;
                    headerComposer.f0();
                    if (headerComposer.S) {
                        headerComposer.k(headerFactory);
                    } else {
                        headerComposer.p0();
                    }
                    ComposeSetter headerSetMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    t_2.I(headerComposer, rowPolicy, headerSetMeasurePolicy);
                    ComposeSetter headerSetLocals = ComposeNodeSetters.setLocals;
                    t_2.I(headerComposer, rowLocals, headerSetLocals);
                    ComposeSetter headerSetKeyHash = ComposeNodeSetters.setKeyHash;
                    t_2.w(headerComposer, Integer.valueOf(rowKeyHash), headerSetKeyHash);
                    ComposeSetterNode headerApplyKeyHash = ComposeNodeSetters.applyKeyHash;
                    t_2.E(headerComposer, headerApplyKeyHash);
                    ComposeSetter headerSetModifier = ComposeNodeSetters.setModifier;
                    t_2.I(headerComposer, rowMaterialized, headerSetModifier);
                    // The title column and the action column share this one fill modifier.
                    FillElement fillModifier = B0_2.b;
                    HorizontalAlignment start = Alignments.Start;
                    v_2 titlePolicy = u_2.a(arrangement, start, headerComposer, 6);
                    int titleKeyHash = Long.hashCode(headerComposer.T);
                    j0_2 titleLocals = headerComposer.l();
                    Alignment2 titleMaterialized = AlignmentKt.materialize(headerComposer, fillModifier);
                    headerComposer.f0();
                    if (headerComposer.S) {
                        headerComposer.k(headerFactory);
                    } else {
                        headerComposer.p0();
                    }
                    t_2.I(headerComposer, titlePolicy, headerSetMeasurePolicy);
                    t_2.I(headerComposer, titleLocals, headerSetLocals);
                    HashUtils.updateKeyHash(titleKeyHash, headerComposer, headerSetKeyHash, headerComposer, headerApplyKeyHash);
                    t_2.I(headerComposer, titleMaterialized, headerSetModifier);
                    // The title string resource is drawn in AppColors.PRIMARY with the H5 style.
                    TypographyStyles.styledText(StringResources.get(R.string.dashboard_header_title, headerComposer), null, AppColors.PRIMARY, 0, AppTextStyle.H5, 0, false, false, headerComposer, 24576, 234);
                    // The detail column sits inside the title column and stacks either the name
                    // row or the no-name text, followed by the optional detail line.
                    v_2 detailPolicy = u_2.a(h_2.c, start, headerComposer, 0);
                    int detailKeyHash = Long.hashCode(headerComposer.T);
                    j0_2 detailLocals = headerComposer.l();
                    Alignment2 detailMaterialized = AlignmentKt.materialize(headerComposer, baseModifier);
                    headerComposer.f0();
                    if (headerComposer.S) {
                        headerComposer.k(headerFactory);
                    } else {
                        headerComposer.p0();
                    }
                    t_2.I(headerComposer, detailPolicy, headerSetMeasurePolicy);
                    t_2.I(headerComposer, detailLocals, headerSetLocals);
                    HashUtils.updateKeyHash(detailKeyHash, headerComposer, headerSetKeyHash, headerComposer, headerApplyKeyHash);
                    t_2.I(headerComposer, detailMaterialized, headerSetModifier);
                    boolean headerEnabled = this.enabled;
                    // The name row appears only when enabled and the name text is non-empty. When
                    // disabled, resource R.string.dashboard_no_name is shown instead. When enabled with empty
                    // text, nothing is shown.
                    if (!headerEnabled || ((CharSequence) ((Z) first).getValue()).length() <= 0) {
                        // Each branch opens its own group with b0, and the p(false) after the if
                        // closes whichever group was opened. The name-row branch first closes its
                        // row with p(true) and then its group.
                        if (headerEnabled) {
                            headerComposer.b0(622300998);
                        } else {
                            headerComposer.b0(626843149);
                            TypographyStyles.plainText(StringResources.get(R.string.dashboard_no_name, headerComposer), null, 0L, 0, true, 0, null, 0, headerComposer, 24576, 238);
                        }
                        headerComposer.p(false);
                    } else {
                        headerComposer.b0(626282173);
                        // The name row uses arrangement h_2.a with vertical centring. It places
                        // the subtitle resource, padded by b_2.F, before the name string, which is
                        // drawn in the H4 style.
                        x0_2 namePolicy = w0_2.a(h_2.a, centerVertically, headerComposer, 48);
                        int nameKeyHash = Long.hashCode(headerComposer.T);
                        j0_2 nameLocals = headerComposer.l();
                        Alignment2 nameMaterialized = AlignmentKt.materialize(headerComposer, baseModifier);
                        headerComposer.f0();
                        if (headerComposer.S) {
                            headerComposer.k(headerFactory);
                        } else {
                            headerComposer.p0();
                        }
                        t_2.I(headerComposer, namePolicy, headerSetMeasurePolicy);
                        t_2.I(headerComposer, nameLocals, headerSetLocals);
                        HashUtils.updateKeyHash(nameKeyHash, headerComposer, headerSetKeyHash, headerComposer, headerApplyKeyHash);
                        t_2.I(headerComposer, nameMaterialized, headerSetModifier);
                        TypographyStyles.plainText(StringResources.get(R.string.dashboard_header_subtitle, headerComposer), b_2.F(baseModifier, 0.0f, 0.0f, 8, 0.0f, 11), 0L, 0, false, 0, null, 0, headerComposer, 48, 252);
                        TypographyStyles.styledText((String) ((Z) first).getValue(), null, AppColors.PRIMARY, 0, AppTextStyle.H4, 0, false, false, headerComposer, 24576, 234);
                        headerComposer.p(true);
                        headerComposer.p(false);
                    }
                    // The detail line depends only on secondary's value, not on enabled. An empty
                    // string opens the empty group and draws nothing.
                    if (((CharSequence) ((Z) second).getValue()).length() > 0) {
                        headerComposer.b0(627028963);
                        TypographyStyles.plainText((String) ((Z) second).getValue(), B0_2.d(baseModifier, 0.6f), 0L, 0, false, 0, null, 1, headerComposer, 12582960, 124);
                    } else {
                        headerComposer.b0(622300998);
                    }
                    headerComposer.p(false);
                    // These two calls close the detail column and then the title column, so the
                    // action column opened next becomes a sibling of the title column inside the
                    // row.
                    headerComposer.p(true);
                    headerComposer.p(true);
                    // When enabled the action column uses h_2.d, and when disabled it uses the
                    // row's h_2.g.
                    androidx.compose.foundation.layout.d_2 actionArrangement = headerEnabled ? h_2.d : arrangement;
                    HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                    v_2 actionPolicy = u_2.a(actionArrangement, centerHorizontally, headerComposer, 48);
                    int actionKeyHash = Long.hashCode(headerComposer.T);
                    j0_2 actionLocals = headerComposer.l();
                    Alignment2 actionMaterialized = AlignmentKt.materialize(headerComposer, fillModifier);
                    headerComposer.f0();
                    if (headerComposer.S) {
                        headerComposer.k(headerFactory);
                    } else {
                        headerComposer.p0();
                    }
                    t_2.I(headerComposer, actionPolicy, headerSetMeasurePolicy);
                    t_2.I(headerComposer, actionLocals, headerSetLocals);
                    HashUtils.updateKeyHash(actionKeyHash, headerComposer, headerSetKeyHash, headerComposer, headerApplyKeyHash);
                    t_2.I(headerComposer, actionMaterialized, headerSetModifier);
                    MakeNowViewModel makeNowViewModel = (MakeNowViewModel) third;
                    // The icon button is drawn only when disabled. Its HideSheetAction is
                    // remembered and rebuilt only when h reports a changed view model or the slot
                    // still holds the empty marker.
                    if (headerEnabled) {
                        headerComposer.b0(1299674727);
                    } else {
                        headerComposer.b0(1305017298);
                        boolean viewModelChanged = headerComposer.h(makeNowViewModel);
                        Object hideAction = headerComposer.P();
                        if (viewModelChanged || hideAction == empty) {
                            hideAction = new HideSheetAction(makeNowViewModel, 0);
                            headerComposer.m0(hideAction);
                        }
                        Buttons.iconButton((Action) hideAction, B0_2.k(baseModifier, 24), false, null, null, GrillDashboardScreensKt.iconContent, headerComposer, 1572864, 60);
                    }
                    headerComposer.p(false);
                    s0_2 contentPadding = ThemeDefaults.contentPadding;
                    Z selectedState = (Z) fourth;
                    // The colours swap with the selection. Selected gives Color2.highlight and
                    // AppColors.PRIMARY, while unselected gives AppColors.PRIMARY and Color2.base
                    // at 0.6 alpha.
                    ButtonColors colors = ThemeDefaults.colors(((Boolean) selectedState.getValue()).booleanValue() ? Color2.highlight : AppColors.PRIMARY, ((Boolean) selectedState.getValue()).booleanValue() ? AppColors.PRIMARY : Color2.withAlpha(0.6f, Color2.base), 0L, headerComposer, 12);
                    // Only a selected button gets the y_2.g wrapper, with width 1, primary at 0.6
                    // alpha and an 80 percent shape; an unselected button keeps the plain
                    // modifier.
                    Alignment2 buttonModifier = ((Boolean) selectedState.getValue()).booleanValue()
                            ? y_2.g(baseModifier, 1, Color2.withAlpha(0.6f, AppColors.PRIMARY), DimensionFactory.percent(80)) : baseModifier;
                    // The non-short-circuit | makes both f and h run on every pass, so neither
                    // check is skipped when the other already returned true.
                    boolean selectionChanged = headerComposer.f(selectedState) | headerComposer.h(makeNowViewModel);
                    Object toggleAction = headerComposer.P();
                    if (selectionChanged || toggleAction == empty) {
                        // The toggle task is built from the selection state, the state in quinary
                        // and the view model. It is kept across passes until either check above
                        // reports a change.
                        toggleAction = new DispatchTask(selectedState, (Z) fifth, makeNowViewModel, 27);
                        headerComposer.m0(toggleAction);
                    }
                    // The button content is an ActionButtonContent bound to the same selection
                    // state, so the label follows the same state as the colours.
                    Buttons.button((Action) toggleAction, buttonModifier, false, null, colors, null, null, null, ComposableLambdas.create(225618827, new ActionButtonContent(selectedState, 1), headerComposer), headerComposer, 805306368, 492);
                    // These calls close the action column and then the outer row.
                    headerComposer.p(true);
                    headerComposer.p(true);
                } else {
                    headerComposer.V();
                }
                return unit;
        }
    }
}
