/*
 * Coroutine step that adds one to PairingSession's pairing retry count each time it runs. The two
 * error effects compare that count against 4.
 */
package app.pairing4;

import kotlinx.coroutines.CoroutineScope;

import com.landevo.app.grill.pairing.model.PairingSession;

import app.runtime2.A_2;
import ld.c_2;

public final class PairingCounterJob extends nd.i implements wd.e_2 {
    public PairingCounterJob(int arity, c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // create always passes arity 2, whatever arity this instance was built with.
        return new PairingCounterJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PairingCounterJob job = (PairingCounterJob) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        PairingSession.INSTANCE.setPairingRetryCount(PairingSession.INSTANCE.getPairingRetryCount() + 1);
        return A_2.a;
    }
}
