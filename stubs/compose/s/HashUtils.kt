// Stand-in for the Jetpack Compose runtime (a plain renderer): a node's set-up after it is emitted under the name
// s.HashUtils.setKeyHash: the compound key hash goes to the node (t_2.w), then the node is checked (t_2.E).
package s

import androidx.compose.runtime.t_2

object HashUtils {
    @JvmStatic
    fun setKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, checkNode: Any?) {
        t_2.w(composer, keyHash, setKeyHash)
        t_2.E(nodeComposer, checkNode)
    }
}
