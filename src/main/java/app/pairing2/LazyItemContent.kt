package app.pairing2

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.markdown.TypographyStyles
import app.modifiers.ModifierLambda
import app.ui.ModifierExtensions
import d1.N_2
import y0.v_2
import kotlin.math.abs

/**
 * LazyItemContent: The core rendering primitive for individual list cells.
 * This logic handles the heavy lifting of the mathematical "Wheel" curvature effect.
 */
class LazyItemContent(
    val itemSpacing: Float,
    val padding: Int,
    val layoutInfoState: e1_2<*>, // Dynamic viewport metrics
    val selectionState: e1_2<*>,
    val color: N_2, // Font styling
    val selectedValue: Int?,
    val titles: ArrayList<Any?>,
    val values: List<Any?>,
    val onRelease: () -> Any?, // Completion lambda
    val onItemClick: (Any?) -> Any?, // Interaction lambda
    val gestureState: v_2 // Touch interaction coordinates
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Invoked for every visible item in the LazyColumn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p2 is the row index into titles, with padding rows included.
        val value = p2 as Int
        val composer = p3 as r_2
        var i2 = p4 as Int

        // Record whether the index changed
        if ((i2 and 0x30) == 0) {
            // If the caller left bits 0x30 unset, they are filled in from composer.d(value): 32
            // when the index changed, 16 when it did not.
            i2 = i2 or if (composer.d(value)) 32 else 16
        }

        if (composer.S(i2 and 1, (i2 and 0x91) != 144)) {

            // -- Visual Effect: 3D Wheel Calculations --

            // Logic 1: Find the current item's coordinates within the viewport metadata
            val activeItemInfo = ((layoutInfoState.value as D.q_2).k as Iterable<*>)
                .firstOrNull { (it as D.r_2).a == value } as D.r_2?

            // Get offset and size based on how far the item is from the center line
            val (offset, scale) = if (activeItemInfo != null) {
                // Worked example with itemSpacing 40, f() low 32 bits 400, o = 260 and p = 40.
                // Then vpMid is 200 and totalMidY is 20 + 260 - 200 = 80. The ratio is 80 / 100 =
                // 0.8, giving a shift of -40 and a scale of 0.76 * 40 = 30.4.
                val i3 = activeItemInfo.o // Relative item position
                val vpMid = ((layoutInfoState.value as D.q_2).f() and 0xffffffffL).toInt() / 2 // Viewport centerline
                val totalMidY = activeItemInfo.p / 2 + i3 - vpMid // Delta from middle

                // The ratio saturates at 2.5 item spacings from the centre. Beyond that the shift
                // stays at 50 and the scale at 0.7 * itemSpacing.
                val ratio = (abs(totalMidY) / (2.5f * itemSpacing)).coerceIn(0f, 1f)
                val yShift = 50f * ratio
                val itemScale = (1f - ratio * 0.3f) * itemSpacing // Max 30% shrinkage at list edges

                (if (totalMidY > 0) -yShift else yShift) to itemScale
            } else {
                // A row not yet in layoutInfo gets no shift and the full itemSpacing.
                0f to itemSpacing
            }

            // Unpack text and selection status
            val label = titles[value] as String
            // With padding 2 and 10 titles, indices 0, 1, 8 and 9 are padding rows. Index 5 reads
            // values[3].
            val isPadding = value < padding || value >= titles.size - padding
            // values needs at least titles.size - 2 * padding entries. Padding rows are never
            // selected.
            val isSelected = if (isPadding) false else values[value - padding] == selectedValue

            // -- Layout Geometry --

            // Wrapper box for the item element
            val modifierCompanion = t0.o_2.b
            val itemModifier = ModifierExtensions.conditional(
                B0_2.d(B0_2.f(modifierCompanion, itemSpacing), 1.0f),
                isPadding,
                ModifierLambda(20),
                composer,
                0
            )
            val measurePolicy = n_2.d(t0.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = t0.a_2.c(composer, itemModifier)
            val nodeConstructor = S0.g_2.b

            // Emit the box node
            composer.f0()
            // If S is set, a new node is built from nodeConstructor. Otherwise the existing node
            // is used.
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            t_2.I(composer, measurePolicy, S0.g_2.f)
            t_2.I(composer, localMap, S0.g_2.e)
            t_2.w(composer, compositeKeyHash, S0.g_2.g)
            t_2.E(composer, S0.g_2.h)
            t_2.I(composer, materializedModifier, S0.g_2.d)

            val textColor = color.b()

            // Inner area of the item
            val innerModifier = ModifierExtensions.conditional(
                B0_2.p(B0_2.d(modifierCompanion, 1.0f), t0.c_2.k, true),
                isPadding,
                ModifierLambda(21),
                composer,
                6
            )
            // Click handling only for real (non-padding) items
            val clickableModifier = ModifierExtensions.conditional(
                innerModifier,
                !isPadding,
                ItemClickModifier(
                    isSelected,
                    gestureState,
                    selectionState,
                    label,
                    values,
                    value,
                    padding,
                    onRelease,
                    onItemClick
                ),
                composer,
                0
            )

            // Remember the layer block for the current offset
            val offsetChanged = composer.c(offset)
            // The layer block is rebuilt only when offset changed or nothing is stored yet (l.a).
            // Otherwise the remembered instance is reused.
            var layerBlock = composer.P()
            if (offsetChanged || layerBlock == androidx.compose.runtime.l.a) {
                layerBlock = ItemOffsetLayer(offset)
                composer.m0(layerBlock)
            }

            // Final text label render with the 3D offset layer
            @Suppress("UNCHECKED_CAST")
            TypographyStyles.PickerText(
                label,
                color,
                A0.z_2.n(clickableModifier, layerBlock as (Any?) -> Any?),
                textColor,
                3,
                scale,
                0,
                composer,
                0
            )
            // This closes the node opened by f0() above. The two calls must stay paired.
            composer.p(true)
        } else {
            // Skipped items re-emit nothing.
            composer.V()
        }
        return Unit
    }
}
