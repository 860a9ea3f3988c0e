// Stand-in for RxJava's ScalarXMapZHelper.tryAsCompletable under the made-up name ResultKt.tryScalarSubscribe
// (package results): a source that is a Callable gives its one value (or none) now, so the mapped Completable is
// subscribed directly (or the observer completes) and true is returned; any other source gives false.
package results;

import app.functional.Mapper;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import java.util.concurrent.Callable;

public final class ResultKt {
    private ResultKt() {}

    public static boolean tryScalarSubscribe(Object source, Mapper mapper, CompletableObserver observer) {
        if (!(source instanceof Callable)) {
            return false;
        }
        CompletableSource completable = null;
        try {
            Object item = ((Callable) source).call();
            if (item != null) {
                completable = (CompletableSource) mapper.apply(item);
                if (completable == null) throw new NullPointerException("The mapper returned a null CompletableSource");
            }
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return true;
        }
        if (completable == null) {
            EmptyDisposable.complete(observer);
        } else {
            completable.subscribe(observer);
        }
        return true;
    }

    /** The app's text field under the same made-up class name (ResultKt.textField): see app.textfield.PlainTextFieldKt. */
    public static void textField(String value, Object onValueChange, Object modifier, String placeholder, boolean singleLine, boolean enabled, String supportingText, int maxLines, Object trailingAction, long colorA, long colorB, long colorC, long colorD, long colorE, long colorF, Object composer, int changed, int defaults) {
        app.textfield.PlainTextFieldKt.textField(value, onValueChange, modifier, placeholder, singleLine, enabled, supportingText, maxLines, trailingAction, colorA, colorB, colorC, colorD, colorE, colorF, composer, changed, defaults);
    }
}
