// Stand-in for Kotlin's Function0 under the name the files give it: a function of no arguments.
package functions;

public interface Action extends kotlin.jvm.functions.Function0<Object> {}
