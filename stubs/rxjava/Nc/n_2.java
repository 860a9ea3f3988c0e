// Stand-in for RxJava's Predicate under its short name n_2: tests one value (values may be null here).
package Nc;

public interface n_2<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(T t) throws Exception;
}
