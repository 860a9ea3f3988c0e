/*
 * Coroutine body that, while the boolean state in $eventData is false, sets a float state that is
 * not near zero to 0 and reapplies the current selection. invoke builds a fresh copy through
 * create with the given continuation and runs invokeSuspend once. invokeSuspend never suspends and
 * returns A_2.a. The state holders are shared with the code that built the coroutine, so writes
 * here are seen there.
 */
package app.pairing2;

public final class AnimateResetCoroutine extends nd.i implements wd.e_2 {
    public final Integer[] offsetMs;
    public final androidx.compose.runtime.Z offsetMs0;
    public final androidx.compose.runtime.M0_2 $enabled;
    public final wd.c_2 eventData;
    public final androidx.compose.runtime.O0 offsetMs1;
    public final androidx.compose.runtime.O0 $event;
    public final androidx.compose.runtime.Z $eventData;

    /**
     * Field names do not match the arguments: dragging goes to $eventData, dragOffset to $enabled,
     * selectedIndex to $event, onValueChange to eventData, visibleItems to offsetMs0 and
     * offsetState to offsetMs1. create and invokeSuspend read them by these field names.
     */
    public AnimateResetCoroutine(androidx.compose.runtime.Z dragging, androidx.compose.runtime.M0_2 dragOffset, androidx.compose.runtime.O0 selectedIndex, Integer[] values, wd.c_2 onValueChange, androidx.compose.runtime.Z visibleItems, androidx.compose.runtime.O0 offsetState, ld.c_2 continuation) {
        super(2, continuation);
        this.$eventData = dragging;
        this.$enabled = dragOffset;
        this.$event = selectedIndex;
        this.offsetMs = values;
        this.eventData = onValueChange;
        this.offsetMs0 = visibleItems;
        this.offsetMs1 = offsetState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        androidx.compose.runtime.Z visibleItems = this.offsetMs0;
        androidx.compose.runtime.O0 offsetState = this.offsetMs1;
        return new AnimateResetCoroutine(this.$eventData, this.$enabled, this.$event, this.offsetMs, this.eventData, visibleItems, offsetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimateResetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) obj2)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        if (!((Boolean) this.$eventData.getValue()).booleanValue()) {
            androidx.compose.runtime.M0_2 dragOffset = this.$enabled;
            // An offset within 0.01 of zero, of either sign, is left as it is. For example, -0.005
            // skips the reset, while 0.3 is set to 0 and the selection is reapplied.
            if (Math.abs(dragOffset.l()) > 0.01f) {
                dragOffset.m(0.0f);
                androidx.compose.runtime.O0 selectedIndex = this.$event;
                int index = selectedIndex.l();
                Integer[] values = this.offsetMs;
                androidx.compose.runtime.Z visibleItems = this.offsetMs0;
                // Passes the index unchanged, so the selection is applied again at its current
                // position rather than moved.
                ComposeCards.updateSelectedItem(values, (kotlin.jvm.functions.Function1) this.eventData, (androidx.compose.runtime.MutableState) visibleItems, selectedIndex, this.offsetMs1, index);
            }
        }
        return app.runtime2.A_2.a;
    }
}
