// Stand-in for Jetpack Compose runtime (a plain renderer): a node's set-up after it is emitted (helpers.HashUtils
// setUpNode) under the name composehelpers.NodeHelpers.setKeyHashAndAttach.
package composehelpers

object NodeHelpers {
    @JvmStatic
    fun setKeyHashAndAttach(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, attach: Any?) =
        helpers.HashUtils.setUpNode(keyHash, composer, setKeyHash, nodeComposer, attach)
}
