// Stand-in for Kotlin's function type Function5 under the name this package gives it (raw, so any FunctionN use accepts it).
package wd;

@SuppressWarnings("rawtypes")
public interface h_2 extends kotlin.jvm.functions.Function5 {
}
