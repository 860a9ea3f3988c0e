/*
 * Wraps the probe screen arguments captured at construction into a two-argument function. Invoking
 * it calls GrillDashboardScreensKt.ProbesSheet with those arguments and returns Unit.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.grill.cache.Grill;
import app.runtime2.Unit;
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel;

import java.util.List;

/**
 * Content lambda that forwards the captured probe screen arguments to ProbesSheet.
 */
public final class ProbesScreenWrapper implements Function2 {

    public final boolean celsius;
    public final List probes;
    public final Grill grillState;
    public final boolean showLabels;
    public final TemperatureBackgroundViewModel units;
    public final Function1 onProbeChange;
    public final Action onRefresh;

    public ProbesScreenWrapper(boolean z, List list, Grill grill, boolean z2, TemperatureBackgroundViewModel temperatureUnits, Function1 function1, Action action, int i) {
        this.celsius = z;
        this.probes = list;
        this.grillState = grill;
        this.showLabels = z2;
        this.units = temperatureUnits;
        this.onProbeChange = function1;
        this.onRefresh = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed value comes from the fixed constant 32769, not from the incoming Integer.
        // That Integer is only cast, so a null or non-Integer argument throws.
        int changed = t_2.L(32769);
        Function1 onProbeChange = this.onProbeChange;
        Action onRefresh = this.onRefresh;
        // onProbeChange and onRefresh are cast to Kotlin function types here. Objects that do not
        // implement those types fail with ClassCastException at this call rather than at
        // construction.
        GrillDashboardScreensKt.ProbesSheet(celsius, probes, grillState, showLabels, units, (kotlin.jvm.functions.Function1) onProbeChange, (kotlin.jvm.functions.Function0) onRefresh, composer, changed);
        return Unit.INSTANCE;
    }
}
