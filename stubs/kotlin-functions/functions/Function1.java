// Stand-in for Kotlin's Function1 under the name the files give it: a function of one argument.
package functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {}
