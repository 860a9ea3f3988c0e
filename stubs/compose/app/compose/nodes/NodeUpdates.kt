// Stand-in for Jetpack Compose runtime (a plain renderer): a node's set-up after it is emitted under the made-up name
// app.compose.nodes.NodeUpdates.applyKeyHash, as nodeupdates.NodeUpdates.setKeyHash.
package app.compose.nodes

object NodeUpdates {
    @JvmStatic
    fun applyKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, checkNode: Any?) =
        nodeupdates.NodeUpdates.setKeyHash(keyHash, composer, setKeyHash, nodeComposer, checkNode)
}
