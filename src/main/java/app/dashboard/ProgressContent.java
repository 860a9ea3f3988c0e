/*
 * A restart lambda that calls DashboardScreenKt.DashboardScreen again with the captured view
 * model, progress and int value. It unboxes the incoming int without using it and always passes
 * the flags from L(1).
 */
package app.dashboard;

import app.compose.ZendaTraViewModel;

import app.runtime2.Unit;

import app.functions.Function2;

public final class ProgressContent implements Function2 {
    public final int $value;
    public final float $progress;
    public final ZendaTraViewModel $progressState;

    public ProgressContent(ZendaTraViewModel zendaTraViewModel, float f, int value, int changed) {
        this.$progressState = zendaTraViewModel;
        this.$progress = f;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = androidx.compose.runtime.t_2.L(1);
        DashboardScreenKt.DashboardScreen(this.$progressState, this.$progress, this.$value, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
