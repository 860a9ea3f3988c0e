// Stand-in for Kotlin's MapsKt under its short name x_2 (id): the map helpers the files call.
package id

object x_2 {
    /** toMap: a map of the list's pairs, in list order; a later pair with the same key wins. */
    @JvmStatic
    fun W(pairs: Iterable<*>): Map<Any?, Any?> = pairs.associate { (it as Pair<*, *>).first to it.second }

    /** mapOf(vararg pairs): a map of the given pairs (hd.k, key first), in order. */
    @JvmStatic
    fun T(vararg pairs: hd.k): Map<String, Any?> = linkedMapOf(*pairs.map { (it.a as String) to it.b }.toTypedArray())
}
