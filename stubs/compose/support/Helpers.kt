// Stand-in for Jetpack Compose UI (a plain renderer): the node setup step under the name package support gives it,
// which sets the node's composite key hash and then attaches it.
package support

import androidx.compose.runtime.t_2

object Helpers {
    @JvmStatic
    fun writeKeyHash(keyHash: Int, composer: Any?, setKeyHash: Any?, attachComposer: Any?, attach: Any?) {
        t_2.w(composer, keyHash, setKeyHash)
        t_2.E(attachComposer, attach)
    }
}
