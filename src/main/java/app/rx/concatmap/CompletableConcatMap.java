/*
 * Completable that maps each item of an Observable source to a CompletableSource and runs those
 * sources one after another, finishing once the source and every mapped source have ended. The
 * work happens in ConcatMapCompletableObserver, which is subscribed to the source for each
 * downstream.
 */
package app.rx.concatmap;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

import results.ResultKt;

import app.functional.Mapper;

public final class CompletableConcatMap extends Completable {
    public final Observable source;
    public final Mapper mapper;
    public final int prefetch;
    public final int errorMode;

    /**
     * The third argument becomes errorMode and the fourth becomes prefetch, the reverse of the
     * field order above.
     */
    public CompletableConcatMap(Observable source, Mapper mapper2, int i2, int i3) {
        super();
        this.source = source;
        this.mapper = mapper2;
        this.errorMode = i2;
        this.prefetch = i3;
    }

    @Override
    public final void subscribeActual(CompletableObserver downstream) {
        // When tryScalarSubscribe returns true it has already handled the downstream, and the
        // source is not subscribed here; otherwise a new ConcatMapCompletableObserver is
        // subscribed to the source.
        if (!(ResultKt.tryScalarSubscribe(this.source, this.mapper, downstream))) {
            this.source.subscribe(new ConcatMapCompletableObserver(downstream, this.mapper, this.errorMode, this.prefetch));
        }
    }
}
