// Stand-in for Kotlin's function type Function1 under the name this package gives it (raw, so any FunctionN use accepts it).
package app.functions;

@SuppressWarnings("rawtypes")
public interface Function1 extends kotlin.jvm.functions.Function1, app.runtime2.FunctionBase {
}
