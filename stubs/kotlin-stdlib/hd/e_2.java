// Stand-in for Kotlin's Function (any function value) under the short name e_2 (package hd), as decompiled fields
// typed with it hold a lambda of one of several arities.
package hd;

public interface e_2<R> extends kotlin.Function<R> {
}
