/*
 * Wraps a provider so that get() runs the delegate at most once per wrapper and then returns the
 * stored result. instance holds UNINITIALIZED until the first successful call. Both fields are
 * volatile, so the unlocked first read sees a fully stored value.
 */
package app.di;

public final class DoubleCheckProvider implements gd.a_2 {

    public static final Object UNINITIALIZED = new Object();

    public volatile ScopedProvider delegate;

    public volatile Object instance;

    public static gd.a_2 of(ScopedProvider delegate) {
        // A provider that is already a wrapper is returned unchanged, so it is never wrapped
        // twice.
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider result = new DoubleCheckProvider();
        result.instance = DoubleCheckProvider.UNINITIALIZED;
        result.delegate = delegate;
        return result;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object unset = DoubleCheckProvider.UNINITIALIZED;

        // The first check runs without the lock. The second read inside the lock stops two threads
        // that both saw UNINITIALIZED from both calling the delegate.
        if (result == unset) {
            synchronized (this) {
                result = this.instance;
                if (result == unset) {
                    result = this.delegate.get();
                    // The lock is reentrant, so delegate.get() can call back into get() on the
                    // same thread and store a value first. A different result then throws; an
                    // equal one is kept.
                    Object currentInstance = this.instance;
                    if (currentInstance != unset && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance + " & " + result + ". " +
                                        "This is likely due to a circular dependency."
                        );
                    }

                    this.instance = result;
                    // Dropping the delegate lets it be collected, and it is never called again
                    // once instance is set. If delegate.get() throws, nothing is stored and the
                    // next call retries.
                    this.delegate = null;
                }
            }
        }
        return result;
    }

}
