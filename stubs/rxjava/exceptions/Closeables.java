// Stand-in for RxJava's Exceptions under the made-up name Closeables (package exceptions): throwIfFatal
// rethrows errors no operator may swallow.
package exceptions;

public final class Closeables {
    private Closeables() {}

    public static void throwIfFatal(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }
}
