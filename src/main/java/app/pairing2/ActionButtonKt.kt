/*
 * Builds a button: default arguments are resolved, a packed flag word records which arguments were
 * checked, and MaterialWidgets.button receives the result with the content wrapped in
 * ButtonContent. The short overload supplies the composer, changed 0 and a defaults mask of 4.
 * Afterwards a non-null t() result gets an ActionButtonRestart built from the resolved arguments
 * and the caller's original flags.
 */
package app.pairing2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import buttons.ActionButtonRestart
import buttons.ButtonContent
import callbacks.ClickWrapper
import composable.ComposableFunction
import composable.ComposableLambdaFactory
import graphics.Color2
import androidx.compose.ui.graphics.Shape
import material.MaterialWidgets
import material.ShapeResolver
import app.compose.lambda.TextColors
import app.compose.lambda.ThemeDefaults
import app.markdown.AppColors
import tokens.ShapeToken
import ui.Alignment2
import ui.ModifierCompanion

val buttonColors = TextColors(Color2.primary, AppColors.accent, Color2.disabled, Color2.disabled)

public fun ActionButton(
    modifier: Alignment2?,
    color: Shape?,
    brush: BorderStroke?,
    action: () -> Any?,
    content: ComposableFunction?,
    composer: m_2?,
    changed: Int,
    pureRestartable: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(2027798817)

    // Bit 0 of pureRestartable marks a default modifier, bit 2 a default brush.
    var modifierOut = modifier
    var dirtyFlags = changed
    // A defaulted modifier sets 6 without calling f; otherwise f picks 4 or 2, unless changed
    // already has bit 1 or 2 set.
    if ((pureRestartable and 1) != 0) {
        dirtyFlags = dirtyFlags or 6
    } else if ((changed and 6) == 0) {
        dirtyFlags = dirtyFlags or (if (composerImpl.f(modifierOut)) 4 else 2)
    }

    dirtyFlags = dirtyFlags or 16
    var colorOut = color
    var brushOut = brush
    // 400 is 256 + 128 + 16: both brush bits plus bit 4, which is already set.
    if ((pureRestartable and 4) != 0) {
        dirtyFlags = dirtyFlags or 400
    } else if ((changed and 384) == 0) {
        dirtyFlags = dirtyFlags or (if (composerImpl.f(brushOut)) 256 else 128)
    }

    dirtyFlags = dirtyFlags or (if (composerImpl.h(action)) 2048 else 1024)
    // 9363 covers bits 0, 1, 4, 7, 10 and 13, so the test is false only when bits 1, 4, 7, 10 and
    // 13 are set and bit 0 is clear; bit 13 (8192) comes only from changed, so changed 0 always
    // passes true.
    if (composerImpl.S(dirtyFlags and 1, (dirtyFlags and 9363) != 9362)) {
        composerImpl.X()
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.V()
            dirtyFlags = dirtyFlags and 112.inv()
        } else {
            if ((pureRestartable and 1) != 0) {
                modifierOut = ModifierCompanion.instance
            }

            val linearLayoutParams = ThemeDefaults.contentPadding
            // In this branch the color argument is always replaced by the shape resolved from
            // ShapeToken.buttonShape.
            colorOut = ShapeResolver.resolve(ShapeToken.buttonShape, composerImpl)
            dirtyFlags = dirtyFlags and 112.inv()
            if ((pureRestartable and 4) != 0) {
                brushOut = null
            }
        }

        composerImpl.q()
        val linearLayoutManager = s0_2(0f, 0f, 0f, 0f)
        val linearLayoutScrollState = TextColors(Color2.clear, Color2.clear, Color2.clear, Color2.clear)
        // 7168 masks bits 10 to 12, so this holds only when h(action) chose 2048.
        val linearLayoutAdapter = (dirtyFlags and 7168) == 2048
        var linearLayoutAnimator = composerImpl.P()
        // A new ClickWrapper is built and handed to m0 when that holds or P() returned l.a;
        // otherwise the P() value is reused as the click handler.
        if (linearLayoutAdapter || linearLayoutAnimator == l.a) {
            linearLayoutAnimator = ClickWrapper(6, action)
            composerImpl.m0(linearLayoutAnimator)
        }

        // The flags move the modifier bits 1 to 3 up by 3 and the brush bits 7 to 9 up by 12; for
        // example 256 becomes 0x100000.
        @Suppress("UNCHECKED_CAST")
        MaterialWidgets.button(linearLayoutAnimator as () -> Any?, modifierOut, false, colorOut, linearLayoutScrollState, null, brushOut, linearLayoutManager, ComposableLambdaFactory.create(-1734455503, ButtonContent(content, 0), composerImpl), composerImpl, ((dirtyFlags shl 3) and 0x70) or 0x30c06000 or ((dirtyFlags shl 12) and 0x380000), 292)
    } else {
        composerImpl.V()
    }

    val layoutManager0 = composerImpl.t()
    if (layoutManager0 != null) {
        layoutManager0.d = ActionButtonRestart(modifierOut, colorOut, brushOut, action, content, changed, pureRestartable)
    }
}

/** ActionButton as plain composable source calls it: the action and the content, the shape and brush defaulted. */
@androidx.compose.runtime.Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    content: @androidx.compose.runtime.Composable () -> Unit
) {
    val composer = androidx.compose.runtime.currentComposer
    ActionButton(
        t0.asAny(modifier), null, null, onClick, ComposableLambdaFactory.create(-1734455504, content, composer),
        composer as m_2, 0, 4
    )
}
