package app.pairing.ui

import actions.ActionLambda
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.l
import androidx.compose.runtime.t_2
import com.google.android.gms.internal.measurement.z2_2
import graphics.Color2
import graphics.CompositionKeys
import app.ui2.GrillScreens
import images.MathUtils
import info.InfoRows
import keys.HashUtils
import layout.Measurable
import layout.MeasureScope
import app.compose.lambda.IconsKt
import material.ProgressIndicatorKt
import app.store.ModifierChainBuilder
import node.ComposeNodeSetters
import outlines.SpacingStrings
import pages.PairingPages
import pairing.PairingScreensKt
import selection.AvatarSelections
import selection.SelectionDimens
import shapes.DimensionFactory
import spacing.DataClassHelper
import app.pairing.actions.PairingComponentsKt
import strings.AdapterUtils
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import tips.TipCards
import ui.AlignmentKt
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import unit.Constraints
import unit.ConstraintsUtils

@Suppress("UNCHECKED_CAST")
class PairingContentLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // measures the child with the horizontal inset removed on both sides
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Worked example: if the inset rounds to 8 px, totalInset is 16. The child is then
                // measured with constraints offset by 16 horizontally and 0 vertically.
                val inset = measureScope.roundToPx(LayoutInsets.horizontal)
                val constraintsValue = constraints.value
                val totalInset = inset * 2
                val placeable = measurable.measure(ConstraintsUtils.offset(totalInset, constraintsValue, 0))
                val height = placeable.height
                // The reported width is both insets less than the child's width, so a 300 px child
                // gives a 284 px layout. The height is passed through unchanged.
                val width = placeable.width - totalInset
                // This call differs from kind 1's placement only in the second argument, 1 here
                // and 0 there.
                val placement = InsetPlacement(inset, 1, placeable)
                return measureScope.layout(width, height, emptyMap(), placement)
            }
            1 -> {
                // measures the child with the vertical inset removed on both sides
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // This mirrors kind 0 on the other axis. With an 8 px inset, a 200 px tall child
                // gives a 184 px layout, and the width is unchanged.
                val inset = measureScope.roundToPx(LayoutInsets.vertical)
                val constraintsValue = constraints.value
                val totalInset = inset * 2
                val placeable = measurable.measure(ConstraintsUtils.offset(0, constraintsValue, totalInset))
                val height = placeable.height - totalInset
                val width = placeable.width
                val placement = InsetPlacement(inset, 0, placeable)
                return measureScope.layout(width, height, emptyMap(), placement)
            }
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
            3 -> {
                // button content: a single image
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // This is the same skip condition as kind 2. When it fails, no image is emitted.
                if (composer.S(flags and 1, (flags and 0x11) != 0x10)) {
                    y_2.c(
                        MathUtils.painterResource(2131231205, composer, 0),
                        AdapterUtils.stringResource(2132018260, composer),
                        null, null, null, 0.0f, null, composer, 8, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // empty content
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // Neither path emits anything. When the check fails, the group is skipped.
                if (!composer.S(flags and 1, (flags and 0x11) != 0x10)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // conditional modifier: gradient background with rounded corners
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                // The b0 call and the p(false) below bracket the gradient call. The result is
                // returned instead of Unit, so the caller uses it as a modifier.
                composer.b0(-1461990202)
                val accent = AppColors.accent
                val gradientBrush = ModifierChainBuilder.gradientBackground(
                    modifier,
                    AdapterUtils.listOf(arrayOf(
                        Color2(Color2.withAlpha(0.1f, accent)),
                        Color2(Color2.withAlpha(0.2f, accent)),
                        Color2(Color2.withAlpha(0.11f, accent))
                    )),
                    DimensionFactory.roundedCorners(24)
                )
                composer.p(false)
                return gradientBrush
            }
            7 -> {
                // text field decoration: box filling the available space around the inner field
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                // The inner field's change state comes from changedInstance, which compares by
                // identity. A new lambda with the same behaviour therefore still counts as
                // changed.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // The mask 0x13 adds the field's change bits to the usual check. The group is
                // skipped only when the field is marked unchanged (2), 0x10 is set and bit 0 is
                // clear.
                if (composer.S(flags and 1, (flags and 0x13) != 0x12)) {
                    val fillModifier = B0_2.c
                    val boxPolicy = n_2.d(Alignments.center, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxMaterialized = AlignmentKt.materialize(composer, fillModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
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
                    // Only bits 1–3 (mask 0xe) are forwarded, so innerTextField receives its own
                    // change state and none of this lambda's other bits. It is called once, inside
                    // the box node.
                    innerTextField(composer, flags and 0xe)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // content — bottom sheet placeholder text
                val composer = p2 as ComposerImpl
                val groupFlags = p3 as Int
                if (composer.S(groupFlags and 1, (groupFlags and 0x11) != 0x10)) {
                    // The literal text is shown as it stands, with the standard horizontal
                    // padding.
                    TypographyStyles.bodyText(
                        "Sheet content goes here",
                        b_2.B(ModifierCompanion.instance, AppDimens.horizontalPadding),
                        0L, 0, null, 0, composer, 6, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // conditional modifier
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                // This uses the same b0 and p(false) bracketing as kind 6, and the modifier from
                // b_2.G is returned as the result.
                composer.b0(-1838983099)
                val conditionalModifier = b_2.G(modifier)
                composer.p(false)
                return conditionalModifier
            }
            10 -> {
                // content — step progress below a spacer
                val composer = p2 as ComposerImpl
                val animateValue = p3 as Int
                if (composer.S(animateValue and 1, (animateValue and 0x11) != 0x10)) {
                    val modifier = ModifierCompanion.instance
                    // This is step 1 of 6. Kinds 17, 22 and 20 show steps 2, 3 and 4 with the same
                    // total.
                    PairingComponentsKt.StepProgress(
                        1, 6, composer,
                        b_2.D(DataClassHelper.spacedFillWidth(modifier, 40f, composer, modifier, 1.0f), AppDimens.horizontalPadding, 0.0f, 2)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // content — empty
                val modalBottomSheetState = p2 as ComposerImpl
                // This behaves the same as kind 4: nothing is emitted, and the group is skipped
                // when the check fails.
                val colorFlags = p3 as Int
                if (!modalBottomSheetState.S(colorFlags and 1, (colorFlags and 0x11) != 0x10)) {
                    modalBottomSheetState.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // content — image, icon row and description
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 0x10)) {
                    val modifier = ModifierCompanion.instance
                    // A 40 spacer is emitted before the image, outside the row node that follows.
                    b_2.g(composer, B0_2.f(modifier, 40f))
                    y_2.c(
                        MathUtils.painterResource(2131231411, composer, 0),
                        AdapterUtils.stringResource(2132018178, composer),
                        b_2.D(B0_2.d(modifier, 1.0f), 68f, 0.0f, 2),
                        null, null, 0.0f, null, composer, 392, 120
                    )
                    val spacedModifier = DataClassHelper.spacedFillWidth(modifier, 36f, composer, modifier, 1.0f)
                    val horizontalPadding = AppDimens.horizontalPadding
                    // The row's leading value is 48, its end is horizontalPadding, and the outer
                    // call adds 8 in the last position.
                    val rowModifier = b_2.F(
                        b_2.F(spacedModifier, 48f, 0.0f, horizontalPadding, 0.0f, 10),
                        0.0f, 0.0f, 0.0f, 8f, 7
                    )
                    val rowAlignment = Alignments.centerVertically
                    val rowPolicy = w0_2.a(h_2.a, rowAlignment, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = AlignmentKt.materialize(composer, rowModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t_2.I(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    t_2.I(composer, rowLocalMap, ComposeNodeSetters.setLocalMap)
                    t_2.w(composer, rowKey, ComposeNodeSetters.setCompositeKeyHash)
                    t_2.E(composer, ComposeNodeSetters.applyOnAttach)
                    t_2.I(composer, rowMaterialized, ComposeNodeSetters.setModifier)
                    IconsKt.Icon(MathUtils.painterResource(2131231122, composer, 0), null, B0_2.k(modifier, 24f), AppColors.accent, composer, 440, 0)
                    TypographyStyles.rowLabel(
                        0, 0, 48, 124, 0L, composer,
                        AdapterUtils.stringResource(2132019396, composer),
                        b_2.F(modifier, 16f, 0.0f, 0.0f, 0.0f, 14), false, false
                    )
                    // This closes the row, so the description below is emitted after the row
                    // rather than inside it.
                    composer.p(true)
                    TypographyStyles.bodyText(
                        AdapterUtils.stringResource(2132019411, composer),
                        b_2.F(B0_2.d(modifier, 1.0f), 88f, 0.0f, horizontalPadding, 0.0f, 10),
                        AppColors.textSecondary, 0, null, 0, composer, 0, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // content — column with two icon rows, each followed by a description
                val composer = p2 as ComposerImpl
                val heightFlags = p3 as Int
                if (composer.S(heightFlags and 1, (heightFlags and 0x11) != 0x10)) {
                    val contentColumnModifier = ModifierCompanion.instance
                    val columnPolicy = u_2.a(h_2.c, Alignments.start, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnMaterialized = AlignmentKt.materialize(composer, contentColumnModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    t_2.I(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    t_2.I(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    t_2.w(composer, columnKey, setKeyHash)
                    val applyOnAttach = ComposeNodeSetters.applyOnAttach
                    t_2.E(composer, applyOnAttach)
                    val setModifier = ComposeNodeSetters.setModifier
                    t_2.I(composer, columnMaterialized, setModifier)
                    val fillWidth = B0_2.d(contentColumnModifier, 1.0f)
                    val horizontalPadding = AppDimens.horizontalPadding
                    val rowStart = 20f
                    val firstRowModifier = b_2.F(fillWidth, rowStart, 0.0f, horizontalPadding, 0.0f, 10)
                    val rowAlignment = Alignments.centerVertically
                    val rowArrangement = h_2.a
                    val firstRowPolicy = w0_2.a(rowArrangement, rowAlignment, composer, 48)
                    val firstRowKey = composer.T.hashCode()
                    val firstRowLocalMap = composer.l()
                    val firstRowMaterialized = AlignmentKt.materialize(composer, firstRowModifier)
                    // The first row is nested inside the column and is closed by the p(true) after
                    // its label. The column itself stays open until after the second description.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t_2.I(composer, firstRowPolicy, setMeasurePolicy)
                    t_2.I(composer, firstRowLocalMap, setLocalMap)
                    HashUtils.setCompositeKeyHash(firstRowKey, composer, setKeyHash, composer, applyOnAttach)
                    t_2.I(composer, firstRowMaterialized, setModifier)
                    val icon = MathUtils.painterResource(2131231123, composer, 0)
                    val contentDescription = AdapterUtils.stringResource(2132017404, composer)
                    val iconSize = 24f
                    val iconModifier = B0_2.k(contentColumnModifier, iconSize)
                    val iconTint = AppColors.accent
                    IconsKt.Icon(icon, contentDescription, iconModifier, iconTint, composer, 392, 0)
                    // The label's leading value reuses iconSize (24) rather than a separate
                    // constant. Changing the icon size therefore also moves the label.
                    TypographyStyles.rowLabel(
                        0, 0, 48, 124, 0L, composer,
                        AdapterUtils.stringResource(2132019394, composer),
                        b_2.F(contentColumnModifier, iconSize, 0.0f, 0.0f, 0.0f, 14), false, false
                    )
                    composer.p(true)
                    val summaryString = AdapterUtils.stringResource(2132019410, composer)
                    val summaryFill = B0_2.d(contentColumnModifier, 1.0f)
                    // The 68 equals 20 + 24 + 24, which is rowStart, the icon size and the label's
                    // leading value. This keeps the description under the label text.
                    val textStart = 68f
                    val summaryPadded = b_2.F(summaryFill, textStart, 0.0f, horizontalPadding, 0.0f, 10)
                    val textTop = 8f
                    // A second call adds textTop (8) in the second position, on top of the leading
                    // and end values from the previous call.
                    val summaryModifier = b_2.F(summaryPadded, 0.0f, textTop, 0.0f, 0.0f, 13)
                    val textColor = AppColors.textSecondary
                    TypographyStyles.bodyText(summaryString, summaryModifier, textColor, 0, null, 0, composer, 0, 120)
                    // The second row starts after a rowStart (20) spacing and then gets rowStart
                    // again as its leading value.
                    val secondRowModifier = b_2.F(
                        DataClassHelper.spacedFillWidth(contentColumnModifier, rowStart, composer, contentColumnModifier, 1.0f),
                        rowStart, 0.0f, horizontalPadding, 0.0f, 10
                    )
                    val secondRowPolicy = w0_2.a(rowArrangement, rowAlignment, composer, 48)
                    val secondRowKey = composer.T.hashCode()
                    val secondRowLocalMap = composer.l()
                    val secondRowMaterialized = AlignmentKt.materialize(composer, secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t_2.I(composer, secondRowPolicy, setMeasurePolicy)
                    t_2.I(composer, secondRowLocalMap, setLocalMap)
                    HashUtils.setCompositeKeyHash(secondRowKey, composer, setKeyHash, composer, applyOnAttach)
                    t_2.I(composer, secondRowMaterialized, setModifier)
                    IconsKt.Icon(
                        MathUtils.painterResource(2131231182, composer, 0),
                        AdapterUtils.stringResource(2132018311, composer),
                        B0_2.k(contentColumnModifier, iconSize), iconTint, composer, 392, 0
                    )
                    TypographyStyles.rowLabel(
                        0, 0, 48, 124, 0L, composer,
                        AdapterUtils.stringResource(2132019395, composer),
                        b_2.F(contentColumnModifier, iconSize, 0.0f, 0.0f, 0.0f, 14), false, false
                    )
                    composer.p(true)
                    TypographyStyles.bodyText(
                        AdapterUtils.stringResource(2132019411, composer),
                        b_2.F(
                            b_2.F(B0_2.d(contentColumnModifier, 1.0f), textStart, 0.0f, horizontalPadding, 0.0f, 10),
                            0.0f, textTop, 0.0f, 0.0f, 13
                        ),
                        textColor, 0, null, 0, composer, 0, 120
                    )
                    // This closes the column opened at the top of this kind. It must come after
                    // both rows and both descriptions, or they would fall outside it.
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // content — two icon rows, each followed by a description
                val composer = p2 as ComposerImpl
                val heightFlags = p3 as Int
                if (composer.S(heightFlags and 1, (heightFlags and 0x11) != 0x10)) {
                    // No enclosing column is emitted here. Both rows and both descriptions go
                    // straight into the caller's layout, and each row is closed by its own
                    // p(true).
                    val contentColumn = ModifierCompanion.instance
                    val fillWidth = B0_2.d(contentColumn, 1.0f)
                    val horizontalPadding = AppDimens.horizontalPadding
                    val rowStart = 20f
                    val inputFieldLayout = b_2.F(fillWidth, rowStart, 0.0f, horizontalPadding, 0.0f, 10)
                    val rowArrangement = Alignments.centerVertically
                    val rowExtraPadding = h_2.a
                    val centerAlignedRow = w0_2.a(rowExtraPadding, rowArrangement, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowAlignment = AlignmentKt.materialize(composer, inputFieldLayout)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    t_2.I(composer, centerAlignedRow, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    t_2.I(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    t_2.w(composer, rowKey, setKeyHash)
                    val applyOnAttach = ComposeNodeSetters.applyOnAttach
                    t_2.E(composer, applyOnAttach)
                    val setModifier = ComposeNodeSetters.setModifier
                    t_2.I(composer, rowAlignment, setModifier)
                    val wifiIcon = MathUtils.painterResource(2131231131, composer, 0)
                    val iconSize = 24f
                    val wifiModifier = B0_2.k(contentColumn, iconSize)
                    val wifiIconTint = AppColors.accent
                    IconsKt.Icon(wifiIcon, null, wifiModifier, wifiIconTint, composer, 440, 0)
                    val wifiLabelString = AdapterUtils.stringResource(2132019392, composer)
                    val wifiLabel = b_2.F(contentColumn, iconSize, 0.0f, 0.0f, 0.0f, 14)
                    val labelBottom = 8f
                    // The label gets labelBottom (8) in the last position, which kind 13's labels
                    // do not have.
                    TypographyStyles.rowLabel(
                        0, 0, 48, 124, 0L, composer, wifiLabelString,
                        b_2.F(wifiLabel, 0.0f, 0.0f, 0.0f, labelBottom, 7), false, false
                    )
                    composer.p(true)
                    val wifiDescriptionString = AdapterUtils.stringResource(2132019393, composer)
                    val wifiDescriptionFill = B0_2.d(contentColumn, 1.0f)
                    val textStart = 68f
                    val wifiDescription = b_2.F(wifiDescriptionFill, textStart, 0.0f, horizontalPadding, 0.0f, 10)
                    val textColor = AppColors.textSecondary
                    TypographyStyles.bodyText(wifiDescriptionString, wifiDescription, textColor, 0, null, 0, composer, 0, 120)
                    val secondRowModifier = b_2.F(
                        DataClassHelper.spacedFillWidth(contentColumn, rowStart, composer, contentColumn, 1.0f),
                        rowStart, 0.0f, horizontalPadding, 0.0f, 10
                    )
                    val secondRowPolicy = w0_2.a(rowExtraPadding, rowArrangement, composer, 48)
                    val secondRowKey = composer.T.hashCode()
                    val secondRowLocalMap = composer.l()
                    val secondRowMaterialized = AlignmentKt.materialize(composer, secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t_2.I(composer, secondRowPolicy, setMeasurePolicy)
                    t_2.I(composer, secondRowLocalMap, setLocalMap)
                    HashUtils.setCompositeKeyHash(secondRowKey, composer, setKeyHash, composer, applyOnAttach)
                    t_2.I(composer, secondRowMaterialized, setModifier)
                    IconsKt.Icon(MathUtils.painterResource(2131231237, composer, 0), null, B0_2.k(contentColumn, iconSize), wifiIconTint, composer, 440, 0)
                    TypographyStyles.rowLabel(
                        0, 0, 48, 124, 0L, composer,
                        AdapterUtils.stringResource(2132019277, composer),
                        b_2.F(b_2.F(contentColumn, iconSize, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0.0f, 0.0f, labelBottom, 7),
                        false, false
                    )
                    composer.p(true)
                    // The second description uses the same 68 offset as the first, keeping both
                    // aligned with their labels.
                    TypographyStyles.bodyText(
                        AdapterUtils.stringResource(2132017700, composer),
                        b_2.F(B0_2.d(contentColumn, 1.0f), textStart, 0.0f, horizontalPadding, 0.0f, 10),
                        textColor, 0, null, 0, composer, 0, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // content — full-width image
                val composer = p2 as ComposerImpl
                val heightFlags = p3 as Int
                if (composer.S(heightFlags and 1, (heightFlags and 0x11) != 0x10)) {
                    // The image fills the width minus the horizontal padding on both sides.
                    y_2.c(
                        MathUtils.painterResource(2131231444, composer, 0),
                        AdapterUtils.stringResource(2132018946, composer),
                        b_2.D(B0_2.d(ModifierCompanion.instance, 1.0f), AppDimens.horizontalPadding, 0.0f, 2),
                        null, null, 0.0f, null, composer, 8, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // content — column with an icon row and its description
                val composer = p2 as ComposerImpl
                val heightFlags = p3 as Int
                if (composer.S(heightFlags and 1, (heightFlags and 0x11) != 0x10)) {
                    val wifiChooserModifier = ModifierCompanion.instance
                    val wifiChooserColumn = u_2.a(h_2.c, Alignments.start, composer, 0)
                    val wifiChooserKey = composer.T.hashCode()
                    val wifiChooserLocalMap = composer.l()
                    val wifiChooserAlignment = AlignmentKt.materialize(composer, wifiChooserModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    t_2.I(composer, wifiChooserColumn, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    t_2.I(composer, wifiChooserLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    t_2.w(composer, wifiChooserKey, setKeyHash)
                    val applyOnAttach = ComposeNodeSetters.applyOnAttach
                    t_2.E(composer, applyOnAttach)
                    val setModifier = ComposeNodeSetters.setModifier
                    t_2.I(composer, wifiChooserAlignment, setModifier)
                    val innerRow = B0_2.d(wifiChooserModifier, 1.0f)
                    val horizontalPadding = AppDimens.horizontalPadding
                    // The inner call sets 20 and horizontalPadding, and the outer call adds 45 in
                    // the second position before the row.
                    val innerRowPadded = b_2.F(
                        b_2.F(innerRow, 20f, 0.0f, horizontalPadding, 0.0f, 10),
                        0.0f, 45f, 0.0f, 0.0f, 13
                    )
                    val innerRowCentered = Alignments.centerVertically
                    val innerRowRow = w0_2.a(h_2.a, innerRowCentered, composer, 48)
                    val innerRowKey = composer.T.hashCode()
                    val innerRowLocalMap = composer.l()
                    val innerRowAlignment = AlignmentKt.materialize(composer, innerRowPadded)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    t_2.I(composer, innerRowRow, setMeasurePolicy)
                    t_2.I(composer, innerRowLocalMap, setLocalMap)
                    HashUtils.setCompositeKeyHash(innerRowKey, composer, setKeyHash, composer, applyOnAttach)
                    t_2.I(composer, innerRowAlignment, setModifier)
                    val wifiIcon = MathUtils.painterResource(2131231182, composer, 0)
                    val wifiDesc = AdapterUtils.stringResource(2132018311, composer)
                    val wifiDescSize = 24f
                    val wifiModifier = B0_2.k(wifiChooserModifier, wifiDescSize)
                    val wifiTint = AppColors.accent
                    IconsKt.Icon(wifiIcon, wifiDesc, wifiModifier, wifiTint, composer, 392, 0)
                    TypographyStyles.rowLabel(
                        0, 0, 48, 124, 0L, composer,
                        AdapterUtils.stringResource(2132019395, composer),
                        b_2.F(b_2.F(wifiChooserModifier, wifiDescSize, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0.0f, 0.0f, 8f, 7),
                        false, false
                    )
                    composer.p(true)
                    // The 68 again equals 20 + 24 + 24, aligning the text under the label. The
                    // colour passed here is the accent tint, not textSecondary.
                    TypographyStyles.bodyText(
                        AdapterUtils.stringResource(2132019411, composer),
                        b_2.F(B0_2.d(wifiChooserModifier, 1.0f), 68f, 0.0f, horizontalPadding, 0.0f, 10),
                        wifiTint, 0, null, 0, composer, 0, 120
                    )
                    // This closes the column. The row inside it was closed by the p(true) after
                    // the label.
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // content — step progress followed by a spacer
                val c = p2 as ComposerImpl
                val f = p3 as Int
                if (c.S(f and 1, (f and 0x11) != 0x10)) {
                    val m = ModifierCompanion.instance
                    PairingComponentsKt.StepProgress(
                        2, 6, c,
                        b_2.D(B0_2.d(m, 1.0f), AppDimens.horizontalPadding, 0.0f, 2)
                    )
                    // Here the 40 spacer comes after the progress, whereas kinds 20 and 22 place
                    // it before.
                    b_2.g(c, B0_2.f(m, 40f))
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                // content — spacer, step progress and a column of two tip cards
                val c = p2 as ComposerImpl
                val f = p3 as Int
                if (c.S(f and 1, (f and 0x11) != 0x10)) {
                    val m = ModifierCompanion.instance
                    val spacerHeight = 40f
                    b_2.g(c, B0_2.f(m, spacerHeight))
                    val horizontalPadding = AppDimens.horizontalPadding
                    PairingComponentsKt.StepProgress(
                        4,
                        6,
                        c, b_2.D(m, horizontalPadding, 0.0f, 2)
                    )
                    // This column holds both tip cards and is closed by the p(true) after the
                    // second card. It gets the 60 spacing and the horizontal padding, while the
                    // progress above it is not inside the column.
                    val columnModifier = b_2.D(DataClassHelper.spacedFillWidth(m, 60f, c, m, 1.0f), horizontalPadding, 0.0f, 2)
                    val columnPolicy = u_2.a(h_2.c, Alignments.start, c, 6)
                    val columnKey = c.T.hashCode()
                    val columnLocalMap = c.l()
                    val columnMaterialized = AlignmentKt.materialize(c, columnModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(nodeFactory)
                    } else {
                        c.useNode()
                    }
                    t_2.I(c, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                    t_2.I(c, columnLocalMap, ComposeNodeSetters.setLocalMap)
                    t_2.w(c, columnKey, ComposeNodeSetters.setCompositeKeyHash)
                    t_2.E(c, ComposeNodeSetters.applyOnAttach)
                    t_2.I(c, columnMaterialized, ComposeNodeSetters.setModifier)
                    TipCards.TipCard(
                        2131231250,
                        AdapterUtils.stringResource(2132017562, c),
                        AdapterUtils.stringResource(2132018286, c),
                        null, c, 0
                    )
                    TipCards.TipCard(
                        2131231150,
                        SpacingStrings.spacedString(m, spacerHeight, c, 2132017589, c),
                        AdapterUtils.stringResource(2132017884, c),
                        null, c, 0
                    )
                    c.p(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // content — spacer followed by step progress
                val c = p2 as ComposerImpl
                val f = p3 as Int
                if (c.S(f and 1, (f and 0x11) != 0x10)) {
                    val m = ModifierCompanion.instance
                    b_2.g(c, B0_2.f(m, 40f))
                    PairingComponentsKt.StepProgress(
                        3, 6, c,
                        b_2.D(m, AppDimens.horizontalPadding, 0.0f, 2)
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // content — preview grill card for the given index
                val flags = p1 as Int
                val c = p2 as ComposerImpl
                var z2 = p3 as Int
                // Bits 1–2 (mask 6) carry the index's change state. When the caller leaves them
                // zero they are filled in here: 4 if the index changed, 2 if it did not.
                if ((z2 and 6) == 0) {
                    z2 = z2 or (if (c.changed(flags)) 4 else 2)
                }
                // This is false only when the masked value is exactly 0x12, meaning the index is
                // marked unchanged, 0x10 is set and bit 0 is clear. For example, 0x12 takes the
                // skip path while 0x14 and 0x13 emit the card.
                if (c.S(z2 and 1, (z2 and 0x13) != 0x12)) {
                    // The labels count from one but the id uses the raw index. Index 0 gives 1 in
                    // both labels and 0 in the id string.
                    val number = flags + 1
                    val u = z2_2.d(number, "Mock Grill ")
                    val s = z2_2.d(number, "Acme Smoker ")
                    val f2 = z2_2.d(flags, "mock-grill-")
                    // The two remembered slots are read in call order. Adding another
                    // rememberedValue call before or between them shifts which stored value each
                    // one reads.
                    var lambdaComposable = c.rememberedValue()
                    val empty = l.a
                    // A new ActionLambda is made only when the slot is identical to the l.a
                    // marker. Later passes reuse the stored instance, so GrillCard receives the
                    // same lambda object each time.
                    if (lambdaComposable === empty) {
                        lambdaComposable = ActionLambda(21)
                        c.updateRememberedValue(lambdaComposable)
                    }
                    val f4 = lambdaComposable as () -> Unit
                    var secondLambda = c.rememberedValue()
                    if (secondLambda === empty) {
                        secondLambda = ActionLambda(21)
                        c.updateRememberedValue(secondLambda)
                    }
                    GrillScreens.GrillCard(
                        "", u, s, "Idle • 225°F", true, false, f2, emptyList(), true, false, f4,
                        secondLambda as () -> Unit, c, 113470470, 54, 512
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // animated overlay content
                val c = p2 as Composer
                // There is no flags check and p1 and p3 are ignored, so the overlay is called on
                // every invocation. p2 is cast to the Composer interface rather than ComposerImpl.
                PairingScreensKt.AnimatedOverlay(false, null, null, c, 0, 7)
                return Unit
            }
            18 -> {
                // content — column of two info rows
                val c = p2 as ComposerImpl
                val f = p3 as Int
                if (c.S(f and 1, (f and 0x11) != 0x10)) {
                    val m = ModifierCompanion.instance
                    val columnMod = b_2.D(B0_2.c, AppDimens.horizontalPadding, 0.0f, 2)
                    val columnPolicy = u_2.a(h_2.c, Alignments.start, c, 0)
                    val columnKey = c.T.hashCode()
                    val columnLocals = c.l()
                    val columnMat = AlignmentKt.materialize(c, columnMod)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(nodeFactory)
                    } else {
                        c.useNode()
                    }
                    t_2.I(c, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                    t_2.I(c, columnLocals, ComposeNodeSetters.setLocalMap)
                    t_2.w(c, columnKey, ComposeNodeSetters.setCompositeKeyHash)
                    t_2.E(c, ComposeNodeSetters.applyOnAttach)
                    t_2.I(c, columnMat, ComposeNodeSetters.setModifier)
                    // Both info rows are inside the padded column, which is closed right after the
                    // second row.
                    InfoRows.InfoRow(2131231181, AdapterUtils.stringResource(2132019152, c), null, c, 0)
                    // The second row's text comes from SpacingStrings.spacedString with m and 20
                    // passed in, not from a plain string resource.
                    InfoRows.InfoRow(2131231248, SpacingStrings.spacedString(m, 20f, c, 2132018912, c), null, c, 0)
                    c.p(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // page content by index
                val page = p1 as Int
                val c = p2 as ComposerImpl
                var f = p3 as Int
                if ((f and 6) == 0) {
                    f = f or (if (c.changed(page)) 4 else 2)
                }
                if (c.S(f and 1, (f and 0x13) != 0x12)) {
                    // Page 0 shows FirstPage and page 1 shows SecondPage. Any other value emits no
                    // content but still makes the b0 call followed by p(false).
                    if (page != 0) {
                        if (page != 1) {
                            // Each branch passes its own b0 key, and every path calls p(false)
                            // exactly once after its b0.
                            c.b0(-1363096562)
                        } else {
                            c.b0(925954185)
                            PairingPages.SecondPage(null, c, 0)
                        }
                        c.p(false)
                    } else {
                        c.b0(925952778)
                        PairingPages.FirstPage(null, c, 0)
                        c.p(false)
                    }
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            23 -> return renderItem(p1, p2, p3)
            24 -> return renderLabel(p1, p2, p3)
        }
        // Kind 24 and any kind without a branch here end up in renderLabel, so such callers must
        // pass a String as p1.
        return renderLabel(p1, p2, p3)
    }

    private fun renderLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        val text = p1 as String
        val composer = p2 as ComposerImpl
        var flags = p3 as Int
        // If the caller has not supplied the text's change state, it is computed here: 4 if the
        // text changed, 2 if it did not.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(text)) 4 else 2)
        }

        // The label is skipped only when the masked flags equal 0x12, meaning the text is
        // unchanged, 0x10 is set and bit 0 is clear.
        if (composer.S(
                flags and 1,
                (flags and 0x13) != 0x12
            )
        ) {
            val style = AppTextStyle.H3
            // Only bits 1–3 of flags (the text's change state) are forwarded, OR'd with the
            // constant 0xC06000. For example, flags 0x14 becomes 0xC06004.
            TypographyStyles.textByType(
                text,
                null,
                AppColors.textPrimary,
                0,
                style,
                0,
                false,
                true,
                composer,
                (flags and 0xE) or 0xC06000,
                106
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val colors = p1 as AvatarSelections
        val composer = p2 as ComposerImpl
        var flags = p3 as Int
        // The change state is taken from the whole colors object, although only colors.color is
        // read below.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(colors)) 4 else 2)
        }

        if (composer.S(
                flags and 1,
                (flags and 0x13) != 0x12
            )
        ) {
            // The item is a full-width box with vertical padding and a fixed height of
            // SelectionDimens.itemHeight. colors.color and CompositionKeys.rectangle are passed to
            // y_2.f.
            n_2.a(
                y_2.f(
                    B0_2.f(
                        B0_2.d(
                            b_2.D(ModifierCompanion.instance, 0.0f, SelectionDimens.verticalPadding, 1),
                            1.0f
                        ),
                        SelectionDimens.itemHeight
                    ),
                    colors.color,
                    CompositionKeys.rectangle
                ),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
