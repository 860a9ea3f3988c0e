/*
 * Coroutine body that slices values from a start computed around position and ending at most 17
 * entries later. It stores the slice in a list state and position minus start in an int state. It
 * runs once without suspending.
 */
package app.pairing2;

import java.util.List;

public final class UpdateVisibleItems extends nd.i implements wd.e_2 {
    public final Integer[] offsetMs;
    public final androidx.compose.runtime.Z eventData;
    public final androidx.compose.runtime.O0 offsetMs0;

    public final int position;

    public UpdateVisibleItems(int position, Integer[] values, androidx.compose.runtime.Z visibleItems, androidx.compose.runtime.O0 offsetState, ld.c_2 continuation) {
        super(2, continuation);
        this.position = position;
        this.offsetMs = values;
        this.eventData = visibleItems;
        this.offsetMs0 = offsetState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        androidx.compose.runtime.Z visibleItems = this.eventData;
        androidx.compose.runtime.O0 offsetState = this.offsetMs0;
        return new UpdateVisibleItems(this.position, this.offsetMs, visibleItems, offsetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateVisibleItems) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) obj2)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        int position = this.position;
        Integer[] values = this.offsetMs;
        // The candidate start is position - 8, which would put position 8 entries into a 17-entry
        // window. The values 0 and values.length - 17 are passed to z1_2.u with it.
        int start = com.google.android.gms.internal.measurement.z1_2.u(position - 8, 0, values.length - 17);
        // Math.min keeps the end at most values.length, so a window near the array's end holds
        // fewer than 17 entries instead of running past it.
        List visible = kotlin.collections.ArraysKt.slice(values, com.google.android.gms.internal.measurement.z1_2.Y(start, Math.min(start + 17, values.length)));
        this.eventData.setValue(visible);
        // Stores position relative to the window start, so position 20 with start 12 gives 8.
        this.offsetMs0.m(position - start);
        return app.runtime2.A_2.a;
    }
}
