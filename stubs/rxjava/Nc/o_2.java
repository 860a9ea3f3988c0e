// Stand-in for RxJava's Function under its short name o_2: maps one value to another (values may be null here).
package Nc;

public interface o_2<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(T t) throws Exception;
}
