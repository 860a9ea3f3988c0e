package util.functional;

import Jc.k;

import ad.i;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * Wraps a Throwable item in a {@link k} and passes it to the downstream consumer; as a
 * two-argument function it passes its second argument downstream and returns the first.
 */
public final class ErrorNotifyingConsumer implements Consumer<Object>, BiFunction<Object, Object, Object> {

    public final Consumer<Object> downstream;

    public ErrorNotifyingConsumer(Consumer<Object> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void accept(Object item) throws Exception {
        Throwable error = (Throwable) item;
        // A null item fails here, before anything reaches downstream.
        Utils.requireNonNull(error, "error is null");
        k t = new k(new i(error));
        downstream.accept(t);
    }

    @Override
    public Object apply(Object a, Object b) throws Exception {
        Jc.e_2 notification = (Jc.e_2) b;
        // The second argument goes downstream; the first is returned unchanged.
        downstream.accept(notification);
        return a;
    }
}
