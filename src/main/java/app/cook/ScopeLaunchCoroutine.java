/*
 * Coroutine body that, when localCard is true, hands a new CookResetCoroutine for viewModel to
 * Hd.y_2.x together with the scope captured at construction. When localCard is false it does
 * nothing. invoke goes through create and runs the body immediately.
 */
package app.cook;

public final class ScopeLaunchCoroutine extends nd.i implements wd.e_2 {
    public final boolean localCard;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final D.A_2 viewModel;

    public ScopeLaunchCoroutine(boolean localCard, kotlinx.coroutines.CoroutineScope scope, D.A_2 viewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.localCard = localCard;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        // The scope given to invoke arrives here as value and is ignored, so the reset always uses
        // the captured scope field.
        return new ScopeLaunchCoroutine(localCard, scope, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScopeLaunchCoroutine coroutine = (ScopeLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (ld.c_2) continuation);
        app.runtime2.A_2 unit = app.runtime2.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        if (localCard) {
            CookResetCoroutine reset = new CookResetCoroutine(viewModel, null);
            Hd.y_2.x(scope, null, null, reset, 3);
        }
        return app.runtime2.A_2.a;
    }
}
