/*
 * Observer behind the concat-map Completable: onNext queues upstream items, and drain takes them
 * one at a time, maps each to a CompletableSource and subscribes the shared InnerObserver to it.
 * When an inner source completes, active is cleared and drain runs again. The AtomicInteger value
 * counts drain requests, so only one thread runs the loop and requests that arrive meanwhile make
 * it repeat. errorMode 1 fails at once, 2 fails before the next inner source starts, and other
 * values defer errors until the upstream and the queue are exhausted.
 */
package app.rx.concatmap;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import exceptions.Closeables;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import app.functional.Mapper;

import fusion.FusableQueue;
import fusion.QueueDisposable;
import fusion.SimpleQueue;

import io.reactivex.internal.disposables.DisposableHelper;

import queues.LinkedArrayQueue;

import app.store.ModifierChainBuilder;

import util.functional.Utils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatMapCompletableObserver extends AtomicInteger implements Observer, Disposable {
    /**
     * Assigned in onSubscribe to either the fused upstream queue or a LinkedArrayQueue; drain and
     * dispose expect it to be set.
     */
    public SimpleQueue queue;
    public Disposable upstream;
    /**
     * True while an inner source runs; drain does not poll while it is set, which keeps inner
     * sources strictly sequential.
     */
    public volatile boolean active;
    public volatile boolean done;
    public volatile boolean cancelled;
    public final CompletableObserver downstream;
    public final Mapper mapper;
    public final int errorMode;
    public final int prefetch;
    public final AtomicThrowable errors;
    /**
     * One observer reused for every inner source, created with kind 0 so its callbacks route back
     * to this object.
     */
    public final InnerObserver inner;

    public ConcatMapCompletableObserver(CompletableObserver downstream, Mapper mapper, int i2, int i3) {
        super();
        this.downstream = downstream;
        this.mapper = mapper;
        this.errorMode = i2;
        this.prefetch = i3;
        AtomicThrowable atomicThrowable = new AtomicThrowable();
        this.errors = atomicThrowable;
        InnerObserver innerObserver = new InnerObserver(this, 0);
        this.inner = innerObserver;
    }

    /**
     * Subscribes to the mapped sources one at a time and emits the terminal event
     * once the upstream is done and the queue is empty.
     */
    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just
        // increment it. For example, thread A takes 0 to 1 and enters, B's onNext raises it to 2
        // and returns, then A's decrementAndGet yields 1, so A loops again to handle B's item
        // before reaching 0 and leaving.
        if (getAndIncrement() == 0) {
            AtomicReference errors = this.errors;
            int errorMode = this.errorMode;
            do {
                if (this.cancelled) {
                    this.queue.clear();
                    return;
                }
                // While an inner source is active the pass does nothing more; that source's
                // completion or error clears active and calls drain again.
                if (!this.active) {
                    if (errorMode == 2 && errors.get() != null) {
                        this.cancelled = true;
                        this.queue.clear();
                        Throwable a = ExceptionHelper.terminate(errors);
                        this.downstream.onError(a);
                        return;
                    }
                    // done is read before polling, so if done is true and the poll then returns
                    // null, the queue really holds nothing more.
                    boolean done = this.done;
                    CompletableSource source;
                    int empty;
                    try {
                        Object item = this.queue.poll();
                        if (item != null) {
                            Object mapped = this.mapper.apply(item);
                            Utils.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                            source = (CompletableSource) mapped;
                            empty = 0;
                        } else {
                            source = null;
                            empty = 1;
                        }
                    } catch (Throwable th) {
                        // A failure from poll or from the mapper ends everything at once in every
                        // errorMode: upstream is disposed and the collected errors go downstream.
                        Closeables.throwIfFatal(th);
                        this.cancelled = true;
                        this.queue.clear();
                        this.upstream.dispose();
                        ExceptionHelper.addThrowable(errors, th);
                        Throwable a = ExceptionHelper.terminate(errors);
                        this.downstream.onError(a);
                        return;
                    }
                    // Upstream finished and nothing queued: errors deferred by modes other than 1
                    // and 2 are reported now, otherwise the downstream completes.
                    if (done && empty != 0) {
                        this.cancelled = true;
                        Throwable a = ExceptionHelper.terminate(errors);
                        if (a != null) {
                            this.downstream.onError(a);
                            return;
                        }
                        this.downstream.onComplete();
                        return;
                    }
                    if (empty == 0) {
                        // active is set before subscribing so that an inner source that completes
                        // synchronously clears it inside the subscribe call, and the pending
                        // increment makes this loop continue with the next item.
                        this.active = true;
                        InnerObserver inner = this.inner;
                        ((Completable) source).subscribe(inner);
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }

    /**
     * The counter is incremented and never decremented here, so no later drain can enter; the
     * queue is cleared only when no drain was running, and a running drain clears it on seeing
     * cancelled.
     */
    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        InnerObserver inner = this.inner;
        DisposableHelper.dispose(inner);
        if (this.getAndIncrement() == 0) {
            this.queue.clear();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        AtomicThrowable errors = this.errors;
        if (ExceptionHelper.addThrowable(errors, t)) {
            // Mode 1 stops the current inner source and emits right away, but only when terminate
            // did not return TERMINATED, so the downstream gets one error; other modes mark
            // upstream done and let drain decide.
            if (this.errorMode == 1) {
                this.cancelled = true;
                InnerObserver inner = this.inner;
                DisposableHelper.dispose(inner);
                Throwable obj3 = ExceptionHelper.terminate(this.errors);
                if (obj3 != ExceptionHelper.TERMINATED) {
                    this.downstream.onError(obj3);
                }
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
                return;
            }
            this.done = true;
            drain();
            return;
        }
        ModifierChainBuilder.reportError(t);
    }

    @Override
    public final void onNext(Object value) {
        if (value != null) {
            this.queue.offer(value);
        }
        drain();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second subscription while one is already set.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                FusableQueue fusableQueue = (QueueDisposable) d;
                int mode = fusableQueue.requestFusion(3);
                // Mode 1 hands over a queue that already holds every item, so done is set and
                // draining starts immediately; mode 2 adopts the queue and waits for onNext
                // signals.
                if (mode == 1) {
                    this.queue = fusableQueue;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    drain();
                    return;
                }
                if (mode == 2) {
                    this.queue = fusableQueue;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            // Without fusion, items are buffered in a LinkedArrayQueue whose size hint is
            // prefetch.
            LinkedArrayQueue linkedArrayQueue = new LinkedArrayQueue(this.prefetch);
            this.queue = linkedArrayQueue;
            this.downstream.onSubscribe(this);
        }
    }
}
