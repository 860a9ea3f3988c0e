/*
 * Continuation record for PageCollector.onScrollChanged. It keeps the resume value in arg, along
 * with fields that can hold values across a suspension, and calls onScrollChanged again with
 * itself.
 */
package app.pairing2;

public final class LoadContinuation extends nd.c_2 {
    public boolean fragment;
    public Integer target;
    public Object arg;
    public int applyFlag;
    public final PageCollector result;

    public LoadContinuation(PageCollector pageCollector, ld.c_2 continuation) {
        super(continuation);
        this.result = pageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.applyFlag |= Integer.MIN_VALUE;
        // Passes false as the first argument on every resumption.
        return this.result.onScrollChanged(false, (kotlin.coroutines.Continuation) (Object) this);
    }
}
