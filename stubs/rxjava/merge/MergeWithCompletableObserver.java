// Stand-in for RxJava's ObservableMergeWithCompletable main observer under the made-up name
// MergeWithCompletableObserver (package merge): its state as the other side's observer reads it.
package merge;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class MergeWithCompletableObserver extends AtomicInteger {
    public Observer downstream;
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final AtomicThrowable errors = new AtomicThrowable();
    public volatile boolean mainDone;
    public volatile boolean otherDone;
}
