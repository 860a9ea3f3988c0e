/*
 * Animates a dashed arrow being drawn. First a curve is traced over two seconds, then two short
 * head strokes grow from its endpoint over half a second. Two Animatables hold the progress
 * fractions, and derived Paths cut the matching length from fixed Paths through one shared
 * PathMeasure.
 */
package com.landevo.app.grill.list.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.landevo.app.compose.GarrerixTheme

@Composable fun AnimatedArrow() {
  // Progress of the curve from 0 to 1; the second Animatable drives both head strokes together.
  val drawPathAnimation = remember{Animatable(0f)}
  val drawPathAnimation2 = remember{Animatable(0f)}
  val pathMeasure = remember{PathMeasure()}
  val arrowPath =Path().apply {
    moveTo(4.5f, 321.25f)
    cubicTo(17f,251f, 62.25f,121f, 149f,144.75f)
    cubicTo(208f,160.75f, 177.75f,227f, 113.75f,206.75f)
    cubicTo(49.75f,186.5f, 73.25f,52.75f, 199.25f,16f)
  }
  // Both head strokes start at the curve's last point, 199.25,16.
  val arrowPath2 =Path().apply { moveTo(199.25f, 16f); lineTo(177f, 51f) }
  val arrowPath3 =Path().apply { moveTo(199.25f, 16f); lineTo(161.25f, 4.25f) }
  val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(16f,16f), 0f)

  // Draw the curve first, then the arrow head once the curve is complete
  LaunchedEffect(Unit) {
    drawPathAnimation.animateTo(1.0f, tween(2000))
    // The head starts only if the curve animation ended at its full value.
    if(drawPathAnimation.value==1f) {
      drawPathAnimation2.animateTo(1f, tween(500))
    }
  }

  // Reading the Animatable value inside derivedStateOf makes each path follow the progress.
  // setPath must run before length is read, since the one PathMeasure is reused by all three
  // blocks. At a value of 0.5, the segment covers the first half of the curve's length.
  val animatedArrowPath by remember { derivedStateOf { Path().apply {
    pathMeasure.setPath(arrowPath,false)
    pathMeasure.getSegment(0f, drawPathAnimation.value*pathMeasure.length, this, true)
  } } }
  val animatedArrowPath2 by remember { derivedStateOf { Path().apply {
    pathMeasure.setPath(arrowPath2,false)
    pathMeasure.getSegment(0f, drawPathAnimation2.value*pathMeasure.length, this, true)
  } } }
  val animatedArrowPath3 by remember { derivedStateOf { Path().apply {
    pathMeasure.setPath(arrowPath3,false)
    pathMeasure.getSegment(0f, drawPathAnimation2.value*pathMeasure.length, this, true)
  } } }

  // All three strokes share one style: faint black, 16px dashes with 16px gaps, and rounded ends
  // and joins.
  Canvas(Modifier.width(100.dp)) {
    drawPath(animatedArrowPath,
      Color.Black.copy(alpha=0.15f),
      style=Stroke(width=5f,cap=StrokeCap.Round,join=StrokeJoin.Round,pathEffect=dashPathEffect))
    drawPath(animatedArrowPath2,
      Color.Black.copy(alpha=0.15f),
      style=Stroke(width=5f,cap=StrokeCap.Round,join=StrokeJoin.Round,pathEffect=dashPathEffect))
    drawPath(animatedArrowPath3,
      Color.Black.copy(alpha=0.15f),
      style=Stroke(width=5f,cap=StrokeCap.Round,join=StrokeJoin.Round,pathEffect=dashPathEffect))
  }
}

@Preview
@Composable private fun CurvedArrowPreview() {
  GarrerixTheme { AnimatedArrow() }
}
