// Stand-in for Kotlin's Function0 under the made-up name Invocation (package tasks): invoke runs it.
package tasks;

public interface Invocation extends kotlin.jvm.functions.Function0<Object> {
}
