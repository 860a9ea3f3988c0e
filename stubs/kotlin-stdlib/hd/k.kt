// Stand-in for Kotlin's Pair under the short name k (package hd): a first, b second.
package hd

data class k(@JvmField val a: Any?, @JvmField val b: Any?)
