package app.lambda2

import A0.T_2
import F0.H_2
import J.N0_2
import J.t0_2
import U.f0_2
import android.app.RemoteAction
import android.net.Uri
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.v0_2
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.compose.components.VerticalListData
import app.labels.LabelData
import app.markdown.AppColors
import app.markdown.AppTextStyle as TextVariant
import app.markdown.TypographyStyles
import com.landevo.app.network.graphql.model.LinkWithIcon
import com.landevo.app.network.graphql.model.PopularCookProfile
import app.pairing2.ComposeCards
import com.landevo.app.compose.components.ImageCtaCardData
import app.pairing2.SectionCardData
import com.landevo.app.recipe.model.RecipeDetailsUiState
import app.recipe.viewmodel.RecipeDetailsViewModel
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.z2_2
import app.compose.lambda.T2_2
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import s.E_2
import s.K_2

// Indexes 0, 3-8, 16, 20-27 (Compose's lazy-grid measurer, alignment and layout helpers, pointer and text-input
// internals, the recomposer's change recording, flow-context checks, navigation) are left out with the index 0
// constructor: nothing constructs them and the served libraries run their own code.
// Index 14 is left out: nothing constructs it and it needs SectionCardData, which exists nowhere.
/**
 * A two-argument function whose body is chosen by [index]; [captured] is the value the body works on.
 */
class LambdaDispatcher(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : Function2<Any?, Any?, Any?> {


    constructor(captured: Any?, variant: Int, index: Int) : this(index, captured)

    /**
     * Each branch casts first, second and captured to the types its index expects; a mismatch
     * throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            17 -> {
                val recipeId = first as String
                val preheatInfo = second as String
                // Both segments are form-encoded so a "/" in either becomes "%2F" and cannot split
                // the route; "a/b c" becomes "a%2Fb+c".
                val route = z2_2.i(
                    "make_now_grill_selection/", URLEncoder.encode(recipeId, "UTF-8"), "/",
                    URLEncoder.encode(preheatInfo, "UTF-8")
                )
                K3.q_2.g(captured as K3.q_2, route)
                Unit
            }
            9 -> {
                val composer = first as androidx.compose.runtime.r_2
                composer.b0(950061013)
                val label: CharSequence? = (captured as TextClassification).label
                val text = label.toString()
                composer.p(false)
                text
            }
            10 -> {
                val composer = first as androidx.compose.runtime.r_2
                composer.b0(-1376593684)
                val text = (captured as RemoteAction).title.toString()
                composer.p(false)
                text
            }
            19 -> {
                val scrollIndex = first as Int
                val scrollOffset = second as Int
                val state = (captured as RecipeDetailsViewModel).mutableUiState
                // Replaces the state with a copy where only the two scroll fields differ.
                state.l((state.value as RecipeDetailsUiState).copy(scrollIndex = scrollIndex, scrollOffset = scrollOffset))
                Unit
            }
            12 -> {
                val changed = second as Int
                val composer = first as androidx.compose.runtime.r_2
                // (changed and 3) != 2 is false only when the low two bits are exactly 0b10:
                // changed 2 gives false, 0 or 3 give true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val arrangement = androidx.compose.foundation.layout.h_2.g
                    val alignment = t0.c_2.k
                    val modifier = t0.o_2.b
                    val rowModifier = Y8.b_2.i(B0_2.d(modifier, 1.0f), 1f, AppColors.dividerColor)
                    val rowPolicy = w0_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, rowModifier)
                    val factory = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, rowPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, compositeKeyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    val link = captured as LinkWithIcon
                    val displayName = link.displayName
                    val textColor = AppColors.textPrimary
                    TypographyStyles.body(
                        displayName, androidx.compose.foundation.layout.b_2.D(modifier, 0.0f, 20f, 1), textColor, 0, false,
                        14, null, 0, composer, 197040, 216
                    )
                    val uri = link.imageContent.uri
                    val accessibilityLabel = link.imageContent.accessibilityLabel
                    val contentScale = Q0.h_2.b
                    val iconSize = 25f
                    ComposeCards.remoteImage(
                        uri, accessibilityLabel, B0_2.f(B0_2.n(modifier, iconSize), iconSize), null, null, contentScale, 0,
                        false, false, 0, null, false, null, composer, 12779904, 0, 8024
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            2 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                @Suppress("UNCHECKED_CAST")
                val delimiters = captured as List<String>
                // Returns the match position and the delimiter length, or null when none is found;
                // matching is case-sensitive.
                val found: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) index to delimiter else null
                } else {
                    var match: Pair<Int, String>? = null
                    // A negative start is clamped to 0, and the range runs up to sequence.length
                    // so an empty delimiter can match at the end.
                    for (index in (if (startIndex < 0) 0 else startIndex)..sequence.length) {
                        // At each position the first delimiter in list order wins, so with ["a",
                        // "ab"] the text "ab" matches "a" with length 1.
                        val matched = delimiters.firstOrNull { word ->
                            word.regionMatches(0, sequence, index, word.length, false)
                        }
                        if (matched != null) {
                            match = index to matched
                            break
                        }
                    }
                    match
                }
                if (found != null) found.first to found.second.length else null
            }
            1 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                val index = sequence.indexOfAny(captured as CharArray, startIndex, false)
                // Character delimiters always have length 1.
                if (index < 0) null else index to 1
            }
            15 -> {
                val changed = second as Int
                val composer = first as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val data = captured as VerticalListData
                    var icon: F0.f_2?
                    if (data.isSaved) {
                        // Each heart icon is built on first use and stored in a static field;
                        // later calls reuse the stored one.
                        icon = com.bumptech.glide.e_2.b
                        if (icon == null) {
                            val builder = F0.e_2("Filled.Favorite", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = H_2.a
                            val fill = T_2(A0.s_2.b)
                            val path = C4.p_2(1)
                            path.l(12.0f, 21.35f)
                            path.k(-1.45f, -1.32f)
                            path.b(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                            path.b(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                            path.c(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                            path.b(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                            path.b(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                            path.c(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                            path.j(12.0f, 21.35f)
                            path.a()
                            F0.e_2.a(builder, path.a, fill)
                            icon = builder.b()
                            com.bumptech.glide.e_2.b = icon
                        }
                    } else {
                        icon = Y8.b_2.a_4
                        if (icon == null) {
                            val builder = F0.e_2("Outlined.FavoriteBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = H_2.a
                            val fill = T_2(A0.s_2.b)
                            val path = C4.p_2(1)
                            path.l(16.5f, 3.0f)
                            path.c(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                            path.b(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                            path.b(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                            path.c(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                            path.j(12.0f, 21.35f)
                            path.k(1.45f, -1.32f)
                            path.b(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                            path.b(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                            path.a()
                            path.l(12.1f, 18.55f)
                            path.k(-0.1f, 0.1f)
                            path.k(-0.1f, -0.1f)
                            path.b(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                            path.b(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                            path.c(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                            path.g(1.87f)
                            path.b(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                            path.c(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                            path.c(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                            path.a()
                            F0.e_2.a(builder, path.a, fill)
                            icon = builder.b()
                            Y8.b_2.a_4 = icon
                        }
                    }
                    val saved = data.isSaved
                    val groupKey: Int
                    val descriptionId: Int
                    // The group key and string id are picked together so each icon state reads its
                    // own description.
                    if (saved) {
                        groupKey = 229615417
                        descriptionId = 2132019298
                    } else {
                        groupKey = 229616653
                        descriptionId = 2132018938
                    }
                    val description = A1.j_2.f(composer, groupKey, descriptionId, composer, false)
                    // The saved icon uses the primary text colour, the unsaved one the inactive
                    // icon colour.
                    val tint = if (saved) AppColors.textPrimary else AppColors.iconInactive
                    d0.t0_2.b(icon, description, B0_2.k(t0.o_2.b, 20f), tint, composer, 384, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            11 -> {
                val changed = second as Int
                val composer = first as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = (captured as ImageCtaCardData).title
                    val textColor = A0.s_2.d
                    val variant = TextVariant.H5
                    TypographyStyles.heading(
                        title, androidx.compose.foundation.layout.b_2.B(t0.o_2.b, 20f), textColor, 0, variant, 0, false,
                        false, composer, 25008, 232
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            13 -> {
                val changed = second as Int
                val composer = first as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = t0.o_2.b
                    val fillWidth = B0_2.d(modifier, 1.0f)
                    val centerVertically = t0.c_2.k
                    val arrangement = androidx.compose.foundation.layout.h_2.a
                    // Outer row: image box, then a weighted row with the texts and the trailing icon
                    val outerPolicy = w0_2.a(arrangement, centerVertically, composer, 48)
                    val outerHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val outerModifier = t0.a_2.c(composer, fillWidth)
                    val factory = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = S0.g_2.f
                    androidx.compose.runtime.t_2.I(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = S0.g_2.e
                    androidx.compose.runtime.t_2.I(composer, outerLocals, setLocals)
                    val setCompositeKeyHash = S0.g_2.g
                    androidx.compose.runtime.t_2.w(composer, outerHash, setCompositeKeyHash)
                    val applyOnSet = S0.g_2.h
                    androidx.compose.runtime.t_2.E(composer, applyOnSet)
                    val setModifier = S0.g_2.d
                    androidx.compose.runtime.t_2.I(composer, outerModifier, setModifier)
                    val rowScope = z0_2.a
                    val imageBoxSize = B0_2.f(B0_2.n(modifier, 75f), 55f)
                    val boxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = t0.a_2.c(composer, imageBoxSize)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composer, boxLocals, setLocals)
                    E_2.r(boxHash, composer, setCompositeKeyHash, composer, applyOnSet)
                    androidx.compose.runtime.t_2.I(composer, boxModifier, setModifier)
                    val row = captured as RowCardData
                    val uri = Uri.parse(row.image.url)
                    val accessibilityLabel = row.image.accessibilityLabel
                    val contentScale = Q0.h_2.g
                    val fillMaxSize = B0_2.c
                    ComposeCards.remoteImage(
                        uri, accessibilityLabel, fillMaxSize, null, null, contentScale, 0, false, false, 0, null, false,
                        null, composer, 196992, 0, 8152
                    )
                    // Overlay icon only when a video is attached
                    if (row.video.url.length > 0) {
                        composer.b0(-1599146169)
                        androidx.compose.foundation.y_2.c(
                            yd.a_2.J(2131231204, composer, 0), z4.u_2.i0(2132019342, composer),
                            androidx.compose.foundation.layout.b_2.B(fillMaxSize, 12f), null, null, 0.0f, null,
                            composer, 392, 120
                        )
                    } else {
                        composer.b0(-1601720812)
                    }
                    composer.p(false)
                    // Closes the image box before the text row starts; the column, text row and
                    // outer row close in that order further down.
                    composer.p(true)
                    // Texts and icon share a weight of 4 against the icon's own weight of 1 inside
                    // this row.
                    val textRowWeight = rowScope.a(modifier, 4.0f)
                    val textRowPolicy = w0_2.a(arrangement, centerVertically, composer, 48)
                    val textRowHash = composer.T.hashCode()
                    val textRowLocals = composer.l()
                    val textRowModifier = t0.a_2.c(composer, textRowWeight)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, textRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composer, textRowLocals, setLocals)
                    E_2.r(textRowHash, composer, setCompositeKeyHash, composer, applyOnSet)
                    androidx.compose.runtime.t_2.I(composer, textRowModifier, setModifier)
                    val columnPadding = androidx.compose.foundation.layout.b_2.D(rowScope.a(modifier, 4.0f), 8f, 0.0f, 2)
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        t0.c_2.m, composer, 0
                    )
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = t0.a_2.c(composer, columnPadding)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composer, columnLocals, setLocals)
                    E_2.r(columnHash, composer, setCompositeKeyHash, composer, applyOnSet)
                    androidx.compose.runtime.t_2.I(composer, columnModifier, setModifier)
                    // Locale.ROOT keeps the uppercased label the same on every device locale, e.g.
                    // "i" never becomes a dotted capital I.
                    val locale = Locale.ROOT
                    val label = row.label.uppercase(locale)
                    TypographyStyles.body(label, null, AppColors.textSecondary, 0, false, 0, null, 0, composer, 0, 250)
                    val textColor = AppColors.textPrimary
                    TypographyStyles.body(row.title, null, textColor, 0, false, 14, null, 0, composer, 196608, 218)
                    composer.p(true)
                    androidx.compose.foundation.y_2.c(
                        yd.a_2.J(2131231133, composer, 0), z4.u_2.i0(2132018622, composer),
                        rowScope.a(modifier, 1.0f), t0.c_2.f, null, 0.0f, null, composer, 3080, 112
                    )
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            18 -> {
                val changed = second as Int
                val composer = first as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val profile = captured as PopularCookProfile
                    val uri = Uri.parse(profile.icon)
                    val cut = profile.cut
                    val contentScale = Q0.h_2.e
                    val tint = A0.s_2.d
                    // The image is tinted with A0.s_2.d through A0.k.
                    ComposeCards.remoteImage(
                        uri, cut, null, null, A0.k(tint, 5), contentScale, 0, false, false, 0, null, true, null,
                        composer, 12804096, 48, 5964
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            // Index 28 draws a heading followed by a column holding the value text and a body
            // line.
            28 -> renderContent(first, second)
            else -> {
                // Any index not listed above treats captured as LabelData.
                val changed = second as Int
                val composer = first as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    T2_2.b(
                        (captured as LabelData).text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TypographyStyles.typography.bodyStyle, composer, 0, 0, 131070
                    )
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }

    /**
     * Draws the heading, then a column with the value read from the captured R0_2 and a body text;
     * the value uses the heading colour.
     */
    private fun renderContent(first: Any?, second: Any?): Any {
        val changed = second as Int
        val composer = first as androidx.compose.runtime.r_2
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val title = z4.u_2.i0(2132018107, composer)
            val variant = TextVariant.H5
            val textColor = AppColors.headingColor
            TypographyStyles.heading(title, null, textColor, 0, variant, 0, false, false, composer, 24576, 234)
            val modifier = t0.o_2.b
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.h_2.c,
                t0.c_2.m, composer, 0
            )
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = t0.a_2.c(composer, modifier)
            val factory = S0.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            androidx.compose.runtime.t_2.I(composer, columnPolicy, S0.g_2.f)
            androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
            androidx.compose.runtime.t_2.w(composer, compositeKeyHash, S0.g_2.g)
            androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
            androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
            TypographyStyles.valueText(
                com.bumptech.glide.c_2.z((captured as R0_2).l()), null, textColor, 0, 56, 0, composer, 24576, 42
            )
            TypographyStyles.body(
                z4.u_2.i0(2132018061, composer), null, 0L, 0, false, 0, null, 1, composer, 12582912, 126
            )
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    companion object {
        // High bit of every byte in a scatter set metadata word
        private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L
    }
}
