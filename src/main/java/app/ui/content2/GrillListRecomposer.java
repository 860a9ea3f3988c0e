/*
 * Holds the arguments of one GrillComposablesKt.TemperatureGauge call and repeats that call with
 * the given Composer, passing the modifier and the defaults mask as stored.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import functions.Function2;
import java.util.List;
import ui.Alignment2;

public final class GrillListRecomposer implements Function2 {
    public final int selectedTemp;
    public final int minTemp;
    /**
     * Handed to TemperatureGauge as is; this class never reads it.
     */
    public final List tempOptions;
    public final Alignment2 modifier;
    public final int changed;
    public final int defaults;

    public GrillListRecomposer(int i, int i2, List list, Alignment2 alignment2, int i3, int i4) {
        this.selectedTemp = i;
        this.minTemp = i2;
        this.tempOptions = list;
        this.modifier = alignment2;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored mask with bit 1 forced, so 4 becomes 5, then run through t_2.L.
        int iL = t_2.L(this.changed | 1);
        Alignment2 alignment2 = this.modifier;
        int i = this.defaults;
        GrillComposablesKt.TemperatureGauge(this.selectedTemp, this.minTemp, this.tempOptions, alignment2, (Composer) obj, iL, i);
        return Unit.UNIT;
    }
}
