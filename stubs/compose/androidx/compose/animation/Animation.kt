// Stand-in for Jetpack Compose animation (a plain renderer): no time passes; visibility and content switch at once.
@file:JvmName("AnimatedVisibilityKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * plus returns the left transition and drops the other, where the library combines both into one;
 * every builder below returns an empty transition and ignores its arguments.
 */
class EnterTransition { operator fun plus(other: EnterTransition) = this; companion object { val None = EnterTransition() } }
class ExitTransition { operator fun plus(other: ExitTransition) = this; companion object { val None = ExitTransition() } }
class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)
class SizeTransform(val clip: Boolean = true)
fun SizeTransform(clip: Boolean = true, sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = { _, _ -> androidx.compose.animation.core.tween() }) = SizeTransform(clip)
infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)
infix fun EnterTransition.with(exit: ExitTransition) = ContentTransform(this, exit)
infix fun ContentTransform.using(sizeTransform: SizeTransform?) = this

fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = androidx.compose.animation.core.tween(), initialAlpha: Float = 0f) = EnterTransition()
fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = androidx.compose.animation.core.tween(), targetAlpha: Float = 0f) = ExitTransition()
fun slideInVertically(animationSpec: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween(), initialOffsetY: (Int) -> Int = { -it / 2 }) = EnterTransition()
fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween(), targetOffsetY: (Int) -> Int = { -it / 2 }) = ExitTransition()
fun slideInHorizontally(animationSpec: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween(), initialOffsetX: (Int) -> Int = { -it / 2 }) = EnterTransition()
fun slideOutHorizontally(animationSpec: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween(), targetOffsetX: (Int) -> Int = { -it / 2 }) = ExitTransition()
fun expandVertically(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween(), expandFrom: Alignment.Vertical = Alignment.Bottom,
                     clip: Boolean = true, initialHeight: (Int) -> Int = { 0 }) = EnterTransition()
fun shrinkVertically(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween(), shrinkTowards: Alignment.Vertical = Alignment.Bottom,
                     clip: Boolean = true, targetHeight: (Int) -> Int = { 0 }) = ExitTransition()
fun expandHorizontally(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween()) = EnterTransition()
fun shrinkHorizontally(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween()) = ExitTransition()
fun expandIn(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween()) = EnterTransition()
fun shrinkOut(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween()) = ExitTransition()
fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = androidx.compose.animation.core.tween(), initialScale: Float = 0f,
            transformOrigin: androidx.compose.ui.graphics.TransformOrigin = androidx.compose.ui.graphics.TransformOrigin.Center) = EnterTransition()
fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = androidx.compose.animation.core.tween(), targetScale: Float = 0f,
             transformOrigin: androidx.compose.ui.graphics.TransformOrigin = androidx.compose.ui.graphics.TransformOrigin.Center) = ExitTransition()

/**
 * Each read makes a new Transition that is fixed at true, where the library's scope exposes the
 * running enter/exit transition.
 */
interface AnimatedVisibilityScope { val transition: Transition<*> get() = Transition<Boolean>(true) }
interface AnimatedContentScope : AnimatedVisibilityScope
interface AnimatedContentTransitionScope<S> : u.s_2<S> { val initialState: S; val targetState: S
    override fun b(): S = initialState
    override fun c(): S = targetState
    enum class SlideDirection { Left, Right, Up, Down, Start, End }
    fun slideIntoContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween()) = EnterTransition()
    fun slideOutOfContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset> = androidx.compose.animation.core.tween()) = ExitTransition()

    companion object {
        /** slideIntoContainer in compiled form: the direction by its number (the SlideDirection order). */
        @JvmStatic fun slideIntoContainer(scope: AnimatedContentTransitionScope<*>, towards: Int, animationSpec: Any?, defaults: Int): EnterTransition =
            scope.slideIntoContainer(SlideDirection.entries[towards])
        /** slideOutOfContainer in compiled form. */
        @JvmStatic fun slideOutOfContainer(scope: AnimatedContentTransitionScope<*>, towards: Int, animationSpec: Any?, defaults: Int): ExitTransition =
            scope.slideOutOfContainer(SlideDirection.entries[towards])
    }
}
private object VisibilityScope : AnimatedContentScope

/**
 * Content appears at once when visible is true and is removed at once when it is false, where the
 * library runs the enter and exit animations and keeps the content composed until the exit
 * finishes.
 */
@Composable fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                                   label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    if (visible) Node("layout", modifier) { VisibilityScope.content() }
}
@Composable fun ColumnScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                                               label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    if (visible) Node("layout", modifier) { VisibilityScope.content() }
}
@Composable fun RowScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                                            label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    if (visible) Node("layout", modifier) { VisibilityScope.content() }
}
@Composable fun AnimatedVisibility(visibleState: MutableTransitionState<Boolean>, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(),
                                   exit: ExitTransition = fadeOut(), label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    if (visibleState.targetState) Node("layout", modifier) { VisibilityScope.content() }
}
@Composable fun <S> AnimatedContent(targetState: S, modifier: Modifier = Modifier,
                                    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
                                    contentAlignment: Alignment = Alignment.TopStart, label: String = "AnimatedContent", contentKey: (S) -> Any? = { it },
                                    content: @Composable AnimatedContentScope.(targetState: S) -> Unit) {
    // Only the target state's content is composed, where the library keeps the old content
    // composed beside it during the transform; transitionSpec and contentKey are never called.
    Node("layout", modifier) { VisibilityScope.content(targetState) }
}
@Composable fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, animationSpec: FiniteAnimationSpec<Float> = androidx.compose.animation.core.tween(),
                              label: String = "Crossfade", content: @Composable (T) -> Unit) {
    Node("layout", modifier) { content(targetState) }
}
fun Modifier.animateContentSize(animationSpec: FiniteAnimationSpec<IntSize> = androidx.compose.animation.core.tween(), finishedListener: ((IntSize, IntSize) -> Unit)? = null): Modifier = this
/**
 * The state jumps straight to targetValue and finishedListener is never called, where the library
 * animates and calls the listener when it is done.
 */
@Composable fun animateColorAsState(targetValue: Color, animationSpec: androidx.compose.animation.core.AnimationSpec<Color> = androidx.compose.animation.core.tween(),
                                    label: String = "ColorAnimation", finishedListener: ((Color) -> Unit)? = null): State<Color> {
    val s = remember { mutableStateOf(targetValue) }
    s.value = targetValue
    return s
}
