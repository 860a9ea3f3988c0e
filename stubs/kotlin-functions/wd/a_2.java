// Stand-in for Kotlin's Function0 under its short name a_2: a function of no arguments.
package wd;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {}
