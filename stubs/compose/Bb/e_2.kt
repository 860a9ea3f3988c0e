// Stand-in for Jetpack Compose foundation's restart lambda of a lazy item under its made-up name e_2 (kind 3 is the
// only one made): recomposing it runs the provider's item content e again with the same index, key and flags.
package Bb

class e_2(
    @JvmField val a: androidx.compose.foundation.lazy.layout.N_2,
    @JvmField val b: Int,
    @JvmField val c: Any,
    @JvmField val d: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        a.e(b, c, composer as androidx.compose.runtime.m_2, androidx.compose.runtime.t_2.L(d or 1))
        return Unit
    }
}
