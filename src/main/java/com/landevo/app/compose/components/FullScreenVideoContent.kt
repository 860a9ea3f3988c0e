/*
 * Lays out a video player with two fading overlays by driving ConstraintLayout's inline measuring
 * classes directly instead of through the ConstraintLayout composable. The content lambda rebuilds
 * the constraint refs on every composition, and the measure policy reads two state objects so that
 * content changes and helper changes both force a fresh measure. The player, the controls overlay
 * and the time row share the same ExoPlayer and counter states, so playback changes made in one
 * show up in the others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.landevo.app.compose.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import androidx.media3.exoplayer.ExoPlayer

/**
 * The three delegate states are passed on unchanged to the overlay and time controls, so those
 * composables and the caller share the same counters.
 */
internal class FullScreenVideoContent(
    private val playerMarginTop: Dp,
    private val isFullScreen: Boolean,
    private val showControls: Boolean,
    private val context: Context,
    private val exoPlayer: ExoPlayer,
    private val secondsExpiredDelegate: MutableIntState,
    private val isVideoPlayingDelegate: MutableState<Boolean>,
    private val totalSecondsDelegate: MutableIntState,
) {
  @Composable
  public operator fun AnimatedVisibilityScope.invoke() {
    val density = LocalDensity.current
    // Remembered without keys, so the measurer keeps the density it was created with until this
    // call leaves composition.
    val measurer = remember() { Measurer2(density) }
    val scope = remember() { ConstraintLayoutScope() }
    val remeasureRequesterState = remember() { mutableStateOf(false) }
    val constraintSet = remember() { ConstraintSetForInlineDsl(scope) }
    // With neverEqualPolicy, writing Unit still counts as a change: the content lambda writes it
    // and measure reads it, so each recomposition of the content invalidates measurement.
    val contentState = remember() { mutableStateOf(Unit, neverEqualPolicy()) }
    // Constraint layout measured with optimization level 257
    val measurePolicy = remember(measurer, 257) { object : MeasurePolicy {

      override fun MeasureScope.measure(measurables: List<Measurable>,
          constraints: Constraints): MeasureResult {
        // Filled by performMeasure and read back by performLayout; LinkedHashMap keeps the
        // measurables in insertion order.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        contentState.value
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables,
            placeables, 257)
        // Reading this after measuring subscribes the pass to the flag that onHelpersChanged
        // toggles.
        remeasureRequesterState.value
        return layout(size.width, size.height) { measurer.performLayout(this, measurables,
            placeables) }
      }
    }}
    // Toggling the state forces a remeasure once the helpers have changed
    val onHelpersChanged = remember() { {
      remeasureRequesterState.value = !remeasureRequesterState.value
      // Marks the constraint set so its constraints are applied again on the next measure.
      constraintSet.knownDirty = true
      Unit
    } }
    MultiMeasureLayout(Modifier.semantics { designInfoProvider = measurer },
        {
          contentState.value = Unit
          // Captured before reset so it can be compared with the hash after the children declare
          // their constraints.
          val contentChanged = scope.helpersHashCode
          scope.reset()
          val (playerView, progressIndicator, overlayRow) = scope.createRefs()
          // Keeps the player at 16:9, so a 360 dp wide slot yields about 202.5 dp of height.
          val playerViewModifier = with(scope) { Modifier.padding(top = playerMarginTop).aspectRatio(1.7777778f).constrainAs(playerView,
              PlayerViewConstraints) }
          // In full screen the aspect ratio is dropped and the player fills the parent below the
          // top margin.
          val actualmodifier_playerViewModifier = if (isFullScreen) {
            with(scope) { Modifier.padding(top = playerMarginTop).constrainAs(playerView,
                FillParentConstraints) }.fillMaxSize()
          } else {
            playerViewModifier
          }
          AndroidView(PlayerViewFactory(context, exoPlayer), actualmodifier_playerViewModifier)
          val controlsModifier = with(scope) { Modifier.constrainAs(overlayRow,
              remember(playerView) { ConstrainToPlayView(playerView) }) }.padding(top = playerMarginTop)
          AnimatedVisibility(visible = showControls, controlsModifier, fadeIn(), fadeOut(),
              content = FullScreenVideoOverlay(exoPlayer, secondsExpiredDelegate, isVideoPlayingDelegate))
          val rowModifier = with(scope) { Modifier.fillMaxWidth().padding(horizontal = 8.dp,
              vertical = 8.dp).constrainAs(progressIndicator,
              remember(isFullScreen, playerView) {
                FullScreenVideoTimeAnchor(isFullScreen, playerView) }) }
          AnimatedVisibility(visible = showControls, rowModifier,
              content = TimeControlsContent(secondsExpiredDelegate, totalSecondsDelegate, exoPlayer))
          if (scope.helpersHashCode != contentChanged) {
            // SideEffect runs after the composition is applied, so the state flip is not written
            // during composition itself.
            SideEffect(onHelpersChanged)
          }
        }, measurePolicy)
  }
}
