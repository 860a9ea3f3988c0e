// Stand-in for RxJava's concat-map-Maybe/Single main observer (ObservableConcatMapMaybe's ConcatMapMaybeMainObserver)
// under the made-up name DigitalGuideCtaSelections: its state as the inner observer reads it (state 0 idle, 2 item
// ready); drain emits what is pending.
package app.rx.concatmap;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;
import java.util.concurrent.atomic.AtomicInteger;

public class DigitalGuideCtaSelections extends AtomicInteger {
    public Disposable upstream;
    public final AtomicThrowable errors = new AtomicThrowable();
    public int errorMode;
    public Object item;
    public volatile int state;

    public void drain() {}
}
