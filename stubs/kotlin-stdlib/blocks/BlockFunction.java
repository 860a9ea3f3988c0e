// Stand-in for the block of Kotlin's DeepRecursiveFunction (suspend DeepRecursiveScope.(T) -> R, compiled to a
// three-argument function) under the made-up name BlockFunction.
package blocks;

public interface BlockFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
