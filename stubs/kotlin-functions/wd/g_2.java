// Stand-in for Kotlin's function type Function4 under the name this package gives it (raw, so any FunctionN use accepts it).
package wd;

@SuppressWarnings("rawtypes")
public interface g_2 extends kotlin.jvm.functions.Function4 {
}
