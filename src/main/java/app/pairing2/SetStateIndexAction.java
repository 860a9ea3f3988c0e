/*
 * Coroutine body that writes a fixed int into a shared int state. invoke makes a fresh instance
 * through create and runs it once without suspending.
 */
package app.pairing2;

public final class SetStateIndexAction extends nd.i implements wd.e_2 {
    public final int value;

    public final androidx.compose.runtime.O0 state;

    public SetStateIndexAction(int value, androidx.compose.runtime.O0 state, ld.c_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new SetStateIndexAction(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStateIndexAction) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) obj2)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        androidx.compose.runtime.O0 state = this.state;
        // Writes only when the value differs, so an equal value leaves the state untouched. State
        // 3 with value 3 does nothing; state 2 with value 3 sets 3.
        if (state.l() != this.value) {
            state.m(this.value);
        }
        return app.runtime2.A_2.a;
    }
}
