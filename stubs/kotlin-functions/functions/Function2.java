// Stand-in for Kotlin's function type Function2 under the name this package gives it (raw, so any FunctionN use accepts it).
package functions;

@SuppressWarnings("rawtypes")
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
