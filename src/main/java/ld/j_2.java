/*
 * Wraps the continuation passed to the constructor so that its resumeWith is called at most once.
 * The result field holds a state marker changed only by compare-and-set through b. getContext and
 * getCallerFrame forward to the wrapped continuation, and a resume after the state has moved on
 * throws IllegalStateException.
 */
package ld;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class j_2 implements c_2, nd.d_2 {
    /**
     * The updater is bound to the field by the name "result", so renaming that field breaks class
     * loading, and the field must stay volatile for the updater to accept it.
     */
    public static final AtomicReferenceFieldUpdater b = AtomicReferenceFieldUpdater.newUpdater(j_2.class, Object.class, "result");
    public final c_2 a;
    /**
     * Starts as COROUTINE_SUSPENDED, so the first resume on a fresh instance takes the forwarding
     * branch.
     */
    private volatile Object result;

    public j_2(c_2 delegate) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        this.a = delegate;
        this.result = coroutineSingletons;
    }

    @Override
    public final nd.d_2 getCallerFrame() {
        c_2 continuation = this.a;
        if (continuation instanceof nd.d_2) {
            return (nd.d_2) continuation;
        }
        return null;
    }

    @Override
    public final h_2 getContext() {
        return this.a.getContext();
    }

    // Stores the result while undecided, otherwise resumes the delegate exactly once
    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object obj = this.result;
            md.a_2 coroutineSingletons = md.a_2.UNDECIDED;
            // A failed compare-and-set is retried while the state is still UNDECIDED; if another
            // thread changed it, the outer loop re-reads it and takes the other branch.
            if (obj == coroutineSingletons) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = b;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, result)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletons);
            } else {
                md.a_2 coroutineSingletons2 = md.a_2.COROUTINE_SUSPENDED;
                // For example, a first resume sees COROUTINE_SUSPENDED, swaps it to RESUMED and
                // forwards; a second resume sees RESUMED and throws here.
                if (obj != coroutineSingletons2) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = b;
                md.a_2 coroutineSingletons3 = md.a_2.RESUMED;
                do {
                    if (atomicReferenceFieldUpdater2.compareAndSet(this, coroutineSingletons2, coroutineSingletons3)) {
                        // Forwarding happens only after the compare-and-set succeeds, so two
                        // racing calls cannot both reach the wrapped continuation.
                        this.a.resumeWith(result);
                        return;
                    }
                } while (atomicReferenceFieldUpdater2.get(this) == coroutineSingletons2);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SafeContinuation for ");
        sb.append(this.a);
        return sb.toString();
    }
}
