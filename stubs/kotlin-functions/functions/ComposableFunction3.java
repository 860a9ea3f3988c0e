// Stand-in for Kotlin's function type Function3 under the name this package gives it (raw, so any FunctionN use accepts it).
package functions;

@SuppressWarnings("rawtypes")
public interface ComposableFunction3 extends kotlin.jvm.functions.Function3 {
}
