// Stand-in for RxJava's Predicate under its short name n_2: tests one value.
package Nc;

public interface n_2<T> extends io.reactivex.functions.Predicate<T> {}
