// Stand-in for Kotlin's generated-code helpers under the short name E_2 (package s); r is the compiled Compose
// layout node's key-hash-and-attach step that R8 moved here.
package s

object E_2 {
    /** One step of a data class hash: the running hash plus the flag's hash, times the multiplier. */
    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** The three strings joined (an outlined string concatenation). */
    @JvmStatic
    fun t(a: String?, b: String?, c: String?): String = a + b + c

    /** A string builder that starts with the given text. */
    @JvmStatic
    fun m(start: String): StringBuilder = StringBuilder(start)
    /** Sets the node's composite key hash (when it changed) and attaches the node: helpers.HashUtils.setUpNode. */
    @JvmStatic
    fun r(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, attach: Any?) =
        helpers.HashUtils.setUpNode(keyHash, composer, setKeyHash, nodeComposer, attach)
}
