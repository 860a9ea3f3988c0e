// Stand-in for Kotlin's Function1 under its short name c_2: a function of one argument.
package wd;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {}
