// Stand-in for Jetpack Compose material's anchored-draggable host under the made-up names draggable.AnchorComposables
// and AnchorSpec (a plain renderer): the content is shown in place, with nothing to drag.
package draggable

open class AnchorSpec

object AnchorComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Anchored(spec: AnchorSpec?, modifier: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
