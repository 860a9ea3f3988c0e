// Stand-in for Kotlin's function type Function0 under the name this package gives it (raw, so any FunctionN use accepts it).
package app.functions;

@SuppressWarnings("rawtypes")
public interface Action extends kotlin.jvm.functions.Function0, app.runtime2.FunctionBase {
}
