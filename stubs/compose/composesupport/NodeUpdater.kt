// Stand-in for Jetpack Compose UI (a plain renderer): the composite-key-hash and reuse-check updates of a node in compiled form under the
// name this package gives them: updateHash(hash, composer, setHash, composer, reuseCheck) is t_2.w then t_2.E.
package composesupport

object NodeUpdater {
    @JvmStatic
    fun updateHash(hash: Int, composer: Any?, setHash: Any?, composer2: Any?, reuseCheck: Any?) {
        androidx.compose.runtime.t_2.w(composer, hash, setHash)
        androidx.compose.runtime.t_2.E(composer2, reuseCheck)
    }
}
