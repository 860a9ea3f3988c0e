/*
 * Coroutine body that sets a float state to 0 and a boolean state to true. It then passes the
 * captured scope and a new ProgressAnimator holding both states to Hd.y_2.x. invoke makes a fresh
 * instance through create and runs it once; it returns A_2.a without suspending.
 */
package app.pairing2;

public final class LaunchFlagCoroutine extends nd.i implements wd.e_2 {
    public final kotlinx.coroutines.CoroutineScope $composable;
    public final androidx.compose.runtime.M0_2 $eventData;
    public final androidx.compose.runtime.Z $event;

    public LaunchFlagCoroutine(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.M0_2 progress, androidx.compose.runtime.Z flag, ld.c_2 continuation) {
        super(2, continuation);
        this.$composable = scope;
        this.$eventData = progress;
        this.$event = flag;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        androidx.compose.runtime.M0_2 progress = this.$eventData;
        androidx.compose.runtime.Z flag = this.$event;
        return new LaunchFlagCoroutine(this.$composable, progress, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) obj2)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        androidx.compose.runtime.Z flag = this.$event;
        androidx.compose.runtime.M0_2 progress = this.$eventData;
        // Both writes happen before ProgressAnimator is created, so it is handed progress 0 and
        // the flag already true.
        progress.m(0.0f);
        flag.setValue(Boolean.TRUE);
        // The scope comes from the constructor, not from the object passed to invoke; create
        // copies it into each new instance.
        Hd.y_2.x(this.$composable, null, null, new ProgressAnimator(flag, progress, null), 3);
        return app.runtime2.A_2.a;
    }
}
