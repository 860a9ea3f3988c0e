// Stand-in for Firebase components' Qualified under the short name p_2 (h9): a type with its qualifier
// annotation; equal when both are equal.
package h9

data class p_2<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
