/*
 * Renders one of two composables depending on $control_flags. Flag 0 draws the grill actions row
 * from a Grill, the dashboard state and four actions. Any other value draws the pairing selection
 * screen from three strings, three booleans and three callbacks. The two constructors put
 * differently typed values into the same Object and FunctionBase fields, so each field's real type
 * depends on which constructor built the instance, and invoke casts to match.
 */
package app.dashboard;

import com.landevo.app.grill.control.dashboard.DashboardUiState;
import com.landevo.app.grill.control.dashboard.GrillState;

import app.grill.cache.Grill;

import app.pairing3.PairingScreens;

import app.ui.content2.GrillDashboardScreensKt;

import app.runtime2.FunctionBase;
import app.runtime2.Unit;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;

public final class DashboardActionsContent implements Function2 {
    // Selects which of the two composables this lambda renders.
    public final int $control_flags;
    public final boolean $connected;
    public final boolean $enabled;
    public final boolean $isMetric;
    public final FunctionBase $onSecond;
    public final FunctionBase $onThird;
    public final Object $subtitle;
    public final Object $title;
    public final Object $detail;
    public final FunctionBase $onFirst;

    /**
     * Builds the pairing variant with flag 1. $title, $subtitle and $detail hold Strings, and the
     * three FunctionBase fields hold Function1 callbacks.
     */
    public DashboardActionsContent(String title, String subtitle, String detail, boolean connected, boolean isMetric, boolean enabled, Function1 onFirst, Function1 onSecond, Function1 onThird, int changed) {
        this.$control_flags = 1;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$detail = detail;
        this.$connected = connected;
        this.$isMetric = isMetric;
        this.$enabled = enabled;
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
    }

    /**
     * Builds the actions-row variant with flag 0. $title holds the Grill and $subtitle the
     * DashboardUiState. $detail, $onFirst, $onSecond and $onThird hold the four actions in the
     * order GrillActionsRow receives them.
     */
    public DashboardActionsContent(boolean connected, Grill grill, DashboardUiState dashboardUiState, boolean isMetric, boolean enabled, Action action, Action action2, Action action3, Action action4) {
        this.$control_flags = 0;
        this.$connected = connected;
        this.$title = grill;
        this.$subtitle = dashboardUiState;
        this.$isMetric = isMetric;
        this.$enabled = enabled;
        this.$detail = action;
        this.$onFirst = action2;
        this.$onSecond = action3;
        this.$onThird = action4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$control_flags) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int changed = (Integer) obj2;
                // The body runs unless the low two bits equal 2 and the composer's S check allows
                // skipping. For example, changed = 2 gives shouldRun false and forceFlag 0, while
                // changed = 1 gives shouldRun true and forceFlag 1.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.r_2 restartable = (androidx.compose.runtime.r_2) composer;
                if (restartable.S(forceFlag, shouldRun)) {
                    // keepWarm and superSmokeEnabled are read from the captured ui state on every
                    // run rather than stored, so the row shows the state passed at construction.
                    GrillState grillState = ((DashboardUiState) this.$subtitle).getGrillState();
                    boolean keepWarm = grillState.getKeepWarm();
                    boolean superSmokeEnabled = grillState.getSuperSmokeEnabled();
                    GrillDashboardScreensKt.GrillActionsRow(this.$connected, (Grill) this.$title, keepWarm, this.$isMetric, superSmokeEnabled, this.$enabled, (Action) this.$detail, (Action) this.$onFirst, (Action) this.$onSecond, (Action) this.$onThird, restartable, 0);
                } else {
                    // When the body is skipped, V() skips the group so the output from the
                    // previous composition stays in place.
                    restartable.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                // This branch does not use the incoming changed bits. It always passes the flags
                // that L(1) returns.
                int changedFlags = androidx.compose.runtime.t_2.L(1);
                Function1 onSecond = (Function1) this.$onSecond;
                Function1 onThird = (Function1) this.$onThird;
                PairingScreens.SelectionScreen((String) this.$title, (String) this.$subtitle, (String) this.$detail, this.$connected, this.$isMetric, this.$enabled, (Function1) this.$onFirst, onSecond, onThird, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
