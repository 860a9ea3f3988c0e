// Stand-in for Kotlin's function type Function1 under the name this package gives it (raw, so any FunctionN use accepts it).
package functions;

@SuppressWarnings("rawtypes")
public interface Action1 extends kotlin.jvm.functions.Function1 {
}
