/*
 * Draws one of two rows of controls for the ExoPlayer passed in, chosen by kind. With kind 0 it
 * emits a row of three buttons whose click handlers are backAction, toggleAction and
 * forwardAction. Any other kind emits a row with a position label, a slider and a duration label.
 * Both branches open a reusable layout node, fill it, emit the children and close it with endNode.
 * Every click or seek handler is kept in the composer's remembered slots and is rebuilt only when
 * the state object or the player instance it captures changes.
 */
package app.pairing2

import androidx.compose.runtime.Composer
import androidx.media3.exoplayer.ExoPlayer
import app.content.ContentSelector
import app.home.CallbackDispatcher
import app.home.CarouselCallback
import app.markdown.AppColors
import app.markdown.AppTypography

/**
 * Serves as a composable body taking a scope p1, the composer p2 and an int p3, and neither p1 nor
 * p3 is read. In the non-zero branch visibleState supplies the position for the label and the
 * slider, and isPlayingState is read as the duration.
 */
class AnimatedVisibilityContent(
    val visibleState: androidx.compose.runtime.O0,
    val player: ExoPlayer,
    val isPlayingState: androidx.compose.runtime.Z<*>,
    val kind: Int
) : Function3<u.z_2, Composer, Int, Unit> {
    override fun invoke(p1: u.z_2, p2: Composer, p3: Int) {
        // Composer.Empty marks a slot that has never been written. Each remember step below
        // compares against it so that its lambda is built on the first composition.
        val empty = Composer.Empty
        val modifier = t0.o_2.b
        when (kind) {
            0 -> {
                val rowPolicy = androidx.compose.foundation.layout.w0_2.a(
                    androidx.compose.foundation.layout.h_2.a,
                    t0.c_2.j,
                    p2,
                    0
                )
                val hashCode = p2.currentCompositeKeyHash.hashCode()
                val localMap = p2.currentCompositionLocalMap
                val materialized = t0.a_2.c(p2, modifier)
                val factory = S0.g_2.b
                // The node is created through factory only while the composer is inserting new
                // content; on recomposition useNode reuses the existing node. The t_2 calls that
                // follow run on that node before any child is emitted, and endNode closes it.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                androidx.compose.runtime.t_2.I(p2, rowPolicy, S0.g_2.f)
                androidx.compose.runtime.t_2.I(p2, localMap, S0.g_2.e)
                androidx.compose.runtime.t_2.w(p2, hashCode, S0.g_2.g)
                androidx.compose.runtime.t_2.E(p2, S0.g_2.h)
                androidx.compose.runtime.t_2.I(p2, materialized, S0.g_2.d)
                // changed compares visibleState by equality and changedInstance compares the
                // player by identity. A new player object alone is enough to rebuild backAction,
                // so the lambda holds the current player.
                val backChanged = p2.changed(visibleState) or p2.changedInstance(player)
                // rememberedValue reads the next slot in order. These three remember steps must
                // keep their order and count across recompositions, or each would read another's
                // lambda.
                var backAction = p2.rememberedValue()
                if (backChanged || backAction === empty) {
                    backAction = PlayerAction(player, visibleState, 0)
                    p2.updateRememberedValue(backAction)
                }
                // All three buttons share this one colour set.
                val buttonColors = PlayerUi.iconButtonColors
                d0.e_2.a(
                    backAction as Function0<*>,
                    null,
                    false,
                    null,
                    buttonColors,
                    null,
                    null,
                    null,
                    PlayerComposables.backwardIcon,
                    p2,
                    805330944,
                    494
                )
                // This step is keyed on isPlayingState instead of visibleState because
                // CarouselCallback captures that state. The button's icon is a composable lambda
                // built from ContentSelector over the same state, under key 1083536015.
                val toggleChanged = p2.changed(isPlayingState) or p2.changedInstance(player)
                var toggleAction = p2.rememberedValue()
                if (toggleChanged || toggleAction === empty) {
                    toggleAction = CarouselCallback(4, player, isPlayingState)
                    p2.updateRememberedValue(toggleAction)
                }
                d0.e_2.a(
                    toggleAction as Function0<*>,
                    null,
                    false,
                    null,
                    buttonColors,
                    null,
                    null,
                    null,
                    n0.i.c(1083536015, ContentSelector(3, isPlayingState), p2),
                    p2,
                    805330944,
                    494
                )
                // It uses the same keys as backAction. Only the last PlayerAction argument
                // differs: 1 here against 0 for back.
                val forwardChanged = p2.changed(visibleState) or p2.changedInstance(player)
                var forwardAction = p2.rememberedValue()
                if (forwardChanged || forwardAction === empty) {
                    forwardAction = PlayerAction(player, visibleState, 1)
                    p2.updateRememberedValue(forwardAction)
                }
                d0.e_2.a(
                    forwardAction as Function0<*>,
                    null,
                    false,
                    null,
                    buttonColors,
                    null,
                    null,
                    null,
                    PlayerComposables.forwardIcon,
                    p2,
                    805330944,
                    494
                )
                // This must pair with the startReusableNode above, or the composer's node nesting
                // goes out of step.
                p2.endNode()
            }

            else -> {
                // This row passes modifier through B0_2.d with 1f and uses h_2.f with t0.c_2.k.
                // The kind 0 row instead uses the bare modifier with h_2.a and t0.c_2.j.
                val rowModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1f)
                val verticalAlignment = t0.c_2.k
                val rowPolicy = androidx.compose.foundation.layout.w0_2.a(
                    androidx.compose.foundation.layout.h_2.f,
                    verticalAlignment,
                    p2,
                    54
                )
                val hashCode = p2.currentCompositeKeyHash.hashCode()
                val localMap = p2.currentCompositionLocalMap
                val materialized = t0.a_2.c(p2, rowModifier)
                val factory = S0.g_2.b
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                androidx.compose.runtime.t_2.I(p2, rowPolicy, S0.g_2.f)
                androidx.compose.runtime.t_2.I(p2, localMap, S0.g_2.e)
                androidx.compose.runtime.t_2.w(p2, hashCode, S0.g_2.g)
                androidx.compose.runtime.t_2.E(p2, S0.g_2.h)
                androidx.compose.runtime.t_2.I(p2, materialized, S0.g_2.d)
                val rowScope = androidx.compose.foundation.layout.z0_2.a
                // PlayerUi.formatTime turns the value read by visibleState.l() into text. The text
                // is coloured with the ColorScheme's f field, taken from the composition local
                // S_2.a.
                val positionText = PlayerUi.formatTime(visibleState.l())
                val colorSchemeLocal = app.compose.lambda.S_2.a
                val positionColor = (p2.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).f
                // The same 8f value goes to b_2.D for both time labels, and each label passes 20f
                // to rowScope.a.
                val padding = 8f
                AppTypography.bodyText(
                    positionText,
                    rowScope.a(androidx.compose.foundation.layout.b_2.D(modifier, padding, 0f, 2), 20f),
                    positionColor,
                    0,
                    0,
                    null,
                    null,
                    0,
                    null,
                    0,
                    p2,
                    0,
                    1016
                )
                // The slider passes 60f to rowScope.a, where each time label passes 20f.
                val sliderModifier = rowScope.a(modifier, 60f)
                val thumbColor = (p2.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).j
                val activeColor = AppColors.accent.value
                val inactiveColor = AppColors.track.value
                val disabledColor = A0.s_2.h.value
                // defaults is built from the current ColorScheme. For example, if
                // AppColors.track.value is 16L, the two inactive slots take defaults.d and
                // defaults.e. The five disabled slots all take disabledColor unless it is 16L too.
                val defaults = d0.m2_2.a(p2.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme)
                // 16L marks an unspecified colour, which falls back to the default
                val sliderColors = d0.k2_2(
                    if (thumbColor == 16L) defaults.a else thumbColor,
                    if (activeColor != 16L) activeColor else defaults.b,
                    if (activeColor != 16L) activeColor else defaults.c,
                    if (inactiveColor != 16L) inactiveColor else defaults.d,
                    if (inactiveColor != 16L) inactiveColor else defaults.e,
                    if (disabledColor != 16L) disabledColor else defaults.f,
                    if (disabledColor != 16L) disabledColor else defaults.g,
                    if (disabledColor != 16L) disabledColor else defaults.h,
                    if (disabledColor != 16L) disabledColor else defaults.i,
                    if (disabledColor != 16L) disabledColor else defaults.j
                )
                val position = visibleState.l()
                // The cast to O0 throws ClassCastException if the object passed as isPlayingState
                // is not an O0.
                val durationState = isPlayingState as androidx.compose.runtime.O0
                val duration = durationState.l()
                // For example, a duration of 90000 gives 0f..90000f, and a duration of 0 gives the
                // one-point range 0f..0f.
                val range = 0f..duration.toFloat()
                // CallbackDispatcher receives 9, the player and visibleState. It is rebuilt when
                // visibleState or the player instance changes.
                val seekChanged = p2.changed(visibleState) or p2.changedInstance(player)
                var seekHandler = p2.rememberedValue()
                if (seekChanged || seekHandler === empty) {
                    seekHandler = CallbackDispatcher(9, player, visibleState)
                    p2.updateRememberedValue(seekHandler)
                }
                // The slider receives the position, the remembered seekHandler, sliderColors and
                // range. It also gets a composable lambda built from ContentScope over the
                // position and duration states, under key 445085724.
                d0.t2_2.a(
                    position,
                    seekHandler as Function1<*, *>,
                    sliderModifier,
                    sliderColors,
                    null,
                    PlayerComposables.sliderThumb,
                    n0.i.c(445085724, ContentScope(visibleState, durationState), p2),
                    range,
                    p2,
                    905972736
                )
                // This reads durationState again instead of reusing duration. The label passes 6
                // where the position label passes 0.
                val durationText = PlayerUi.formatTime(durationState.l())
                val durationColor = (p2.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).f
                AppTypography.bodyText(
                    durationText,
                    rowScope.a(androidx.compose.foundation.layout.b_2.D(modifier, padding, 0f, 2), 20f),
                    durationColor,
                    6,
                    0,
                    null,
                    null,
                    0,
                    null,
                    0,
                    p2,
                    0,
                    1008
                )
                // Closes the row node opened with startReusableNode above.
                p2.endNode()
            }
        }
    }
}
