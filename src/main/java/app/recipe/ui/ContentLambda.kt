/*
 * Supplies many small composable bodies and modifier transforms behind one three-argument function
 * object, where the constructor's index picks which body runs on every call. Most indices emit UI
 * content: labels, spacers, a divider, a cached check icon, and boxes that hold a progress
 * indicator or a label. Indices 11 and 25 to 27 instead take a modifier in p1 and return an
 * extended modifier. Any index outside 0 to 28 acts as a layout measure block and returns a layout
 * result. Callers must pass arguments matching the chosen index and expect that index's return
 * type.
 */
package app.recipe.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import collections.EmptyLayoutAlignment
import core.UnitResult
import app.dashboard.DialogCallback
import effect.LayerEffect
import functions.ComposableFunction3
import graphics.SolidBrush as Alignment2
import graphics.Color2
import graphics.GraphicsModifiers
import app.compose.lambda.IconsKt
import material.ProgressIndicators
import app.compose.lambda.TextFieldLayout
import measure.MeasurableNode
import measure.MeasureContext
import node.ComposeNodeSetters
import path.PathBuilder as PathCommands
import placement.PlacementBlock
import res.Strings
import shape.DimensionFactory
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import ui.UiModifier
import unit.ConstraintInput
import unit.DpMath
import vector.VectorIconBuilder as ComposeNodeFactory
import vector.PathParser2
import java.util.Locale
import com.landevo.app.R

// Lambdas used in content composables
class ContentLambda(val index: Int) : ComposableFunction3 {
    /**
     * p2 is always cast to Composer except in the measure branch, and p3 carries Compose's
     * changed-flags Int for content branches or constraints for the measure branch. A wrong
     * argument type for the index fails with a ClassCastException. Content branches return
     * UnitResult.instance. Modifier branches return the new modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Content branches start fresh modifier chains from this companion instance. Modifier
        // branches ignore it and extend the modifier passed in p1.
        val modifier = ModifierCompanion.instance
        return when (index) {
            0 -> { // spacer
                val composer = p2 as Composer
                // Only bits 0 and 4 of the flags are checked. For example, p3 = 16 gives 16 and 17
                // = 16, so the block reports no change. p3 = 17 or p3 = 0 both report a change.
                val changed = (p3 as Int and 0x11) != 16
                // When shouldExecute declines, skipToGroupEnd skips this group's content so that
                // what it emitted on the earlier pass is kept. Every content branch below follows
                // this same pattern.
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // The spacing comes from the shared AppDimens.itemSpacing, so changing that
                    // value moves branches 0, 2, 7 and 10 together.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, AppDimens.itemSpacing))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            1 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Uses a literal 16f instead of AppDimens.itemSpacing, so it does not follow
                    // changes to the shared dimension.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, 16f))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            2 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, AppDimens.itemSpacing))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            3 -> { // upper-cased text button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Upper-cases with Locale.ROOT so the label does not depend on the device
                    // locale. For example, "i" becomes "I" even under a Turkish locale. The
                    // resolved string goes through Strings.resolve with the composer on every run.
                    TypographyStyles.coloredText(
                        Strings.resolve(R.string.asset_select, composer).uppercase(Locale.ROOT),
                        null,
                        AppColors.buttonLabel,
                        0, false, 0,
                        null, null,
                        0, composer, 0,
                        506
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            4 -> { // upper-cased text button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Same call shape as index 3, but it uses the app_name resource and
                    // AppColors.secondaryButtonLabel.
                    TypographyStyles.coloredText(
                        Strings.resolve(R.string.app_name, composer).uppercase(Locale.ROOT),
                        null,
                        AppColors.secondaryButtonLabel,
                        0, false, 0,
                        null, null,
                        0, composer, 0,
                        506
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            5 -> { // full-width box holding a progress indicator
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Builds the outer modifier from the companion with 1.0f. It is only
                    // materialized below, after the composer's locals and key hash have been read.
                    val cardMod = B0_2.d(modifier, 1.0f)
                val rowKeyed = n_2.d(Alignments.indicatorAlignment, false)
                // The key hash, the composition locals and the materialized modifier are all taken
                // from the composer before startReusableNode. They are applied to the node only
                // after it has been created or reused.
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val rowScope = composer.currentCompositionLocalMap
                val rowMod = ModifierMaterializer.materialize(composer, cardMod)
                val rowFactory = ComposeNodeSetters.nodeFactory
                // startReusableNode opens the node group. Every path inside this branch must reach
                // endNode, or the composer's group stack no longer balances.
                composer.startReusableNode()
                // While the composer is inserting, as on first composition, a new node comes from
                // nodeFactory. On later passes the existing node is reused.
                if (composer.inserting) composer.createNode(rowFactory) else composer.useNode()
                // The setters run in a fixed order: the value built from indicatorAlignment goes
                // to setMeasurePolicy, then locals, then key hash, then nodeUpdate, then the
                // modifier. Each is handed to the composer together with its ComposeNodeSetters
                // entry.
                t_2.I(composer, rowKeyed, ComposeNodeSetters.setMeasurePolicy)
                t_2.I(composer, rowScope, ComposeNodeSetters.setLocals)
                t_2.w(composer, rowHash, ComposeNodeSetters.setKeyHash)
                t_2.E(composer, ComposeNodeSetters.nodeUpdate)
                t_2.I(composer, rowMod, ComposeNodeSetters.setModifier)
                // The indicator is emitted between the node's start and endNode, which makes it
                // the node's single child. 50f goes into its own modifier chain. The remaining
                // arguments are zero values, and the last two Ints are fixed call flags.
                ProgressIndicators.indicator(B0_2.k(modifier, 50f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                // Closes the group opened by startReusableNode.
                composer.endNode()
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            6 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Same spacer shape as index 1, with 80f.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, 80f))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            7 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, AppDimens.itemSpacing))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            8 -> { // padded full-width divider
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // The divider's modifier is built from the 1.0f chain and then
                    // AppDimens.horizontalPadding with trailing flag 2. Its color comes from
                    // AppColors.divider.
                    TextFieldLayout.divider(
                        androidx.compose.foundation.layout.b_2.D(B0_2.d(modifier, 1.0f), AppDimens.horizontalPadding, 0.0f, 2),
                        0.0f,
                        AppColors.divider,
                        composer, 0, 2
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            9 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Same spacer shape as index 1, with 32f.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, 32f))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            10 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, AppDimens.itemSpacing))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            11 -> { // conditional layer effect
                // This modifier branch has no changed-flags check and no skip path. It runs every
                // time it is invoked, and p3 is ignored.
                val target = p1 as UiModifier
                val composer = p2 as Composer
                // The replace group is keyed by this fixed Int and must be closed by
                // endReplaceGroup before the modifier is returned.
                composer.startReplaceGroup(-1471258212)
                val f1 = 50f
                val f2 = 0f
                if (DpMath.compare(f1, f2) > 0) {
                    DpMath.compare(f1, f2)
                }
                // Wraps the incoming modifier in a layer effect built from f1 = 50f for both of
                // its first two values. The result, not UnitResult, is what the branch returns.
                val layered = GraphicsModifiers.withLayer(target, LayerEffect(f1, f1, 0, true))
                composer.endReplaceGroup()
                layered
            }
            12 -> { // button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // The label is a literal string, so unlike the other labels it does not go
                    // through Strings.resolve.
                    TypographyStyles.styledText(
                        "ADD PROBE",
                        androidx.compose.foundation.layout.b_2.D(modifier, 0.0f, 15f, 1),
                        0L,
                        0, AppTextStyle.H5, 0,
                        false, false, composer, 24630, 236
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            13 -> { // upper-cased button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Resolves hint_pic and upper-cases it with Locale.ROOT. It uses the same
                    // style and flags as index 14.
                    TypographyStyles.styledText(
                        Strings.resolve(R.string.hint_pic, composer).uppercase(Locale.ROOT),
                        null, 0L,
                        0, AppTextStyle.H5, 0,
                        false, false, composer, 24576, 238
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            14 -> { // upper-cased button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Same as index 13 but with the empty_hint resource.
                    TypographyStyles.styledText(
                        Strings.resolve(R.string.empty_hint, composer).uppercase(Locale.ROOT),
                        null, 0L,
                        0, AppTextStyle.H5, 0,
                        false, false, composer, 24576, 238
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            15 -> { // padded button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Uses the same empty_hint resource as index 14, but keeps its original case.
                    // It adds the 10f modifier and passes Color2.contrast in place of 0L.
                    TypographyStyles.styledText(
                        Strings.resolve(R.string.empty_hint, composer),
                        androidx.compose.foundation.layout.b_2.B(modifier, 10f),
                        Color2.contrast, 0,
                        AppTextStyle.H5, 0,
                        false, false, composer, 25008, 232
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            16 -> { // single-line text for the given string
                // This branch takes its text from p1, so the caller supplies the string.
                val text = p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                // If bits 1 to 2 of the flags are unset, the text's state is unknown, so the
                // composer compares it and adds 4 for changed or 2 for same. For example, changed
                // = 16 with the same text gives dirty = 18. A different text gives dirty = 20.
                if ((changed and 6) == 0) dirty = dirty or if (composer.changed(text)) 4 else 2
                // Continuing the example, 18 and 19 = 18 allows skipping, while 20 and 19 = 16
                // forces execution. Setting bit 0 also makes the check differ from 18.
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    // Passes the text's state bits (dirty and 14) on to styledText, merged with
                    // that call's fixed flag bits.
                    TypographyStyles.styledText(
                        text,
                        null, AppColors.primaryText,
                        0, AppTextStyle.H2, 1, false,
                        true, composer, dirty and 14 or 0xC36000,
                        74
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            17 -> { // button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Resolves diagnostic_console without upper-casing it and draws it in
                    // AppColors.primaryText with the value 14. It has its own fixed flags.
                    TypographyStyles.coloredText(
                        Strings.resolve(R.string.diagnostic_console, composer), null,
                        AppColors.primaryText, 0,
                        false, 14,
                        null, null, 1, composer, 100859904, 218
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            18 -> { // check icon, built once and cached
                val composer = p2 as Composer
                // The built icon is held in a static field, so it persists across invocations and
                // across every ContentLambda instance.
                var icon = android.support.v4.media.session.b_2.b
                // The vector is built only while the cached field is null. After the first build,
                // every call reuses the stored object.
                if (icon == null) {
                    // Declares a 24 by 24 vector named "Rounded.Check" with 24 by 24 viewport
                    // values.
                    val builder = ComposeNodeFactory(
                        "Rounded.Check", 24.0f, 24.0f, 24.0f, 24.0f,
                        0L, 0, false, 96
                    )
                    val defaultFillType = PathParser2.fillType
                    // The path is filled with a solid brush of Color2.base.
                    val fill = Alignment2(Color2.base)
                    val pathBuilder = PathCommands(1)
                    // The path starts and ends at (9.0, 16.17), and close() then seals it. The
                    // relative curves are measured from the current point.
                    pathBuilder.moveTo(9.0f, 16.17f)
                    pathBuilder.lineTo(5.53f, 12.7f)
                    pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    pathBuilder.lineToRelative(4.18f, 4.18f)
                    pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    pathBuilder.lineTo(20.29f, 7.71f)
                    pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    pathBuilder.lineTo(9.0f, 16.17f)
                    pathBuilder.close()
                    // Adds the finished path nodes and their fill to the builder before build() is
                    // called.
                    ComposeNodeFactory.addPath(builder, pathBuilder.nodes, fill)
                    icon = builder.build()
                    // Stores the built icon so later calls skip the whole path construction.
                    android.support.v4.media.session.b_2.b = icon
                }
                // The content description is resolved on every invocation and is not part of the
                // cache.
                val contentDesc = Strings.resolve(R.string.city_analytics_enabled, composer)
                // This branch has no shouldExecute check, so the icon is drawn on each invocation.
                // It is sized through the 100f modifier and tinted Color2.contrast.
                IconsKt.icon(
                    icon,
                    contentDesc,
                    B0_2.k(modifier, 100f),
                    Color2.contrast,
                    composer,
                    3456,
                    0
                )
                UnitResult.instance
            }
            19 -> { // text for the given string
                val text = p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                if ((changed and 6) == 0) dirty = dirty or if (composer.changed(text)) 4 else 2
                // Index 20 repeats this branch exactly. Compared with index 16, it passes 3 and 0
                // where index 16 passes 0 and 1, and it uses different fixed flag bits.
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    TypographyStyles.styledText(
                        text,
                        null, AppColors.primaryText,
                        3, AppTextStyle.H2, 0,
                        false, true, composer,
                        dirty and 14 or 0xD86000, 34
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            20 -> { // text for the given string
                val text = p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                if ((changed and 6) == 0) dirty = dirty or if (composer.changed(text)) 4 else 2
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    TypographyStyles.styledText(
                        text,
                        null, AppColors.primaryText,
                        3, AppTextStyle.H2, 0,
                        false, true, composer,
                        dirty and 14 or 0xD86000, 34
                    )
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            21 -> { // padded box with a button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Follows the same node sequence as index 5. The differences are the 12f
                    // modifier on the outer node and the labelAlignment value given to
                    // setMeasurePolicy.
                    val padMod = androidx.compose.foundation.layout.b_2.B(modifier, 12f)
                val btnKeyed = n_2.d(Alignments.labelAlignment, false)
                val btnHash = composer.compositeKeyHashCode.hashCode()
                val btnScope = composer.currentCompositionLocalMap
                val btnMod = ModifierMaterializer.materialize(composer, padMod)
                val btnFactory = ComposeNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(btnFactory) else composer.useNode()
                t_2.I(composer, btnKeyed, ComposeNodeSetters.setMeasurePolicy)
                t_2.I(composer, btnScope, ComposeNodeSetters.setLocals)
                t_2.w(composer, btnHash, ComposeNodeSetters.setKeyHash)
                t_2.E(composer, ComposeNodeSetters.nodeUpdate)
                t_2.I(composer, btnMod, ComposeNodeSetters.setModifier)
                // The button_done text is the node's only child, emitted before endNode.
                TypographyStyles.styledText(
                    Strings.resolve(R.string.button_done, composer),
                    null, 0L,
                    0, AppTextStyle.H5, 0,
                    false, true, composer, 12607488, 110
                )
                composer.endNode()
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            22 -> { // padded box with a button label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    val padMod = androidx.compose.foundation.layout.b_2.B(modifier, 12f)
                val btnKeyed = n_2.d(Alignments.labelAlignment, false)
                val btnHash = composer.compositeKeyHashCode.hashCode()
                val btnScope = composer.currentCompositionLocalMap
                val btnMod = ModifierMaterializer.materialize(composer, padMod)
                val btnFactory = ComposeNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(btnFactory) else composer.useNode()
                t_2.I(composer, btnKeyed, ComposeNodeSetters.setMeasurePolicy)
                t_2.I(composer, btnScope, ComposeNodeSetters.setLocals)
                t_2.w(composer, btnHash, ComposeNodeSetters.setKeyHash)
                t_2.E(composer, ComposeNodeSetters.nodeUpdate)
                t_2.I(composer, btnMod, ComposeNodeSetters.setModifier)
                // Only the resource differs from index 21: button_troubled replaces button_done.
                TypographyStyles.styledText(
                    Strings.resolve(R.string.button_troubled, composer),
                    null, 0L,
                    0, AppTextStyle.H5, 0,
                    false, true, composer, 12607488, 110
                )
                composer.endNode()
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            23 -> { // padded box with the reset label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    val padMod = androidx.compose.foundation.layout.b_2.B(modifier, 12f)
                val btnKeyed = n_2.d(Alignments.labelAlignment, false)
                val btnHash = composer.compositeKeyHashCode.hashCode()
                val btnScope = composer.currentCompositionLocalMap
                val btnMod = ModifierMaterializer.materialize(composer, padMod)
                val btnFactory = ComposeNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(btnFactory) else composer.useNode()
                t_2.I(composer, btnKeyed, ComposeNodeSetters.setMeasurePolicy)
                t_2.I(composer, btnScope, ComposeNodeSetters.setLocals)
                t_2.w(composer, btnHash, ComposeNodeSetters.setKeyHash)
                t_2.E(composer, ComposeNodeSetters.nodeUpdate)
                t_2.I(composer, btnMod, ComposeNodeSetters.setModifier)
                // The literal "Reset" skips resource lookup. Its flag value differs from indices
                // 21 and 22 by 6.
                TypographyStyles.styledText(
                    "Reset",
                    null, 0L,
                    0, AppTextStyle.H5, 0,
                    false, true, composer, 12607494, 110
                )
                composer.endNode()
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            24 -> { // padded box with the timer label
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    val padMod = androidx.compose.foundation.layout.b_2.B(modifier, 12f)
                val btnKeyed = n_2.d(Alignments.labelAlignment, false)
                val btnHash = composer.compositeKeyHashCode.hashCode()
                val btnScope = composer.currentCompositionLocalMap
                val btnMod = ModifierMaterializer.materialize(composer, padMod)
                val btnFactory = ComposeNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(btnFactory) else composer.useNode()
                t_2.I(composer, btnKeyed, ComposeNodeSetters.setMeasurePolicy)
                t_2.I(composer, btnScope, ComposeNodeSetters.setLocals)
                t_2.w(composer, btnHash, ComposeNodeSetters.setKeyHash)
                t_2.E(composer, ComposeNodeSetters.nodeUpdate)
                t_2.I(composer, btnMod, ComposeNodeSetters.setModifier)
                // Same as index 23 except for the literal "Set Timer".
                TypographyStyles.styledText(
                    "Set Timer",
                    null, 0L,
                    0, AppTextStyle.H5, 0,
                    false, true, composer, 12607494, 110
                )
                composer.endNode()
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            25 -> { // conditional translucent fill with rounded shape
                val target = p1 as UiModifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-57804125)
                    // Extends the incoming modifier with Color2.base at 0.3f alpha and the shape
                    // from DimensionFactory.shape(33). Like index 11, it has no skip check and
                    // runs inside its own keyed replace group.
                    val border = y_2.f(target, Color2.withAlpha(0.3f, Color2.base), DimensionFactory.shape(33))
                composer.endReplaceGroup()
                border
            }
            26 -> { // conditional highlight fill
                val target = p1 as UiModifier
                val composer = p2 as Composer
                composer.startReplaceGroup(410102547)
                // Extends the incoming modifier with AppColors.highlight and
                // GraphicsModifiers.defaultShape.
                val bordered = y_2.f(target, AppColors.highlight, GraphicsModifiers.defaultShape)
                composer.endReplaceGroup()
                bordered
            }
            27 -> { // conditional end padding
                val target = p1 as UiModifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-183788644)
                // Extends the incoming modifier with 60f in the third value position and zeros
                // elsewhere, with trailing flag 11.
                val padded = androidx.compose.foundation.layout.b_2.F(target, 0.0f, 0.0f, 60f, 0.0f, 11)
                composer.endReplaceGroup()
                padded
            }
            28 -> { // spacer
                val composer = p2 as Composer
                val changed = (p3 as Int and 0x11) != 16
                if (composer.shouldExecute(changed, p3 and 1)) {
                    // Same spacer shape as index 1, with 24f.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, 24f))
                } else composer.skipToGroupEnd()
                UnitResult.instance
            }
            else -> { // measures the child and lays it out at its own size
                // Every index outside 0 to 28, negative ones included, lands here. p1, p2 and p3
                // must be a measure context, a measurable and constraints.
                val measure = p1 as MeasureContext
                // The child is measured once with the incoming constraints' value. Its width and
                // height become the layout's size, so the layout is exactly as large as its child.
                val placeable = (p2 as MeasurableNode).measure((p3 as ConstraintInput).value)
                val width = placeable.width
                val height = placeable.height
                val rulers = DialogCallback(17)
                // The placement block receives the measured placeable so the child can be placed
                // when layout runs.
                val placement = PlacementBlock(placeable, 12)
                // Returns the layout result built from the child's size, the empty alignment, and
                // the two callback objects.
                measure.layoutResult(width, height, EmptyLayoutAlignment.instance, rulers, placement)
            }
        }
    }
}
