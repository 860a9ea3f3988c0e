// Stand-in for RxJava's Function under its short name o_2: maps one value to another.
package Nc;

public interface o_2<T, R> extends io.reactivex.functions.Function<T, R> {}
