// Stand-in for RxJava's ObservableMergeWithSingle main observer under the made-up name MergeWithSingleObserver
// (package merge): its state as the other side's observer reads it; drain emits what is pending.
package merge;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class MergeWithSingleObserver extends AtomicInteger {
    public Observer downstream;
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final AtomicThrowable errors = new AtomicThrowable();
    public volatile Object singleItem;
    public volatile int otherState;

    public void drain() {}
}
