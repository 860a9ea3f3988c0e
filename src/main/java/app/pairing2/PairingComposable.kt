package app.pairing2

import androidx.compose.foundation.layout.FillElement
import app.callbacks.InocuousOnClick
import app.icons.AppDimensIcon
import app.pairing.LayoutBlockLambda
import app.links.LinkClickListener
import app.locale.AdapterUtils
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.TextStyles
import app.markdown.TypographyStyles
import app.resources.AppIcons
import app.store.ModifierChainBuilder
import com.google.android.gms.internal.measurement.z2_2
import app.compose.lambda.T2_2
import java.util.Locale

/**
 * Lambdas of the pairing screens in compiled composable form; [index] picks the one that runs.
 */
class PairingComposable(@JvmField val index: Int, @JvmField val callback: () -> Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each index expects its own argument types, and the casts below throw ClassCastException on
     * any other type. Indexes 0, 1, 2, 5 and the default read third as Int flags and return Unit.
     * Index 3 returns the built modifier, and index 4 returns the result of measureScope.t.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // This sentinel is compared by identity with what composer.P() returns. An identical
        // result makes a branch build a fresh value and hand it to m0 instead of reusing the
        // returned one.
        val empty = androidx.compose.runtime.l.a
        val unitWeight = 1.0f
        val modifier = t0.o_2.b
        when (index) {
            0 -> {
                val itemScope = first as D.c_2
                val composerArg = second as androidx.compose.runtime.m_2
                val flags = third as Int
                // This is false only when bit 4 (16) is set and bit 0 (1) is clear. For example,
                // flags 16 or 48 give false, while 0, 1 and 17 give true. The low bit is passed to
                // S on its own.
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(flags and 1, shouldRun)) {
                    // A new InvokeActionCoroutine is built only when f(callback) returns true or P
                    // returns the sentinel. Otherwise the object from P is reused, so an unchanged
                    // callback keeps the same effect instance.
                    val callbackChanged = composer.f(callback)
                    var effect = composer.P()
                    if (callbackChanged || effect === empty) {
                        effect = InvokeActionCoroutine(callback, null)
                        composer.m0(effect)
                    }
                    androidx.compose.runtime.t_2.f(composer, Unit, effect as Function2<*, *, *>)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val cardScope = first as androidx.compose.foundation.layout.w_2
                val composerArg = second as androidx.compose.runtime.m_2
                val flags = third as Int
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(flags and 1, shouldRun)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.B0_2.c
                    val center = t0.c_2.e
                    val boxPolicy = androidx.compose.foundation.layout.n_2.d(center, false)
                    val boxKeyHash = java.lang.Long.hashCode(composer.T)
                    val boxLocals = composer.l()
                    val boxModifier = t0.a_2.c(composer, fillMaxSize)
                    val nodeFactory = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = S0.g_2.f
                    androidx.compose.runtime.t_2.I(composer, boxPolicy, setPolicy)
                    val setLocals = S0.g_2.e
                    androidx.compose.runtime.t_2.I(composer, boxLocals, setLocals)
                    val setKeyHash = S0.g_2.g
                    androidx.compose.runtime.t_2.w(composer, boxKeyHash, setKeyHash)
                    val keyHashUpdate = S0.g_2.h
                    androidx.compose.runtime.t_2.E(composer, keyHashUpdate)
                    val setModifier = S0.g_2.d
                    androidx.compose.runtime.t_2.I(composer, boxModifier, setModifier)
                    val rowModifier = androidx.compose.foundation.layout.b_2.B(androidx.compose.foundation.layout.B0_2.d(modifier,
                            1.0f), ModifierChainBuilder.dp(20, composer))
                    val startArrangement = androidx.compose.foundation.layout.h_2.a
                    val rowPolicy = androidx.compose.foundation.layout.w0_2.a(androidx.compose.foundation.layout.h_2.h(ModifierChainBuilder.dp(16,
                            composer)), t0.c_2.k, composer, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowMaterialized = t0.a_2.c(composer, rowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, rowPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, rowLocals, setLocals)
                    s.E_2.r(rowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, rowMaterialized, setModifier)
                    // Clipping and the border below both take I.f_2.b(24 dp), so change the two
                    // arguments together.
                    val iconBoxClipped = x0.h_2.b(androidx.compose.foundation.layout.B0_2.k(modifier, ModifierChainBuilder.dp(48, composer)),
                            I.f_2.b(ModifierChainBuilder.dp(24, composer)))
                    val borderWidth = ModifierChainBuilder.dp(1, composer)
                    // The same color also tints the icon inside the box, so the ring and the glyph
                    // always match.
                    val borderColor = AppColors.border
                    val iconBoxBordered = androidx.compose.foundation.y_2.g(iconBoxClipped, borderWidth, borderColor, I.f_2.b(ModifierChainBuilder.dp(24, composer)))
                    val callbackChanged = composer.f(callback)
                    var onClick = composer.P()
                    // This follows the same reuse rule as the effect in index 0. InocuousOnClick
                    // is rebuilt only for a changed callback or a sentinel result from P.
                    if (callbackChanged || onClick === empty) {
                        onClick = InocuousOnClick(15, callback)
                        composer.m0(onClick)
                    }
                    val iconBoxModifier = androidx.compose.foundation.y_2.k(iconBoxBordered, false, null, null, onClick as Function0<*>, 15)
                    val iconBoxPolicy = androidx.compose.foundation.layout.n_2.d(center, false)
                    val iconBoxKeyHash = java.lang.Long.hashCode(composer.T)
                    val iconBoxLocals = composer.l()
                    val iconBoxMaterialized = t0.a_2.c(composer, iconBoxModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, iconBoxPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, iconBoxLocals, setLocals)
                    s.E_2.r(iconBoxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, iconBoxMaterialized, setModifier)
                    // String 2132017243 serves both as this icon's description and, uppercased, as
                    // the label beside it.
                    d0.t0_2.b(AppDimensIcon.pairing(), AdapterUtils.stringResource(2132017243, composer),
                            androidx.compose.foundation.layout.B0_2.k(modifier, ModifierChainBuilder.dp(24, composer)), borderColor, composer, 3072, 0)
                    composer.p(true)
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = androidx.compose.foundation.layout.h0_2(1.0f,
                            true)
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.h(ModifierChainBuilder.dp(4,
                            composer)), t0.c_2.m, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val columnMaterialized = t0.a_2.c(composer, weight)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, columnPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, columnLocals, setLocals)
                    s.E_2.r(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, columnMaterialized, setModifier)
                    // Locale.ROOT keeps the uppercasing independent of the device locale. Under
                    // Turkish rules, for example, "i" would become a dotted capital İ.
                    val label = AdapterUtils.stringResource(2132017243, composer).uppercase(Locale.ROOT)
                    val labelStyle = AppTextStyle.H4
                    TypographyStyles.uppercaseLabel(label, null, AppColors.textPrimary, 0, labelStyle, 0, false, false, composer, 24960, 234)
                    z2_2.q(composer, true, true, true)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val itemScope = first as D.c_2
                val composerArg = second as androidx.compose.runtime.m_2
                val flags = third as Int
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(flags and 1, shouldRun)) {
                    val rowModifier = androidx.compose.foundation.layout.b_2.F(androidx.compose.foundation.layout.b_2.D(androidx.compose.foundation.layout.B0_2.d(modifier,
                            1.0f), AppDimens.horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
                    // The 40f value is used twice: as the spacing between the title and the
                    // button, and again in the B0_2.f call after the row.
                    val spacing = 40f
                    val rowPolicy = androidx.compose.foundation.layout.w0_2.a(androidx.compose.foundation.layout.h_2.h(spacing),
                            t0.c_2.k, composer, 54)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowMaterialized = t0.a_2.c(composer, rowModifier)
                    val nodeFactory = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, rowPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, rowLocals, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, rowKeyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, rowMaterialized, S0.g_2.d)
                    val title = AdapterUtils.stringResource(2132018407, composer)
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is clamped to Float.MAX_VALUE. With 1.0f it stays 1.0f, so the
                    // title and the button get the same weight.
                    val titleWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    TypographyStyles.descriptionText(title, androidx.compose.foundation.layout.h0_2(titleWeight, true), AppColors.textPrimary, 0, false, 14, null,
                            0, composer, 196608, 216)
                    val buttonText = AdapterUtils.stringResource(2132018855, composer)
                    val buttonColor = A0.s_2.b
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val buttonWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else unitWeight
                    InputCard(buttonText,
                            androidx.compose.foundation.y_2.g(androidx.compose.foundation.layout.h0_2(buttonWeight, true),
                            1f, A0.s_2.h, I.f_2.a), callback, false, false, false, buttonColor, 0L, 0L, 0L, 0L, false, null,
                            null, null, null, false, composer, 1572864, 48, 128952)
                    composer.p(true)
                    androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(modifier, spacing))
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                val composedModifier = first as t0.r_2
                val composerArg = second as androidx.compose.runtime.m_2
                val composer = composerArg as androidx.compose.runtime.r_2
                // Every b0 call in this branch is followed by a p(false): the outer one at the
                // end, and one in each arm of the indication check. Keep these pairs matched when
                // editing either arm.
                composer.b0(-756081143)
                val indication = composer.j(androidx.compose.foundation.k0_2.a) as androidx.compose.foundation.n0_2?
                val interactionSource: A.l?
                if (indication != null) {
                    composer.b0(-1604682242)
                    composer.p(false)
                    interactionSource = null
                } else {
                    composer.b0(-1604549624)
                    val remembered = composer.P()
                    // The value from P is reused unless it is the sentinel, in which case
                    // T.j_2.g(composer) supplies a new one.
                    interactionSource = (if (remembered === empty) T.j_2.g(composer) else remembered) as A.l?
                    composer.p(false)
                }
                val clickableModifier = androidx.compose.foundation.y_2.i(t0.o_2.b, interactionSource, indication, true, null, callback)
                composer.p(false)
                return clickableModifier
            }
            4 -> {
                // Measures the content with a width taken from the Dp that the callback returns
                val measureScope = first as Q0.W
                val measurable = second as Q0.T_2
                val constraints = third as p1.a_2
                // In this index callback must return a p1.f_2, or the cast throws
                // ClassCastException. Its a field is the Dp used for the width.
                val size = (callback.invoke() as p1.f_2).a
                val constraintsValue = constraints.a
                // When p1.f_2.b(size, Float.NaN) holds, 0 is used instead of converting size with
                // l0. The value then goes through p1.b_2.f with the incoming constraints before
                // new constraints are built from it.
                val placeable = measurable.w(p1.a_2.a(0, 0, p1.b_2.f(if (!p1.f_2.b(size, Float.NaN)) measureScope.l0(size) else 0, constraintsValue), 0, 11,
                        constraints.a))
                val width = placeable.a
                val height = placeable.b
                // The layout reports exactly the placeable's own width and height and no alignment
                // lines (an empty map). Placement is left to LayoutBlockLambda with selector 13.
                val placeBlock = LayoutBlockLambda(placeable, 13)
                return measureScope.t(width, height, emptyMap<Any?, Any?>(), placeBlock)
            }
            5 -> {
                val sheetScope = first as androidx.compose.foundation.layout.w_2
                val composerArg = second as androidx.compose.runtime.m_2
                val flags = third as Int
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(flags and 1, shouldRun)) {
                    val contentModifier = androidx.compose.foundation.layout.b_2.D(androidx.compose.foundation.layout.B0_2.d(modifier,
                            1.0f), AppDimens.horizontalPadding, 0.0f, 2)
                    val topArrangement = androidx.compose.foundation.layout.h_2.c
                    val startAlignment = t0.c_2.m
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, startAlignment, composer,
                            0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val columnMaterialized = t0.a_2.c(composer, contentModifier)
                    val nodeFactory = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = S0.g_2.f
                    androidx.compose.runtime.t_2.I(composer, columnPolicy, setPolicy)
                    val setLocals = S0.g_2.e
                    androidx.compose.runtime.t_2.I(composer, columnLocals, setLocals)
                    val setKeyHash = S0.g_2.g
                    androidx.compose.runtime.t_2.w(composer, columnKeyHash, setKeyHash)
                    val keyHashUpdate = S0.g_2.h
                    androidx.compose.runtime.t_2.E(composer, keyHashUpdate)
                    val setModifier = S0.g_2.d
                    androidx.compose.runtime.t_2.I(composer, columnMaterialized, setModifier)
                    // This 40f value is passed to every spacer between sections in this column,
                    // including the final A1.j_2.t call.
                    val sectionSpacing = 40f
                    androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(modifier, sectionSpacing))
                    val centerVertically = t0.c_2.j
                    val rowArrangement = androidx.compose.foundation.layout.h_2.a
                    val firstRowPolicy = androidx.compose.foundation.layout.w0_2.a(rowArrangement, centerVertically,
                            composer, 48)
                    val firstRowKeyHash = java.lang.Long.hashCode(composer.T)
                    val firstRowLocals = composer.l()
                    val firstRowMaterialized = t0.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, firstRowPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, firstRowLocals, setLocals)
                    s.E_2.r(firstRowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, firstRowMaterialized, setModifier)
                    val firstIcon = AppIcons.getPairing(2131231426, composer, 0)
                    // Both feature icons use this 36f size and the same textColor tint.
                    val iconSize = 36f
                    val iconModifier = androidx.compose.foundation.layout.B0_2.k(modifier, iconSize)
                    val textColor = AppColors.textPrimary
                    d0.t0_2.a(firstIcon, null, iconModifier, textColor, composer, 440, 0)
                    // The 20f gap separates each icon from its text column. It is also reused as
                    // the top offset of the last body text.
                    val iconGap = 20f
                    androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.n(modifier, iconGap))
                    val firstTextPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, startAlignment, composer,
                            0)
                    val firstTextKeyHash = java.lang.Long.hashCode(composer.T)
                    val firstTextLocals = composer.l()
                    val firstTextMaterialized = t0.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, firstTextPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, firstTextLocals, setLocals)
                    s.E_2.r(firstTextKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, firstTextMaterialized, setModifier)
                    TypographyStyles.titleText(0, 0, 0, 126, 0L, composer, AdapterUtils.stringResource(2132019150, composer), null, false, false)
                    val textGap = 8f
                    val firstDescription = A1.j_2.k(modifier, textGap, composer, 2132019151, composer)
                    val descriptionColor = AppColors.textSecondary
                    TypographyStyles.bodyText(firstDescription, null, descriptionColor, 0, null, 0, composer, 0, 122)
                    // These two p(true) calls match the f0 calls for the first text column and the
                    // first row, closing them in reverse order. The second row repeats the same
                    // pairing below.
                    composer.p(true)
                    composer.p(true)
                    androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(modifier, sectionSpacing))
                    val secondRowPolicy = androidx.compose.foundation.layout.w0_2.a(rowArrangement, centerVertically,
                            composer, 48)
                    val secondRowKeyHash = java.lang.Long.hashCode(composer.T)
                    val secondRowLocals = composer.l()
                    val secondRowMaterialized = t0.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, secondRowPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, secondRowLocals, setLocals)
                    s.E_2.r(secondRowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, secondRowMaterialized, setModifier)
                    d0.t0_2.a(AppIcons.getPairing(2131231134, composer, 0), null, androidx.compose.foundation.layout.B0_2.k(modifier, iconSize),
                            textColor, composer, 440, 0)
                    androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.n(modifier, iconGap))
                    val secondTextPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, startAlignment, composer,
                            0)
                    val secondTextKeyHash = java.lang.Long.hashCode(composer.T)
                    val secondTextLocals = composer.l()
                    val secondTextMaterialized = t0.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, secondTextPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, secondTextLocals, setLocals)
                    s.E_2.r(secondTextKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, secondTextMaterialized, setModifier)
                    TypographyStyles.titleText(0, 0, 0, 126, 0L, composer, AdapterUtils.stringResource(2132018796, composer), null, false, false)
                    TypographyStyles.bodyText(A1.j_2.k(modifier, textGap, composer, 2132018648, composer), null, descriptionColor, 0, null, 0, composer, 0, 122)
                    val linkText = AdapterUtils.stringResource(2132018155, composer)
                    // This b0 call is matched by the p(false) after builder.h(), so keep the whole
                    // link-building block between the two calls.
                    composer.b0(1892465483)
                    // Annotated text whose whole content is a clickable "how_to_pair" link
                    val builder = d1.d_2()
                    val linkWeight = h1.s_2.j
                    val linkFontSize = com.google.android.gms.internal.measurement.z1_2.H(14)
                    val underline = o1.l.c
                    val linkSpanStyle = d1.F_2(textColor, linkFontSize, linkWeight, null, null, null, null, 0L, null, null, null, 0L, underline, null,
                            61432)
                    val linkStyles = d1.L_2(linkSpanStyle, null, null, null)
                    val callbackChanged = composer.f(callback)
                    // LinkClickListener is reused while f(callback) returns false and P returns
                    // something other than the sentinel.
                    var rememberedListener = composer.P()
                    if (callbackChanged || rememberedListener === empty) {
                        rememberedListener = LinkClickListener(callback)
                        composer.m0(rememberedListener)
                    }
                    val linkListener = rememberedListener as LinkClickListener
                    val link = d1.l("how_to_pair", linkStyles, linkListener)
                    // The range starts at the builder's current length, which is where linkText is
                    // about to be appended.
                    val linkStart = builder.a.length
                    val linkRange = d1.c_2(link, linkStart, 0, null, 12)
                    val annotations = builder.b
                    annotations.add(linkRange)
                    builder.c.add(linkRange)
                    // This is the index of the range just added, and it is valid because add has
                    // just grown the list by one.
                    val rangeIndex = annotations.size - 1
                    // finally runs e(rangeIndex) even if appending linkText throws, so the range
                    // added to builder.c always gets its matching e call.
                    try {
                        builder.c(linkText)
                    } finally {
                        builder.e(rangeIndex)
                    }
                    val annotatedText = builder.h()
                    composer.p(false)
                    T2_2.c(annotatedText, androidx.compose.foundation.layout.b_2.D(modifier, 0.0f, textGap, 1), 0L, 0L, TextStyles.bodyStyle, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 524156)
                    composer.p(true)
                    composer.p(true)
                    TypographyStyles.titleText(0, 0, 0, 126, 0L, composer, A1.j_2.k(modifier, 16f, composer, 2132019160, composer), null, false, false)
                    TypographyStyles.bodyText(A1.j_2.k(modifier, iconGap, composer, 2132017886, composer), null, descriptionColor, 0, null, 0, composer, 0, 122)
                    A1.j_2.t(modifier, sectionSpacing, composer, true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val screenScope = first as androidx.compose.foundation.layout.w_2
                val composerArg = second as androidx.compose.runtime.m_2
                var flags = third as Int
                // Bits 1–2 (mask 6) are filled in only when the caller left both clear: 4 when
                // f(screenScope) returns true, otherwise 2. Flags already carrying 2 or 4 pass
                // through unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composerArg as androidx.compose.runtime.r_2).f(screenScope)) 4 else 2
                }
                // Mask 0x13 adds bit 1 to the 0x11 check used elsewhere. The result is false only
                // when the masked bits equal exactly 18 (16 + 2), as with flags 18 or 50. Flags 20
                // (16 + 4) still give true.
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(skipFlag, shouldRun)) {
                    val fillMaxSize = androidx.compose.foundation.layout.B0_2.c
                    val contentModifier = androidx.compose.foundation.layout.b_2.D(androidx.compose.foundation.layout.w_2.a(screenScope,
                            fillMaxSize), AppDimens.horizontalPadding, 0.0f, 2)
                    val topArrangement = androidx.compose.foundation.layout.h_2.c
                    val startAlignment = t0.c_2.m
                    val outerPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, startAlignment, composer,
                            0)
                    val outerKeyHash = java.lang.Long.hashCode(composer.T)
                    val outerLocals = composer.l()
                    val outerMaterialized = t0.a_2.c(composer, contentModifier)
                    val nodeFactory = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = S0.g_2.f
                    androidx.compose.runtime.t_2.I(composer, outerPolicy, setPolicy)
                    val setLocals = S0.g_2.e
                    androidx.compose.runtime.t_2.I(composer, outerLocals, setLocals)
                    val setKeyHash = S0.g_2.g
                    androidx.compose.runtime.t_2.w(composer, outerKeyHash, setKeyHash)
                    val keyHashUpdate = S0.g_2.h
                    androidx.compose.runtime.t_2.E(composer, keyHashUpdate)
                    val setModifier = S0.g_2.d
                    androidx.compose.runtime.t_2.I(composer, outerMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The body column is the only child of the outer column given weight 1.0f, and
                    // it is combined with fillMaxSize.
                    val bodyModifier = fillMaxSize.e(androidx.compose.foundation.layout.h0_2(1.0f, true))
                    val bodyPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, startAlignment, composer,
                            0)
                    val bodyKeyHash = java.lang.Long.hashCode(composer.T)
                    val bodyLocals = composer.l()
                    val bodyMaterialized = t0.a_2.c(composer, bodyModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, bodyPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, bodyLocals, setLocals)
                    s.E_2.r(bodyKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, bodyMaterialized, setModifier)
                    val imageBoxModifier = androidx.compose.foundation.layout.b_2.D(T.j_2.u(modifier, 30f, composer, modifier, 1.0f), 42f, 0.0f,
                            2)
                    val imageBoxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.h, false)
                    val imageBoxKeyHash = java.lang.Long.hashCode(composer.T)
                    val imageBoxLocals = composer.l()
                    val imageBoxMaterialized = t0.a_2.c(composer, imageBoxModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, imageBoxPolicy, setPolicy)
                    androidx.compose.runtime.t_2.I(composer, imageBoxLocals, setLocals)
                    s.E_2.r(imageBoxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    androidx.compose.runtime.t_2.I(composer, imageBoxMaterialized, setModifier)
                    androidx.compose.foundation.y_2.c(AppIcons.getPairing(2131231458, composer, 0), AdapterUtils.stringResource(2132019095, composer),
                            androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f), null, Q0.h_2.d, 0.0f, null, composer,
                            24968, 104)
                    TypographyStyles.headingText(3, 0, 0, 118, 0L, composer, AdapterUtils.stringResource(2132019349, composer), null, false, false)
                    composer.p(true)
                    TypographyStyles.bodyText(A1.j_2.k(modifier, 75f, composer, 2132019350, composer),
                            androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f), AppColors.textSecondary, 0, null, 0, composer, 48, 120)
                    composer.p(true)
                    val buttonText = AdapterUtils.stringResource(2132017557, composer)
                    val buttonModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f)
                    val buttonColor = AppColors.textPrimary
                    InputCard(buttonText, buttonModifier, callback, false, false, false, buttonColor, 0L, 0L, 0L, 0L, false, null, null, null, null,
                            false, composer, 48, 0, 131000)
                    // In this index, three f0 calls (outer column, body column, image box) are
                    // matched by three p(true) calls: after the heading, after the body text, and
                    // here after the button.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
