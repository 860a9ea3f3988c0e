// Stand-in for Jetpack Compose animation (a plain renderer): AnimatedVisibility and its enter/exit transitions in
// compiled form under the names this package gives them. Transitions only carry their parts (no time passes);
// show without a content lambda has nothing to draw.
package visibility

/** TransitionData(fade, slide, changeSize, scale, hold, defaults). */
class TransitionData(
    @JvmField val fade: Any?,
    @JvmField val slide: OffsetSpec?,
    @JvmField val changeSize: Any?,
    @JvmField val scale: Any?,
    @JvmField val hold: Any?,
    defaults: Int,
)

/** Slide(slideOffset, animationSpec). */
class OffsetSpec(@JvmField val slideOffset: Any?, @JvmField val animationSpec: Any?)

/** EnterTransition: plus keeps this one's parts and adds the other's. */
open class EnterSpec(@JvmField val data: TransitionData?) {
    fun plus(other: EnterSpec): EnterSpec = EnterSpec(merge(data, other.data))

    companion object {
        @JvmField val COMPANION: Any = Companion
    }
}

/** ExitTransition: plus keeps this one's parts and adds the other's. */
open class ExitSpec(@JvmField val data: TransitionData?) {
    fun plus(other: ExitSpec): ExitSpec = ExitSpec(merge(data, other.data))

    companion object {
        @JvmField val COMPANION: Any = Companion
    }
}

private fun merge(first: TransitionData?, second: TransitionData?): TransitionData? =
    if (first == null) second else if (second == null) first
    else TransitionData(first.fade ?: second.fade, first.slide ?: second.slide, first.changeSize ?: second.changeSize,
        first.scale ?: second.scale, first.hold ?: second.hold, 0)

/** fadeIn and fadeOut (animationSpec, defaults). */
object Transitions {
    @JvmStatic fun enter(animationSpec: Any?, defaults: Int): EnterSpec = EnterSpec(TransitionData(animationSpec, null, null, null, null, 0))
    @JvmStatic fun exit(animationSpec: Any?, defaults: Int): ExitSpec = ExitSpec(TransitionData(animationSpec, null, null, null, null, 0))
}

/** AnimatedVisibility(visible, modifier, enter, exit, label, composer, changed): no content, nothing drawn. */
object VisibilityAnimations {
    @JvmStatic fun show(visible: Boolean, modifier: Any?, enter: EnterSpec?, exit: ExitSpec?, label: String?, composer: Any?, changed: Int) {}
}
