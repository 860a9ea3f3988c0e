// Stand-in for R8-outlined Compose and Kotlin helpers under the made-up name outlined.ComposeOutlines:
// updateCompositeKeyHash is the compiled layout node's key-hash-and-attach step, concat an outlined string concatenation.
package outlined

object ComposeOutlines {
    /** Sets the node's composite key hash (when it changed) and attaches the node: helpers.HashUtils.setUpNode. */
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, attach: Any?) =
        helpers.HashUtils.setUpNode(keyHash, composer, setKeyHash, nodeComposer, attach)

    /** The three strings joined. */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = a + b + c
}
