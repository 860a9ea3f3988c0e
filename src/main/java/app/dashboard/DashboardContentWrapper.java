/*
 * A restart lambda that calls DashboardScreenKt.DashboardContent again with every argument
 * captured at construction, plus the composer it is given. The incoming int is only unboxed. The
 * changed flags come from the saved $$changed1 with its lowest bit set, and the default flags come
 * from $$default, each passed through L.
 */
package app.dashboard;

import app.landing.LandingViewModel;

import com.landevo.app.grill.control.dashboard.DashboardUiState;

import app.runtime2.Unit;
import app.theme.ThemeConfig;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;

public final class DashboardContentWrapper implements Function2 {
    public final int $$changed1;
    public final int $$default;
    public final Action $onBannerAction;
    public final Action $onCoolDown;
    public final Action $onDialogDismiss;
    public final Action $onIgnite;
    public final Action $onModeAction;
    public final Function1 $onNameEdit;
    public final Function1 $onProbeSelect;
    public final Function1 $onProbeTemp;
    public final Function1 $onSetTemp;
    public final Action $onShutdown;
    public final Function1 $onGrillTemp;
    public final Function1 $onTargetChange;
    public final Action $onTempReached;
    public final Action $onSmoke;
    public final Function1 $onPowerChange;
    public final DashboardViewModel $timerState;
    public final ThemeConfig $theme;
    public final DashboardUiState $uiState;
    public final LandingViewModel $sheetState;

    /**
     * The constructor's parameter order is not the field order. Each value is routed to the field
     * that sits in its position in the DashboardContent call. For example, function1 becomes
     * $onPowerChange, the third argument, and dashboardViewModel becomes $timerState, the
     * nineteenth.
     */
    public DashboardContentWrapper(DashboardUiState dashboardUiState, ThemeConfig theme, Function1 function1, LandingViewModel landingViewModel, Function1 function12, Action action, Function1 function1b, Action action3, Function1 function13, Function1 function14, Action action4, Function1 function15, Action action5, Action action6, Action action7, Action action8, Action action9, Function1 function16, DashboardViewModel dashboardViewModel, int i, int i2) {
        this.$uiState = dashboardUiState;
        this.$theme = theme;
        this.$onPowerChange = function1;
        this.$sheetState = landingViewModel;
        this.$onProbeSelect = function12;
        this.$onDialogDismiss = action;
        this.$onTargetChange = function1b;
        this.$onModeAction = action3;
        this.$onNameEdit = function13;
        this.$onSetTemp = function14;
        this.$onBannerAction = action4;
        this.$onGrillTemp = function15;
        this.$onIgnite = action5;
        this.$onCoolDown = action6;
        this.$onTempReached = action7;
        this.$onSmoke = action8;
        this.$onShutdown = action9;
        this.$onProbeTemp = function16;
        this.$timerState = dashboardViewModel;
        this.$$changed1 = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags get the lowest bit forced on. For example, a saved 6 becomes 7
        // before L, while $$default is passed through L unchanged.
        int changedFlags = androidx.compose.runtime.t_2.L(this.$$changed1 | 1);
        int defaultFlags = androidx.compose.runtime.t_2.L(this.$$default);
        // The argument order must match DashboardContent's parameter list exactly, because several
        // neighbouring parameters share the types Action or Function1, and a swap would still
        // compile.
        DashboardScreenKt.DashboardContent(this.$uiState, this.$theme, this.$onPowerChange, this.$sheetState, this.$onProbeSelect, this.$onDialogDismiss, this.$onTargetChange, this.$onModeAction, this.$onNameEdit, this.$onSetTemp, this.$onBannerAction, this.$onGrillTemp, this.$onIgnite, this.$onCoolDown, this.$onTempReached, this.$onSmoke, this.$onShutdown, this.$onProbeTemp, this.$timerState, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
