/*
 * One observer type serving several parent operators, chosen by kind. Kind 0 pairs with
 * ConcatMapCompletableObserver, 1 and 2 with DigitalGuideCtaSelections, 3 with
 * MergeWithCompletableObserver, and 4 with MergeWithSingleObserver. Each callback switches on
 * kind, casts parent to the matching type, updates that parent's fields, and then asks the parent
 * to drain or finish. The object also holds the current inner Disposable as an AtomicReference, so
 * parents can cancel it through DisposableHelper.
 */
package app.rx.concatmap;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.internal.disposables.DisposableHelper;

import merge.MergeWithCompletableObserver;
import merge.MergeWithSingleObserver;

import app.store.ModifierChainBuilder;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Inner observer shared by several operators; {@code kind} tells which type {@code parent} has.
 */
public final class InnerObserver extends AtomicReference implements CompletableObserver, MaybeObserver, SingleObserver {
    /**
     * Fixed at construction; it picks both the cast applied to parent and the branch taken in
     * every callback.
     */
    public final int kind;
    /**
     * Typed as AtomicInteger, the common supertype of the parents; the switch branches rely on
     * kind to cast it to the correct operator.
     */
    public final AtomicInteger parent;

    public InnerObserver(AtomicInteger parent, int kind) {
        super();
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0: {
                ConcatMapCompletableObserver main = (ConcatMapCompletableObserver) this.parent;
                // active must be false before drain runs, or drain would treat the inner source as
                // still running and poll nothing.
                main.active = false;
                main.drain();
                return;
            }
            case 1: {
                DigitalGuideCtaSelections main = (DigitalGuideCtaSelections) this.parent;
                // Resets state to 0 before draining, the same value set by the error branches for
                // kinds 1 and 2.
                main.state = 0;
                main.drain();
                return;
            }
            case 3: {
                MergeWithCompletableObserver main = (MergeWithCompletableObserver) this.parent;
                main.otherDone = true;
                // Completion is passed on only when the main side has already finished; otherwise
                // this side just records otherDone.
                if (main.mainDone) {
                    b2_2.s(main.downstream, main, main.errors);
                }
                return;
            }
            default: {
                MergeWithSingleObserver main = (MergeWithSingleObserver) this.parent;
                // Marks the other side finished, then drains only if this call moved the parent's
                // counter from 0; otherwise the drain already running sees otherState.
                main.otherState = 2;
                if (main.getAndIncrement() == 0) {
                    main.drain();
                }
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0: {
                ConcatMapCompletableObserver main = (ConcatMapCompletableObserver) this.parent;
                AtomicThrowable errors = main.errors;
                if (ExceptionHelper.addThrowable(errors, e)) {
                    // Mode 1 mirrors the main observer's onError, except that here the upstream is
                    // disposed; other modes clear active so drain can continue and keep the error
                    // for later.
                    if (main.errorMode == 1) {
                        main.cancelled = true;
                        main.upstream.dispose();
                        Throwable ex = ExceptionHelper.terminate(main.errors);
                        // terminate returns TERMINATED when another path has already emitted the
                        // terminal error, which prevents a second onError downstream.
                        if (ex != ExceptionHelper.TERMINATED) {
                            main.downstream.onError(ex);
                        }
                        if (main.getAndIncrement() == 0) {
                            // The queue is cleared only if no drain is running; a running drain
                            // sees cancelled and clears it.
                            main.queue.clear();
                        }
                    } else {
                        main.active = false;
                        main.drain();
                    }
                } else {
                    ModifierChainBuilder.reportError(e);
                }
                return;
            }
            case 1: {
                DigitalGuideCtaSelections main = (DigitalGuideCtaSelections) this.parent;
                AtomicThrowable errors = main.errors;
                if (ExceptionHelper.addThrowable(errors, e)) {
                    // errorMode 3 leaves the upstream running after an inner error; every other
                    // mode disposes it.
                    if (main.errorMode != 3) {
                        main.upstream.dispose();
                    }
                    main.state = 0;
                    main.drain();
                } else {
                    ModifierChainBuilder.reportError(e);
                }
                return;
            }
            case 2: {
                DigitalGuideCtaSelections main = (DigitalGuideCtaSelections) this.parent;
                AtomicThrowable errors = main.errors;
                if (ExceptionHelper.addThrowable(errors, e)) {
                    if (main.errorMode != 3) {
                        main.upstream.dispose();
                    }
                    main.state = 0;
                    main.drain();
                } else {
                    ModifierChainBuilder.reportError(e);
                }
                return;
            }
            case 3: {
                MergeWithCompletableObserver main = (MergeWithCompletableObserver) this.parent;
                // An error from the other source disposes the main upstream before the error and
                // collected errors are handed to b2_2.t.
                DisposableHelper.dispose(main.upstream);
                b2_2.t(main.downstream, e, main, main.errors);
                return;
            }
            case 4: {
                MergeWithSingleObserver main = (MergeWithSingleObserver) this.parent;
                AtomicThrowable errors = main.errors;
                // The error is stored and the main upstream disposed; drain runs only if this call
                // won the counter, and an error arriving after termination is passed to
                // reportError instead.
                if (ExceptionHelper.addThrowable(errors, e)) {
                    DisposableHelper.dispose(main.upstream);
                    if (main.getAndIncrement() == 0) {
                        main.drain();
                    }
                } else {
                    ModifierChainBuilder.reportError(e);
                }
                return;
            }
            default: {
                MergeWithSingleObserver main = (MergeWithSingleObserver) this.parent;
                AtomicThrowable errors = main.errors;
                if (ExceptionHelper.addThrowable(errors, e)) {
                    DisposableHelper.dispose(main.upstream);
                    if (main.getAndIncrement() == 0) {
                        main.drain();
                    }
                } else {
                    ModifierChainBuilder.reportError(e);
                }
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 use replace because the same observer is subscribed to one inner
                // source after another.
                DisposableHelper.replace(this, d);
                return;
            case 1:
                DisposableHelper.replace(this, d);
                return;
            case 2:
                DisposableHelper.replace(this, d);
                return;
            case 3:
                // Kinds 3 and up subscribe to a single other source, so setOnce accepts only the
                // first Disposable.
                DisposableHelper.setOnce(this, d);
                return;
            case 4:
                DisposableHelper.setOnce(this, d);
                return;
            default:
                DisposableHelper.setOnce(this, d);
                return;
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            case 1: {
                DigitalGuideCtaSelections main = (DigitalGuideCtaSelections) this.parent;
                // The value is stored and state set to 2 before draining, so drain finds the item
                // ready.
                main.item = value;
                main.state = 2;
                main.drain();
                return;
            }
            case 2: {
                DigitalGuideCtaSelections main = (DigitalGuideCtaSelections) this.parent;
                main.item = value;
                main.state = 2;
                main.drain();
                return;
            }
            case 4: {
                MergeWithSingleObserver main = (MergeWithSingleObserver) this.parent;
                // Fast path: when no drain is in progress, the value goes straight downstream and
                // otherState becomes 2 before drain; otherwise it is parked in singleItem with
                // otherState 1, and drain runs only if this call moved the counter from 0.
                if (main.compareAndSet(0, 1)) {
                    main.downstream.onNext(value);
                    main.otherState = 2;
                } else {
                    main.singleItem = value;
                    main.otherState = 1;
                    if (main.getAndIncrement() != 0) {
                        return;
                    }
                }
                main.drain();
                return;
            }
            default: {
                MergeWithSingleObserver main = (MergeWithSingleObserver) this.parent;
                if (main.compareAndSet(0, 1)) {
                    main.downstream.onNext(value);
                    main.otherState = 2;
                } else {
                    main.singleItem = value;
                    main.otherState = 1;
                    if (main.getAndIncrement() != 0) {
                        return;
                    }
                }
                main.drain();
                return;
            }
        }
    }
}
