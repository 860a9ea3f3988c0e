// Stand-in for Kotlin's Function2 under its short name e_2: a function of two arguments.
package wd;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
