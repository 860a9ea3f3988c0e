// Stand-in for Kotlin's kotlin.Function (the base of every function type) under the made-up name FunctionBase
// (package app.runtime2); app.functions.Action and Function1 are ones.
package app.runtime2;

@SuppressWarnings("rawtypes")
public interface FunctionBase extends kotlin.Function {
}
