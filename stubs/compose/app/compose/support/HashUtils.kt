// Stand-in for the Jetpack Compose runtime (a plain renderer): the node's compound key hash set through its setter,
// then the node check, under the name app.compose.support.HashUtils.updateKeyHash (as t_2.w and t_2.E in turn).
package app.compose.support

import androidx.compose.runtime.t_2

object HashUtils {
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, nodeComposer: Any?, nodeCheck: Any?) {
        t_2.w(composer, keyHash, setKeyHash)
        t_2.E(nodeComposer, nodeCheck)
    }
}
