// Stand-in for RxJava's CompositeDisposable under its short name a_2 (CompositeDisposable itself is final):
// holds disposables and disposes them together.
package Lc;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a_2 implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public a_2(int kind) {}

    /** Adds a disposable; false when this container is already disposed. */
    public boolean a(Disposable disposable) { return disposables.add(disposable); }

    /** Disposes and removes every held disposable, keeping the container usable. */
    public void d() { disposables.clear(); }

    /** CompositeDisposable's own name for a(). */
    public boolean add(Disposable disposable) { return a(disposable); }

    /** CompositeDisposable's own name for d(). */
    public void clear() { d(); }

    @Override public void dispose() { disposables.dispose(); }

    /** dispose under its short name (a view model's onCleared ends its subscriptions with it). */
    public void b() { dispose(); }

    @Override public boolean isDisposed() { return disposables.isDisposed(); }
}
