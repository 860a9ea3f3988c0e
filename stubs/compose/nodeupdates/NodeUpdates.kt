// Stand-in for Jetpack Compose runtime (a plain renderer): a node's set-up after it is emitted (helpers.HashUtils
// setUpNode) under the name nodeupdates.NodeUpdates.setKeyHash.
package nodeupdates

object NodeUpdates {
    @JvmStatic
    fun setKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, checkNode: Any?) =
        helpers.HashUtils.setUpNode(keyHash, composer, setKeyHash, nodeComposer, checkNode)
}
