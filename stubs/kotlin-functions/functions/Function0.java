// Stand-in for Kotlin's function type Function0 under the name this package gives it; the files also call it
// Action, so it is one (raw, so any FunctionN use accepts it).
package functions;

@SuppressWarnings("rawtypes")
public interface Function0 extends Action {
}
