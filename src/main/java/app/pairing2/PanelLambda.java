/*
 * Renders one of seven panels or sheet bodies through a two-argument function of a composer and
 * changed flags. The variant is fixed by whichever constructor built the instance. Three untyped
 * slots and one boolean carry the arguments, and invoke casts them back per case, so each slot's
 * type depends on the variant. Variants 0, 2, 3 and 4 forward to another composable. Variant 1
 * lays out a temperature panel of nested rows and columns ending in a gauge, variant 5 a row of
 * two text fields, and the default a submit control whose click action is kept in the composer and
 * rebuilt when its inputs change.
 */
package app.pairing2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.h0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.t_2;

import app.grill.actions.SortComposables;
import com.landevo.app.R;
import com.landevo.app.grill.model.GrillStatus;
import app.runtime2.Unit;
import app.ui.content2.GrillComposablesKt;
import app.ui.screen.AppHelpers;
import app.bluetooth.PairingScreens;
import app.markdown.AppColors;
import app.markdown.AppDimens;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;
import app.dispatch.HashAndStringHelper;
import resources.AdapterUtils;
import com.landevo.app.grill.pairing.model.ControllerType;
import app.input.InputEvent;
import com.landevo.app.grill.control.dashboard.Temp;
import Ed.StringUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import C.Preconditions;
import platform.CursorHandle;
import com.landevo.app.model.recipe.MeasurementUnit;
import n0.ComposableLambdaFactory;
import S0.ComposeNodeFactory;
import S0.ComposeNodeSetters;
import nodes.ComposeSetter;
import S0.ComposeSetterNode;
import s.HashUtils;
import ui.Alignment;
import t0.AlignmentHorizontal;
import t0.AlignmentKt;
import t0.Alignments;
import t0.Modifier;
import ui.ModifierCompanion;
import pairing.finishing.PanelLambda2;
import wd.Action;
import wd.Function1;
import wd.Function2;

import java.util.List;

/**
 * Composable panel lambdas; {@link #variant} selects which panel is rendered.
 */
public final class PanelLambda implements Function2 {

    /**
     * Set once per constructor. Values 0 to 5 have their own cases; the String constructor's 6
     * falls to the default, as would any other value.
     */
    public final int variant;
    /**
     * A Function1 in 0, 2 and 6, the temperature List in 1, an Action in 3 and 4, and the
     * description String in 5.
     */
    public final Object options;
    /**
     * A MeasurementUnit in 0, Temp in 1, InputEvent in 2, MutableStateFlow in 3, ControllerType in
     * 4, the name field's Action in 5, and the name String in 6.
     */
    public final Object data;
    /**
     * A ModifierCompanion in 0, GrillStatus in 1, an Action in 2, 4 and 5, a Modifier in 3, and a
     * CursorHandle in 6.
     */
    public final Object selection;
    /**
     * Passed through as-is in 0, 2, 3 and 4, and into the status label lambda in 1. In 5 and 6 it
     * is read inverted: true disables the name field, blanks the description and blocks submit.
     */
    public final boolean enabled;

    /**
     * Variant 3: the state flow goes to data and the Modifier to selection. Invoke passes them to
     * LogoStatusContent in the order data, options, enabled, selection.
     */
    public PanelLambda(MutableStateFlow mutableStateFlow, Action action, boolean enabled, Modifier modifier, int flags) {
        this.variant = 3;
        this.data = mutableStateFlow;
        this.options = action;
        this.enabled = enabled;
        this.selection = modifier;
    }

    /**
     * Variant 0: the arguments reach UnitToggle in the same order they arrive here.
     */
    public PanelLambda(MeasurementUnit unit, Function1 state, ModifierCompanion modifier, boolean enabled, int flags) {
        this.variant = 0;
        this.data = unit;
        this.options = state;
        this.selection = modifier;
        this.enabled = enabled;
    }

    /**
     * Variant 1: the Temp drives the set-point text and the gauge, the List goes only to the
     * gauge, and the GrillStatus picks the status string.
     */
    public PanelLambda(Temp temp, List list, GrillStatus grillStatus2, boolean enabled) {
        this.variant = 1;
        this.data = temp;
        this.options = list;
        this.selection = grillStatus2;
        this.enabled = enabled;
    }

    /**
     * Variant 6: the name String, enabled flag, CursorHandle and Function1 are all captured by the
     * remembered PanelLambda2 submit action.
     */
    public PanelLambda(String str, boolean enabled, CursorHandle cursorHandle, Function1 function1) {
        this.variant = 6;
        this.data = str;
        this.enabled = enabled;
        this.selection = cursorHandle;
        this.options = function1;
    }

    /**
     * Variant 2: selection holds the Action and options the Function1. They are passed to
     * sortBottomSheet third and fourth.
     */
    public PanelLambda(boolean enabled, InputEvent inputEvent, Action action, Function1 function1, int flags) {
        this.variant = 2;
        this.enabled = enabled;
        this.data = inputEvent;
        this.selection = action;
        this.options = function1;
    }

    /**
     * Variant 5: data is the Action for the name field and selection the Action for the
     * description field. The String in options only decides whether the description field is
     * enabled.
     */
    public PanelLambda(boolean enabled, Action action, String str, Action action2) {
        this.variant = 5;
        this.enabled = enabled;
        this.data = action;
        this.options = str;
        this.selection = action2;
    }

    /**
     * Variant 4: options and selection hold the two actions, forwarded in that order to
     * ControllerTypeSheet.
     */
    public PanelLambda(boolean enabled, ControllerType controllerType, Action action, Action action2, int flags) {
        this.variant = 4;
        this.enabled = enabled;
        this.data = controllerType;
        this.options = action;
        this.selection = action2;
    }

    /**
     * Dispatches on variant. Only cases 1, 5 and the default read the second argument as Integer
     * flags. The forwarding cases give fixed constants to t_2.L, since the instance stores no
     * flags value of its own.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(1);
                ModifierCompanion modifier = (ModifierCompanion) selection;
                ComposeCards.UnitToggle((MeasurementUnit) data, (Function1) options, modifier, enabled, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) changedObject;
                // As in the other layout cases, composerImpl.S takes these bits and decides
                // whether the body runs. Otherwise V is called and nothing is emitted.
                boolean changedParams = (flags & 3) != 2;
                int forceFlag = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(forceFlag, changedParams)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Outer row built from B0_2.d with 1.0 on the companion, arrangement h_2.g and
                    // top alignment. It is the first of four nodes opened in this case, and each
                    // f0 with k or p0 must be matched by a p(true) in reverse order.
                    Modifier rowModifier = B0_2.d(companion, 1.0F);
                    d_2 centerArrangement = h_2.g;
                    x0_2 rowPolicy = w0_2.a(centerArrangement, Alignments.Top, composerImpl, 6);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    j0_2 rowLocals = composerImpl.l();
                    Modifier rowMaterialized = AlignmentKt.materialize(composerImpl, rowModifier);
                    ComposeNodeFactory constructor = ComposeNodeSetters.Constructor;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    // Setters are held in locals so the three nested nodes below can reuse them.
                    // Later nodes hand the key-hash and update setters together to
                    // HashUtils.setKeyHash instead of calling t_2.w and t_2.E.
                    ComposeSetter setMeasurePolicy = ComposeNodeSetters.SetMeasurePolicy;
                    t_2.I(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeSetter setLocalMap = ComposeNodeSetters.SetLocalMap;
                    t_2.I(composerImpl, rowLocals, setLocalMap);
                    ComposeSetter setKeyHash = ComposeNodeSetters.SetCompoundKeyHash;
                    t_2.w(composerImpl, rowKeyHash, setKeyHash);
                    ComposeSetterNode setUpdate = ComposeNodeSetters.SetUpdate;
                    t_2.E(composerImpl, setUpdate);
                    ComposeSetter setModifier = ComposeNodeSetters.SetModifier;
                    t_2.I(composerImpl, rowMaterialized, setModifier);
                    Modifier fillWidth = B0_2.b;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Second node: a column whose modifier is B0_2.b followed by an h0_2 carrying
                    // weight 1.0 and true. It holds the status block and the set-temperature row.
                    Modifier weightedColumn = fillWidth.then(new h0_2(1.0F, true));
                    AlignmentHorizontal start = Alignments.Start;
                    v_2 columnPolicy = u_2.a(centerArrangement, start, composerImpl, 6);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    j0_2 columnLocals = composerImpl.l();
                    Modifier columnMaterialized = AlignmentKt.materialize(composerImpl, weightedColumn);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, columnPolicy, setMeasurePolicy);
                    t_2.I(composerImpl, columnLocals, setLocalMap);
                    HashUtils.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, setUpdate);
                    t_2.I(composerImpl, columnMaterialized, setModifier);
                    // Third node: a column padded through b_2.F with 30, holding the title and the
                    // status text. It is closed by the first p(true) after the status text.
                    Modifier statusPadding = b_2.F(companion, 0.0F, 0.0F, 0.0F, 30, 7);
                    v_2 statusPolicy = u_2.a(h_2.c, start, composerImpl, 0);
                    int statusKeyHash = Long.hashCode(composerImpl.T);
                    j0_2 statusLocals = composerImpl.l();
                    Modifier statusMaterialized = AlignmentKt.materialize(composerImpl, statusPadding);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, statusPolicy, setMeasurePolicy);
                    t_2.I(composerImpl, statusLocals, setLocalMap);
                    HashUtils.setKeyHash(statusKeyHash, composerImpl, setKeyHash, composerImpl, setUpdate);
                    t_2.I(composerImpl, statusMaterialized, setModifier);
                    String title = AdapterUtils.stringResource(R.string.temperature_title, composerImpl);
                    AppTextStyle titleStyle = AppTextStyle.H5;
                    long primary = AppColors.PRIMARY;
                    // Spacing 8 serves as the title's padding and again as part of the link text's
                    // padding below.
                    float spacing = 8;
                    TypographyStyles.textByType(title, b_2.F(companion, 0.0F, 0.0F, 0.0F, spacing, 7), primary, 0, titleStyle, 0,
                            false, false, composerImpl, 24624, 232);
                    // The status text below receives a remembered StatusLabelLambda built from
                    // enabled. That lambda is the only way enabled affects this panel.
                    GrillStatus status = (GrillStatus) selection;
                    // Ordinals 0 and 33 share one string resource, and 7 and 8 share another;
                    // every other status uses its own labelRes. The mapping is by ordinal, so
                    // reordering or inserting GrillStatus constants changes which statuses get
                    // the shared strings.
                    int ordinal = status.ordinal();
                    // Some statuses share a fixed label instead of their own
                    ComposeCards.showText(AdapterUtils.stringResource(ordinal != 0 && ordinal != 33
                            ? ordinal != 7 && ordinal != 8 ? status.getDescription() : R.string.grill_status_text_cooking : R.string.grill_status_offline, composerImpl), null, 0, 0, null,
                            ComposableLambdaFactory.rememberComposableLambda(11580606, new StatusLabelLambda(this.enabled, 1), composerImpl),
                            composerImpl, 196608, 30);
                    // Closes the status column. The set-temperature row that follows is its
                    // sibling inside the weighted column.
                    composerImpl.p(true);
                    Alignment bottom = Alignments.Bottom;
                    Modifier setTempRowModifier = B0_2.d(companion, 1.0F);
                    // Fourth node: a full-width row with Bottom alignment, holding the link text
                    // and the set point.
                    x0_2 setTempRowPolicy = w0_2.a(h_2.a, bottom, composerImpl, 48);
                    int setTempKeyHash = Long.hashCode(composerImpl.T);
                    j0_2 setTempLocals = composerImpl.l();
                    Modifier setTempMaterialized = AlignmentKt.materialize(composerImpl, setTempRowModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, setTempRowPolicy, setMeasurePolicy);
                    t_2.I(composerImpl, setTempLocals, setLocalMap);
                    HashUtils.setKeyHash(setTempKeyHash, composerImpl, setKeyHash, composerImpl, setUpdate);
                    t_2.I(composerImpl, setTempMaterialized, setModifier);
                    TypographyStyles.linkText(AdapterUtils.stringResource(R.string.panel_link_text, composerImpl),
                            b_2.F(b_2.F(companion, 0.0F, 0.0F, 0.0F, 3, 7), 0.0F, 0.0F, spacing, 0.0F, 11), 0L, 0, false, 0, null, 0,
                            composerImpl, 48, 252);
                    Temp temp = (Temp) data;
                    // A negative set point shows "- -". Otherwise the value and a degree sign go
                    // to HashAndStringHelper.concat, so 225 is shown with the sign while -1 shows
                    // "- -". Zero counts as a real value.
                    int setPoint = temp.getSet();
                    TypographyStyles.textByType(setPoint >= 0 ? HashAndStringHelper.concat(setPoint, "\u00b0") : "- -", null, primary, 0,
                            AppTextStyle.H4, 1, false, true, composerImpl, 14376960, 10);
                    // These two p(true) calls close the set-temperature row and then the weighted
                    // column, leaving the outer row open for the gauge.
                    composerImpl.p(true);
                    composerImpl.p(true);
                    List temperatures = (List) options;
                    // The gauge is the outer row's last child, after the weighted column. It gets
                    // the current temperature, the set point read again from temp, and the
                    // temperature list.
                    GrillComposablesKt.TemperatureGauge(temp.getTemp(), temp.getSet(), temperatures, null, composerImpl, 0, 8);
                    // Closes the outer row, the last node still open.
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(385);
                // SortComposables is reached through its INSTANCE, with enabled first, then data,
                // selection and options.
                SortComposables.INSTANCE.sortBottomSheet(enabled, (InputEvent) data, (Action) selection, (Function1) options, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(3073);
                AppHelpers.LogoStatusContent((MutableStateFlow) data, (Action) options, enabled, (Modifier) selection, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(1);
                PairingScreens.ControllerTypeSheet(enabled, (ControllerType) data, (Action) options, (Action) selection, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) changedObject;
                boolean changedParams = (flags & 3) != 2;
                int forceFlag = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(forceFlag, changedParams)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    float weight = 1.0F;
                    // Full-width row with AppDimens.HORIZONTAL_PADDING applied through b_2.D and
                    // h_2.h(16) as its arrangement. Both text fields are its children.
                    Modifier rowModifier = b_2.D(B0_2.d(companion, 1.0F), AppDimens.HORIZONTAL_PADDING, 0.0F, 2);
                    x0_2 rowPolicy = w0_2.a(h_2.h(16), Alignments.Top, composerImpl, 6);
                    int keyHash = Long.hashCode(composerImpl.T);
                    j0_2 localMap = composerImpl.l();
                    Modifier materialized = AlignmentKt.materialize(composerImpl, rowModifier);
                    ComposeNodeFactory constructor = ComposeNodeSetters.Constructor;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, rowPolicy, ComposeNodeSetters.SetMeasurePolicy);
                    t_2.I(composerImpl, localMap, ComposeNodeSetters.SetLocalMap);
                    t_2.w(composerImpl, keyHash, ComposeNodeSetters.SetCompoundKeyHash);
                    t_2.E(composerImpl, ComposeNodeSetters.SetUpdate);
                    t_2.I(composerImpl, materialized, ComposeNodeSetters.SetModifier);
                    String nameHint = AdapterUtils.stringResource(R.string.name_hint, composerImpl);
                    boolean isEnabled = this.enabled;
                    // The name field is enabled only when enabled is false.
                    boolean nameFieldEnabled = !isEnabled;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Both fields receive an h0_2 of weight 1.0, built the same way here and for
                    // the description field below.
                    h0_2 nameWeight = new h0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    long muted = AppColors.Muted;
                    ComposeCards.decoratedTextField(nameHint, nameWeight, (Action) data, nameFieldEnabled, false, true, 0L, 0L, 0L, muted, 0L,
                            false, null, null, null, null, false, composerImpl, 196608, 0, 130512);
                    String description;
                    // When enabled is true, the description is the empty string and only an empty
                    // group keyed -792513582 is emitted. Otherwise the text comes from
                    // R.string.panel_description via stringResourceWithKey with key 251529994.
                    if (isEnabled) {
                        composerImpl.b0(-792513582);
                        composerImpl.p(false);
                        description = "";
                    } else {
                        description = HashAndStringHelper.stringResourceWithKey(composerImpl, 251529994, R.string.panel_description, composerImpl, false);
                    }
                    // The description field is enabled only when options holds non-blank text and
                    // enabled is false. For example, "  " with enabled false gives false, while
                    // "x" with enabled false gives true.
                    boolean descriptionEnabled = !StringUtils.isBlank((String) options) && !isEnabled;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The description field calls back through selection, and enabled itself goes
                    // in the position after its enabled flag.
                    ComposeCards.decoratedTextField(description,
                            new h0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), (Action) selection, descriptionEnabled,
                            isEnabled, false, muted, 0L, 0L, 0L, 0L, false, null, null, null, null, false, composerImpl, 0, 0, 130976);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) changedObject;
                boolean canSubmit = false;
                boolean changedParams = (flags & 3) != 2;
                int forceFlag = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(forceFlag, changedParams)) {
                    String buttonLabel = AdapterUtils.stringResource(R.string.continue_label, composerImpl);
                    String name = (String) data;
                    // Submit is possible only when the trimmed name is non-empty and enabled is
                    // false. "  " trims to length 0 and stays disabled; " ab " trims to 2 and
                    // enables it when enabled is false.
                    int length = StringUtils.trim(name).toString().length();
                    boolean isEnabled = this.enabled;
                    if (length > 0 && !isEnabled) {
                        canSubmit = true;
                    }
                    // Full width with the same horizontal padding as the field row in variant 5.
                    Modifier buttonModifier = b_2.D(B0_2.d(ModifierCompanion.INSTANCE, 1.0F), AppDimens.HORIZONTAL_PADDING, 0.0F, 2);
                    long muted = AppColors.Muted;
                    // Single | instead of || makes every f and g check run on each pass, whatever
                    // the earlier results were.
                    boolean inputsChanged = composerImpl.f(name) | composerImpl.g(isEnabled);
                    CursorHandle cursorHandle = (CursorHandle) selection;
                    boolean handleChanged = inputsChanged | composerImpl.f(cursorHandle);
                    Function1 onSubmit = (Function1) options;
                    boolean invalid = composerImpl.f(onSubmit) | handleChanged;
                    // Remembered click action, recreated when any of its inputs change
                    Object remembered = composerImpl.P();
                    // A new PanelLambda2 is stored with m0 when any of the four checks reported
                    // true, or when P returns the sentinel androidx.compose.runtime.l.a. Otherwise
                    // the action previously stored in the composer is reused.
                    if (invalid || remembered == androidx.compose.runtime.l.a) {
                        PanelLambda2 submitAction = new PanelLambda2(name, isEnabled, cursorHandle, onSubmit, 0);
                        composerImpl.m0(submitAction);
                        remembered = submitAction;
                    }
                    // The button label and remembered action go through decoratedTextField.
                    // canSubmit and enabled sit in the same positions the variant 5 description
                    // field uses for its own flags.
                    ComposeCards.decoratedTextField(buttonLabel, buttonModifier, (Action) remembered, canSubmit, isEnabled, false, muted, 0L,
                            0L, 0L, 0L, false, null, null, null, null, false, composerImpl, 0, 0, 130976);
                } else {
                    // Runs when composerImpl.S returns false; no action is built or stored on that
                    // pass.
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
        }
    }
}
