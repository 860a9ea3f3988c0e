package app.pairing.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.t_2
import material.ProgressIndicatorKt
import node.ComposeNodeSetters
import app.markdown.AppColors
import ui.AlignmentKt
import ui.Alignments
import ui.ModifierCompanion

/*
 * Removed roles (only role 2 is constructed, by app.search.StateKeys; nothing in src/main/java or stubs
 * constructs any other): 0, 1 (inset layouts), 3-22 (pairing pages, rows, tips and avatar items) and 23, 24
 * (item and label rendering). Their bodies need classes that exist nowhere (layout.MeasureScope,
 * unit.Constraints/ConstraintsUtils, InsetPlacement, LayoutInsets, images.MathUtils, info.InfoRows,
 * pages.PairingPages, outlines.SpacingStrings, selection.SelectionDimens, tips.TipCards, strings.AdapterUtils,
 * spacing.DataClassHelper, keys.HashUtils, pairing.PairingScreensKt, actions.ActionLambda ...).
 */
@Suppress("UNCHECKED_CAST")
class PairingContentLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                // list item: padded full-width box with a centered progress indicator
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // The second argument is false only when bit 0x10 is set and bit 0 is clear. For
                // example, flags 0x10 goes to skipToGroupEnd, while 0x11 or 0 emits the box.
                if (composer.S(flags and 1, (flags and 0x11) != 0x10)) {
                    // The box fills the width and is given 16 by b_2.B. Its content is centred by
                    // the box policy.
                    val boxModifier = b_2.B(B0_2.d(ModifierCompanion.instance, 1.0f), 16f)
                    val boxPolicy = n_2.d(Alignments.center, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxMaterialized = AlignmentKt.materialize(composer, boxModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // This startReusableNode is paired with the p(true) after the indicator. The
                    // indicator is emitted between them, and the node's settings are applied
                    // before it.
                    composer.startReusableNode()
                    // A node is created only while inserting; otherwise the existing node is
                    // reused. The setters below run on both paths.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t_2.I(composer, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                    t_2.I(composer, boxLocalMap, ComposeNodeSetters.setLocalMap)
                    t_2.w(composer, boxKey, ComposeNodeSetters.setCompositeKeyHash)
                    t_2.E(composer, ComposeNodeSetters.applyOnAttach)
                    t_2.I(composer, boxMaterialized, ComposeNodeSetters.setModifier)
                    ProgressIndicatorKt.CircularProgressIndicator(null, AppColors.accent, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
