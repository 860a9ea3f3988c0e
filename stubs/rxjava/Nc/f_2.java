// Stand-in for RxJava's Consumer under its short name f_2: takes one value.
package Nc;

public interface f_2 extends io.reactivex.functions.Consumer<Object> {}
