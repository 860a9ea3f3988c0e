// Stand-in for Kotlin's function type Function4 under the name this package gives it (raw, so any FunctionN use accepts it).
package functions;

@SuppressWarnings("rawtypes")
public interface Function4 extends kotlin.jvm.functions.Function4 {
}
