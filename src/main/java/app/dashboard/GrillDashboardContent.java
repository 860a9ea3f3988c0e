/*
 * Draws the grill dashboard as a restartable composable. A full-size root box carries the
 * background and an optional temperature overlay. A scrolling column holds the top bar, alerts,
 * status, preheat, probe and action sections, and bottom actions. The probes sheet, pellet prompt
 * and pro tip are placed in the root box after that column. At most one dialog follows, and the
 * error dialog takes precedence over the banner alert. Each layout node opens with f0, then k when
 * inserting or p0 otherwise, gets its measure policy, locals, key hash and modifier through
 * setters, and closes with p(true), so the order of these calls defines the tree. Callbacks handed
 * to children are cached in composer slots through P and m0.
 */
package app.dashboard;

import app.graphics.CompositionKeys;

import app.landing.ComposeScreenLambda;
import app.landing.LandingViewModel;

import app.pairing2.ComposeCards;
import app.pairing2.ComponentsKt;

import app.measure.MeasurePolicy;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.j0_2;

import com.landevo.app.R;
import com.landevo.app.grill.control.dashboard.components.GrillStatesData;
import app.ui.content2.GrillComposables;
import app.ui.content2.GrillComposablesKt;
import app.ui.content2.GrillDashboardScreensKt;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.GrillAlerts;
import com.landevo.app.grill.control.dashboard.GrillState;
import com.landevo.app.grill.control.dashboard.Temp;

import app.runtime2.Unit;

import app.grill.cache.Grill;
import com.landevo.app.grill.model.GrillErrors;
import com.landevo.app.grill.model.GrillAlert;
import com.landevo.app.grill.model.GrillStatus;

import app.markdown.AppColors;
import app.store.ModifierChainBuilder;
import app.recipe.ui.ContentLambda;
import app.recipe.ui.RecipeDispatchAction;
import app.recipe.ConstantArgLambda;
import app.dashboard.panels.DashboardScreenContent;
import app.callbacks.CapturedLambda;
import app.common.ActionLambda;
import app.dispatch.DispatchLambda;
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel;

import app.shape.DimensionFactory;
import app.hash.HashUtils;
import app.ui.draw.ClipModifiers;
import app.ui.node.ComposeSetterNode;
import app.ui.node.ComposeSetter;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.ComposeNodeSetters;
import app.ui.node.ComposeDefaults;
import app.ui.core.Alignment2;
import app.ui.core.Alignments;
import app.ui.core.AlignmentHorizontal;
import app.ui.core.ModifierCompanion;
import app.ui.core.AlignmentKt;
import app.ui.core.UiModifier;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.resources.AdapterUtils;
import app.composable.ComposableLambdaFactory;

import java.util.List;

public final class GrillDashboardContent implements Function2 {
    public final Action $onBannerAction;
    public final Action $onCoolDown;
    public final GrillErrors $errorCode;
    public final Grill $grill;
    public final boolean $connected;
    public final Action $onDialogDismiss;
    public final boolean $isMetric;
    public final Action $onModeAction;
    public final Function1 $onNameEdit;
    public final Function1 $onProbeSelect;
    public final Function1 $onProbeTemp;
    public final Function1 $onSetTemp;
    public final Action $onShutdown;
    public final Function1 $onGrillTemp;
    public final Action $onIgnite;
    public final Action $onTempReached;
    public final Action $onSmoke;
    public final float $progress;
    public final Function1 $onPowerChange;
    public final DashboardViewModel $timerState;
    public final GrillStatus $grillMode;
    public final Function1 $onTargetChange;
    public final TemperatureBackgroundViewModel $theme;
    public final DashboardUiState $uiState;
    public final Temp $temperature;
    public final String $grillName;
    public final List $alertList;
    public final GrillAlerts $alertState;
    public final boolean $enabled;
    public final String $grillId;
    public final GrillStatesData $preheatInfo;
    public final boolean $showLoading;
    public final GrillAlert $bannerState;
    public final LandingViewModel $sheetState;

    public GrillDashboardContent(boolean enabled, GrillErrors errorCode, Grill grill, Action onDialogDismiss,
            Function1 onSetTemp, GrillAlert bannerState, boolean connected, DashboardUiState uiState,
            TemperatureBackgroundViewModel theme, Function1 onProbeSelect, float progress, String grillName, boolean showLoading,
            Function1 onProbeTemp, DashboardViewModel timerState, Action onBannerAction, Temp temperature,
            boolean isMetric, List alertList, GrillStatesData preheatInfo, GrillAlerts alertState,
            GrillStatus grillMode, Action onModeAction, LandingViewModel sheetState, Function1 onTargetChange,
            Function1 onNameEdit, String grillId, Function1 onPowerChange, Action onShutdown,
            Function1 onGrillTemp, Action onSmoke, Action onTempReached, Action onCoolDown, Action onIgnite) {
        this.$enabled = enabled;
        this.$errorCode = errorCode;
        this.$grill = grill;
        this.$onDialogDismiss = onDialogDismiss;
        this.$onSetTemp = onSetTemp;
        this.$bannerState = bannerState;
        this.$connected = connected;
        this.$uiState = uiState;
        this.$theme = theme;
        this.$onProbeSelect = onProbeSelect;
        this.$progress = progress;
        this.$grillName = grillName;
        this.$showLoading = showLoading;
        this.$onProbeTemp = onProbeTemp;
        this.$timerState = timerState;
        this.$onBannerAction = onBannerAction;
        this.$temperature = temperature;
        this.$isMetric = isMetric;
        this.$alertList = alertList;
        this.$preheatInfo = preheatInfo;
        this.$alertState = alertState;
        this.$grillMode = grillMode;
        this.$onModeAction = onModeAction;
        this.$sheetState = sheetState;
        this.$onTargetChange = onTargetChange;
        this.$onNameEdit = onNameEdit;
        this.$grillId = grillId;
        this.$onPowerChange = onPowerChange;
        this.$onShutdown = onShutdown;
        this.$onGrillTemp = onGrillTemp;
        this.$onSmoke = onSmoke;
        this.$onTempReached = onTempReached;
        this.$onCoolDown = onCoolDown;
        this.$onIgnite = onIgnite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int changed = (Integer) obj2;
        // As in other restartable bodies, (changed & 3) != 2 means the body must run, for example
        // with changed = 0 or 1; the composer's S check makes the final decision.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        if (composerImpl.S(forceFlag, shouldRun)) {
            t0.AnyModifier modifierCompanion = ModifierCompanion.INSTANCE;
            // fillMaxSize is the shared base for the root background, the overlay clip and the
            // scrolling column's modifier.
            FillElement fillMaxSize = B0_2.c;
            UiModifier background = y_2.f(fillMaxSize, AppColors.BACKGROUND, CompositionKeys.defaultShape);
            ContentLambda contentLambda = new ContentLambda(11);
            boolean enabled = this.$enabled;
            // The background modifier, $enabled and ContentLambda(11) are passed to
            // ModifierChainBuilder.conditional, and its result becomes the root box's modifier.
            UiModifier rootModifier = ModifierChainBuilder.conditional(background, enabled, contentLambda, composerImpl, 0);
            t0.AnyAlignment topStart = Alignments.topStart;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false);
            // The key hash is captured from the composer before the node opens, then written
            // through setKeyHash once the node exists.
            int rootHash = Long.hashCode(composerImpl.T);
            j0_2 rootLocals = composerImpl.l();
            UiModifier rootMaterialized = AlignmentKt.materialize(composerImpl, rootModifier);
            ComposeDefaults.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeSetters.factory;
            // f0 starts a node. When the composer's S flag is set, a new node is created from
            // nodeFactory; otherwise p0 reuses the node already in place.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            // The setters run in a fixed order: measure policy, local map, key hash with its node
            // check, and then modifier. The other nodes below repeat this order through
            // HashUtils.updateKeyHash.
            androidx.compose.runtime.t_2.I(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            androidx.compose.runtime.t_2.I(composerImpl, rootLocals, setLocalMap);
            Integer rootHashValue = rootHash;
            ComposeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
            androidx.compose.runtime.t_2.w(composerImpl, rootHashValue, setKeyHash);
            ComposeSetterNode nodeCheck = ComposeNodeSetters.nodeCheck;
            androidx.compose.runtime.t_2.E(composerImpl, nodeCheck);
            ComposeSetter setModifier = ComposeNodeSetters.setModifier;
            androidx.compose.runtime.t_2.I(composerImpl, rootMaterialized, setModifier);
            Grill grill = this.$grill;
            // The overlay layer exists only when the grill reports showsTemperatureOverlay().
            // Otherwise only an empty group is recorded.
            boolean showOverlay = grill.showsTemperatureOverlay();
            TemperatureBackgroundViewModel theme = this.$theme;
            Temp temperature = this.$temperature;
            boolean isMetric = this.$isMetric;
            if (showOverlay) {
                // Each branch opens a group with its own key, so the composer can tell whether the
                // overlay was present last time. The single p(false) after the if-else closes
                // whichever group was opened.
                composerImpl.b0(-105269188);
                UiModifier clipped = ClipModifiers.clip(fillMaxSize, DimensionFactory.create(0));
                MeasurePolicy overlayPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false);
                int overlayHash = Long.hashCode(composerImpl.T);
                j0_2 overlayLocals = composerImpl.l();
                UiModifier overlayMaterialized = AlignmentKt.materialize(composerImpl, clipped);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                androidx.compose.runtime.t_2.I(composerImpl, overlayPolicy, setMeasurePolicy);
                androidx.compose.runtime.t_2.I(composerImpl, overlayLocals, setLocalMap);
                HashUtils.updateKeyHash(overlayHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                androidx.compose.runtime.t_2.I(composerImpl, overlayMaterialized, setModifier);
                com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundKt.TemperatureBackground(temperature, isMetric, theme, composerImpl, 512);
                // Closes the overlay box node, while its enclosing group stays open until the
                // shared p(false).
                composerImpl.p(true);
            } else {
                composerImpl.b0(-114562399);
            }
            composerImpl.p(false);
            UiModifier scrollModifier = y_2.s(fillMaxSize, y_2.p(composerImpl));
            androidx.compose.foundation.layout.c_2 vertical = androidx.compose.foundation.layout.h_2.c;
            v_2 contentPolicy = u_2.a(vertical, Alignments.start, composerImpl, 0);
            int contentHash = Long.hashCode(composerImpl.T);
            j0_2 contentLocals = composerImpl.l();
            UiModifier contentMaterialized = AlignmentKt.materialize(composerImpl, scrollModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            androidx.compose.runtime.t_2.I(composerImpl, contentPolicy, setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composerImpl, contentLocals, setLocalMap);
            HashUtils.updateKeyHash(contentHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
            androidx.compose.runtime.t_2.I(composerImpl, contentMaterialized, setModifier);
            // The header modifier starts from the bare ModifierCompanion rather than fillMaxSize.
            // It is built from scaledDp(24) and the value 70.
            UiModifier headerModifier = androidx.compose.foundation.layout.b_2.F(androidx.compose.foundation.layout.b_2.D(
                    modifierCompanion, ModifierChainBuilder.scaledDp(24, composerImpl), 0.0F, 2), 0.0F, 70, 0.0F, 0.0F, 13);
            AlignmentHorizontal centerHorizontally = Alignments.centerHorizontally;
            v_2 headerPolicy = u_2.a(vertical, centerHorizontally, composerImpl, 48);
            int headerHash = Long.hashCode(composerImpl.T);
            j0_2 headerLocals = composerImpl.l();
            UiModifier headerMaterialized = AlignmentKt.materialize(composerImpl, headerModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            androidx.compose.runtime.t_2.I(composerImpl, headerPolicy, setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composerImpl, headerLocals, setLocalMap);
            HashUtils.updateKeyHash(headerHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
            androidx.compose.runtime.t_2.I(composerImpl, headerMaterialized, setModifier);
            // This call nests the header column inside the scrolling content column.
            DashboardUiState uiState = this.$uiState;
            // The header takes its name from uiState.getGrillState(), not from the grillName field,
            // which goes to AlertRow and ProgressSection instead.
            String displayName = uiState.getGrillState().getDisplayName();
            Action onModeAction = this.$onModeAction;
            GrillStatus grillMode = this.$grillMode;
            boolean connected = this.$connected;
            GrillDashboardScreensKt.DashboardTopBar(grillMode, displayName, connected, onModeAction, composerImpl, 0);
            // Closes the header column only; the content column stays open.
            composerImpl.p(true);
            List alertList = this.$alertList;
            // Alerts appear only when the list is non-empty and the grill is connected. For
            // example, two alerts while disconnected keep the section hidden.
            boolean showAlerts = !alertList.isEmpty() && connected;
            LandingViewModel sheetState = this.$sheetState;
            // The integer key identifies the stored composable lambda, so each section needs its
            // own distinct key.
            GrillComposables.AnimatedSection(showAlerts, ComposableLambdaFactory.rememberLambda(1377862973,
                    new androidx.compose.runtime.s_2(1, alertList, sheetState), composerImpl), composerImpl, 48);
            boolean noAlerts = alertList.isEmpty();
            GrillStatesData preheatInfo = this.$preheatInfo;
            GrillAlerts alertState = this.$alertState;
            // Preheat content needs four things at once: no alerts, preheat info present, no
            // alertState, and a connection. A single alert is enough to hide it.
            GrillComposables.AnimatedSection(noAlerts && preheatInfo != null && alertState == null && connected,
                    DashboardScreenKt.preheatContent, composerImpl, 48);
            // This alert-row column stays open through GrillAlertsSection, the status, preheat,
            // probe and action sections, the pellet indicator and BottomActions.
            UiModifier alertRowModifier = androidx.compose.foundation.layout.b_2.D(modifierCompanion,
                    ModifierChainBuilder.scaledDp(24, composerImpl), 0.0F, 2);
            v_2 alertRowPolicy = u_2.a(vertical, centerHorizontally, composerImpl, 48);
            int alertRowHash = Long.hashCode(composerImpl.T);
            j0_2 alertRowLocals = composerImpl.l();
            UiModifier alertRowMaterialized = AlignmentKt.materialize(composerImpl, alertRowModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            androidx.compose.runtime.t_2.I(composerImpl, alertRowPolicy, setMeasurePolicy);
            androidx.compose.runtime.t_2.I(composerImpl, alertRowLocals, setLocalMap);
            HashUtils.updateKeyHash(alertRowHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
            androidx.compose.runtime.t_2.I(composerImpl, alertRowMaterialized, setModifier);
            Function1 onTargetChange = this.$onTargetChange;
            Function1 onNameEdit = this.$onNameEdit;
            String grillName = this.$grillName;
            GrillDashboardScreensKt.GrillAlertsSection(connected, alertState, grillName, onTargetChange, onNameEdit, composerImpl, 0);
            // showStatusPanel is the exact negation of showPreheat below, so exactly one of the
            // two is visible at any time. For example, with preheat info present and a connection,
            // status is hidden and preheat is shown.
            boolean showStatusPanel = preheatInfo == null || !connected;
            Function1 onGrillTemp = this.$onGrillTemp;
            GrillComposables.AnimatedSection(showStatusPanel, ComposableLambdaFactory.rememberLambda(-1930635990,
                    new DashboardScreenContent(connected, grillMode, temperature, grill, alertList, onGrillTemp, 2),
                    composerImpl), composerImpl, 48);
            boolean showPreheat = preheatInfo != null && connected;
            GrillComposables.AnimatedSection(showPreheat, ComposableLambdaFactory.rememberLambda(2090480737,
                    new ComposeScreenLambda(alertState, alertList, preheatInfo, grillMode, uiState), composerImpl),
                    composerImpl, 48);
            // In SHUTDOWN or COOL_DOWN the probe panel shows even when preheat info exists; in
            // other modes it shows only without preheat info. It is hidden whenever
            // grill.hidesPanels() is true.
            boolean showProbePanel = (grillMode == GrillStatus.SHUTDOWN || grillMode == GrillStatus.COOL_DOWN
                    || preheatInfo == null) && !grill.hidesPanels();
            Function1 onProbeSelect = this.$onProbeSelect;
            Function1 onSetTemp = this.$onSetTemp;
            DashboardViewModel viewModel = this.$timerState;
            GrillComposables.AnimatedSection(showProbePanel, ComposableLambdaFactory.rememberLambda(1136067874,
                    new DashboardScreenContent(connected, grill, uiState, onProbeSelect, onSetTemp, viewModel, 3),
                    composerImpl), composerImpl, 48);
            // The actions row needs no preheat info and neither hide flag set. It uses
            // DashboardActionsContent's flag-0 constructor, which passes onSmoke, onTempReached,
            // onCoolDown and onIgnite to GrillActionsRow in that order.
            boolean showActions = preheatInfo == null && !grill.hidesPanels() && !grill.hidesActions();
            Action onCoolDown = this.$onCoolDown;
            Action onIgnite = this.$onIgnite;
            Action onSmoke = this.$onSmoke;
            Action onTempReached = this.$onTempReached;
            GrillComposables.AnimatedSection(showActions, ComposableLambdaFactory.rememberLambda(181655011,
                    new DashboardActionsContent(connected, grill, uiState, isMetric, enabled, onSmoke, onTempReached,
                            onCoolDown, onIgnite), composerImpl), composerImpl, 48);
            GrillState grillState = uiState.getGrillState();
            boolean pelletSensorConnected = grillState.isPelletSensorConnected();
            String grillId = this.$grillId;
            Function1 onProbeTemp = this.$onProbeTemp;
            // Only connected, pelletSensorConnected, grillId and onProbeTemp are passed to
            // PelletLevelIndicator.
            GrillComposablesKt.PelletLevelIndicator(connected, pelletSensorConnected, grillId, onProbeTemp, composerImpl, 0);
            Function1 onPowerChange = this.$onPowerChange;
            // The non-short-circuit | makes both comparisons run every time. Each one consumes a
            // slot, and skipping one would misalign the slot reads that follow.
            boolean powerChanged = composerImpl.f(onPowerChange) | composerImpl.h(grill);
            // P reads the cached value. A new lambda is built and stored with m0 only when an
            // input changed or the slot still holds the empty marker.
            Object powerLambda = composerImpl.P();
            androidx.compose.runtime.e_2 emptySlot = androidx.compose.runtime.l.a;
            if (powerChanged || powerLambda == emptySlot) {
                powerLambda = new RecipeDispatchAction(10, onPowerChange, grill);
                composerImpl.m0(powerLambda);
            }
            kotlin.jvm.functions.Function0 onPower = (kotlin.jvm.functions.Function0) powerLambda;
            Action onShutdown = this.$onShutdown;
            boolean shutdownChanged = composerImpl.f(onShutdown);
            Object shutdownLambda = composerImpl.P();
            // This lambda depends only on onShutdown, so a new Grill does not rebuild it.
            if (shutdownChanged || shutdownLambda == emptySlot) {
                shutdownLambda = new ActionRunner(0, onShutdown);
                composerImpl.m0(shutdownLambda);
            }
            GrillDashboardScreensKt.BottomActions(onPower, (Action) shutdownLambda, composerImpl, 0);
            // These two p(true) calls match the f0 calls of the alert row and the content column.
            // ProbesSection, ProgressSection and showProTip therefore go into the root, after the
            // scrolling column. The p(true) after showProTip matches the root f0.
            composerImpl.p(true);
            // The second close ends the content column, so the sheet, the prompt and the tip after
            // it are placed in the root box.
            composerImpl.p(true);
            // The sheet's visibility comes from uiState.getUiState().getShowAllProbes(), not from
            // any constructor field.
            boolean visible = uiState.getUiState().getShowAllProbes();
            boolean probeSelectChanged = composerImpl.f(onProbeSelect);
            Object probeSelectLambda = composerImpl.P();
            if (probeSelectChanged || probeSelectLambda == emptySlot) {
                probeSelectLambda = new ConstantArgLambda(5, onProbeSelect);
                composerImpl.m0(probeSelectLambda);
            }
            kotlin.jvm.functions.Function0 onProbeSelectAction = (kotlin.jvm.functions.Function0) probeSelectLambda;
            // onSetTemp is passed to ProbesSheet as is, while onProbeSelect goes in wrapped as a
            // cached zero-argument lambda.
            GrillDashboardScreensKt.ProbesSheet(connected, grillState.getProbes(), grill, visible, theme, onSetTemp,
                    onProbeSelectAction, composerImpl, 32768);
            // onProbeTemp and onSetTemp are each wrapped again as zero-argument lambdas, each
            // cached in its own slot, for PelletShopPrompt.
            boolean probeTempChanged = composerImpl.f(onProbeTemp);
            Object probeTempLambda = composerImpl.P();
            if (probeTempChanged || probeTempLambda == emptySlot) {
                probeTempLambda = new ConstantArgLambda(6, onProbeTemp);
                composerImpl.m0(probeTempLambda);
            }
            kotlin.jvm.functions.Function0 onProbeTempAction = (kotlin.jvm.functions.Function0) probeTempLambda;
            boolean setTempChanged = composerImpl.f(onSetTemp);
            Object setTempLambda = composerImpl.P();
            if (setTempChanged || setTempLambda == emptySlot) {
                setTempLambda = new ConstantArgLambda(4, onSetTemp);
                composerImpl.m0(setTempLambda);
            }
            kotlin.jvm.functions.Function0 onSetTempAction = (kotlin.jvm.functions.Function0) setTempLambda;
            GrillComposablesKt.PelletShopPrompt(this.$progress, grillName, this.$showLoading, onProbeTempAction,
                    onSetTempAction, composerImpl, 0);
            // The tip's visibility comes from uiState.dialogState.showProTip, and the tip itself comes
            // from timerState. showProTip marks the tip as shown, which starts its cooldown.
            ComposeCards.showProTip(viewModel.getProTip(), uiState.getDialogState().getShowProTip(), this.$onBannerAction,
                    composerImpl, 8);
            // Closes the root box, so the dialogs below are composed outside it.
            composerImpl.p(true);
            GrillErrors errorCode = this.$errorCode;
            Action onDialogDismiss = this.$onDialogDismiss;
            // An error code takes precedence, and $bannerState is read only when errorCode is
            // null. Each path sits in its own keyed group, closed by the p(false) at the end of
            // that branch.
            if (errorCode != null) {
                composerImpl.b0(-549235163);
                String title = AdapterUtils.getString(errorCode.getTitleResId(), composerImpl);
                // secondaryText stays empty when the error has no learn-more link.
                String secondaryText = "";
                Integer messageRes = errorCode.getDescriptionResId();
                String contentText;
                // The description resource is optional. When present, it is formatted with the
                // grill's display name as its only argument; otherwise the body text is empty.
                // Each case sits in a separately keyed group.
                if (messageRes != null) {
                    composerImpl.b0(397931769);
                    contentText = AdapterUtils.getFormattedString(messageRes, new Object[]{grill.getDisplayName()},
                            composerImpl);
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-548889949);
                    composerImpl.p(false);
                    contentText = "";
                }
                String primaryButton = AdapterUtils.getString(R.string.dismiss_label, composerImpl);
                String secondaryAction = errorCode.getLearnMoreLink();
                // The link is checked once here to choose the button text and again below to
                // choose the callback, so both agree.
                if (secondaryAction != null) {
                    composerImpl.b0(397942103);
                    secondaryText = AdapterUtils.getString(errorCode.getCtaText(), composerImpl);
                } else {
                    composerImpl.b0(-548663773);
                }
                composerImpl.p(false);
                Action onSecondary;
                if (secondaryAction != null) {
                    composerImpl.b0(-548494480);
                    // The d comparison on errorCode.ordinal() rebuilds the lambda when the error
                    // changes, even if both callbacks stay the same.
                    boolean secondaryChanged = composerImpl.f(onDialogDismiss) | composerImpl.f(onSetTemp)
                            | composerImpl.d(errorCode.ordinal());
                    Object secondaryLambda = composerImpl.P();
                    if (secondaryChanged || secondaryLambda == emptySlot) {
                        secondaryLambda = new CapturedLambda(onDialogDismiss, onSetTemp, errorCode, 24);
                        composerImpl.m0(secondaryLambda);
                    }
                    onSecondary = (Action) secondaryLambda;
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-548311115);
                    Object noOpLambda = composerImpl.P();
                    // The no-op lambda depends on nothing, so it is built only when its slot is
                    // empty and is then reused.
                    if (noOpLambda == emptySlot) {
                        noOpLambda = new ActionLambda(21);
                        composerImpl.m0(noOpLambda);
                    }
                    onSecondary = (Action) noOpLambda;
                    composerImpl.p(false);
                }
                // The primary and close callbacks both wrap onDialogDismiss, but each is a
                // separate lambda cached in its own slot.
                boolean primaryChanged = composerImpl.f(onDialogDismiss);
                Object primaryLambda = composerImpl.P();
                if (primaryChanged || primaryLambda == emptySlot) {
                    primaryLambda = new DispatchLambda(26, onDialogDismiss);
                    composerImpl.m0(primaryLambda);
                }
                Action onPrimary = (Action) primaryLambda;
                boolean closeChanged = composerImpl.f(onDialogDismiss);
                Object closeLambda = composerImpl.P();
                if (closeChanged || closeLambda == emptySlot) {
                    closeLambda = new DispatchLambda(27, onDialogDismiss);
                    composerImpl.m0(closeLambda);
                }
                ComponentsKt.ConfirmDialog(title, contentText, null, null, primaryButton, secondaryText, 1, 1, onPrimary,
                        onSecondary, (Action) closeLambda, false, false, false, composerImpl, 0, 0, 14348);
                composerImpl.p(false);
            } else {
                // The banner dialog is shown only when there is no error code and $bannerState is
                // non-null.
                GrillAlert probeAlert = this.$bannerState;
                if (probeAlert != null) {
                    composerImpl.b0(-548056915);
                    String title2 = AdapterUtils.getString(probeAlert.getTitleResId(), composerImpl);
                    // Unlike the error branch, the description resource is formatted without a
                    // null check, so every banner alert is expected to carry one.
                    Integer messageRes2 = probeAlert.getDescriptionResId();
                    composerImpl.b0(397969881);
                    String content2 = AdapterUtils.getFormattedString(messageRes2,
                            new Object[]{grill.getDisplayName()}, composerImpl);
                    composerImpl.p(false);
                    String dismiss = AdapterUtils.getString(R.string.dashboard_dismiss, composerImpl);
                    composerImpl.b0(-547232811);
                    Object noOpLambda = composerImpl.P();
                    if (noOpLambda == emptySlot) {
                        noOpLambda = new ActionLambda(21);
                        composerImpl.m0(noOpLambda);
                    }
                    Action onSecondary = (Action) noOpLambda;
                    composerImpl.p(false);
                    boolean confirmChanged = composerImpl.f(onDialogDismiss);
                    Object confirmLambda = composerImpl.P();
                    if (confirmChanged || confirmLambda == emptySlot) {
                        confirmLambda = new DispatchLambda(28, onDialogDismiss);
                        composerImpl.m0(confirmLambda);
                    }
                    Action onConfirm = (Action) confirmLambda;
                    boolean closeChanged = composerImpl.f(onDialogDismiss);
                    Object closeLambda = composerImpl.P();
                    if (closeChanged || closeLambda == emptySlot) {
                        closeLambda = new DispatchLambda(29, onDialogDismiss);
                        composerImpl.m0(closeLambda);
                    }
                    // This dialog passes null for the secondary text, and its secondary callback
                    // is the cached no-op.
                    ComponentsKt.ConfirmDialog(title2, content2, null, null, dismiss, null, 1, 1, onConfirm, onSecondary,
                            (Action) closeLambda, false, false, false, composerImpl, 0, 0, 14380);
                } else {
                    // With neither an error nor a banner, only an empty group is recorded; the
                    // p(false) below closes whichever group was opened.
                    composerImpl.b0(-567653689);
                }
                composerImpl.p(false);
            }
        } else {
            // When skipped, V() keeps the previous composition's output.
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
