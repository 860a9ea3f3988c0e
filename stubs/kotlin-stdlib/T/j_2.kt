// Stand-in for the shrinker's merged static helpers under the short name T.j_2. e is the step of a
// generated hashCode: the running hash plus the string's hash, times the next factor. v applies a layout node's
// composite key hash through the setter (Compose UI's SetCompositeKeyHash step). x ends a withTransform block of
// Compose's drawing: the canvas restored and the draw context's size set back.
package T

object j_2 {
    @JvmStatic
    fun e(hash: Int, value: String, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun x(drawContext: C0.a_2, previousSize: Long) {
        drawContext.j().e()
        drawContext.o(previousSize)
    }

    @JvmStatic
    fun v(hash: Int, composer: Any?, value: Int, block: Any?) = androidx.compose.runtime.t_2.w(composer, value, block)
}
