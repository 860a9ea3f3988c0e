// Stand-in for Jetpack Compose runtime (a plain renderer): a node's set-up after it is emitted, in compiled form under
// the made-up name app.hash.HashUtils.updateKeyHash: the compound key hash goes to the node (t_2.w), then the node is
// checked (t_2.E).
package app.hash

import androidx.compose.runtime.t_2

object HashUtils {
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, checkNode: Any?) {
        t_2.w(composer, keyHash, setKeyHash)
        t_2.E(nodeComposer, checkNode)
    }
}
