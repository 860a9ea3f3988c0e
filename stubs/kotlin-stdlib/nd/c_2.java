// Stand-in for Kotlin's ContinuationImpl under the short name c_2 (package nd): a compiled suspend body.
// resumeWith runs invokeSuspend with the outcome; a thrown exception becomes a failed result. Unless the
// body suspended, its result goes on to the completion, run in place when that is a body too.
package nd;

import ld.h_2;

public abstract class c_2 implements ld.c_2, d_2 {
    public final ld.c_2 completion;

    public c_2(ld.c_2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        c_2 current = this;
        while (true) {
            Object outcome;
            try {
                outcome = current.invokeSuspend(result);
                if (outcome == md.a_2.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = kotlin.ResultKt.createFailure(exception);
            }
            if (!(current.completion instanceof c_2)) {
                if (current.completion != null) {
                    current.completion.resumeWith(outcome);
                }
                return;
            }
            current = (c_2) current.completion;
            result = outcome;
        }
    }

    @Override
    public h_2 getContext() {
        return completion.getContext();
    }

    @Override
    public d_2 getCallerFrame() {
        return completion instanceof d_2 ? (d_2) completion : null;
    }
}
