package app.lambda2

import android.app.RemoteAction
import android.net.Uri
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.v0_2
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.compose.components.VerticalListData
import app.markdown.AppColors
import app.markdown.AppTextStyle as TextVariant
import app.markdown.TypographyStyles
import com.landevo.app.network.graphql.model.LinkWithIcon
import com.landevo.app.network.graphql.model.PopularCookProfile
import app.pairing2.ComposeCards
import com.landevo.app.compose.components.ImageCtaCardData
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

// Indexes 0, 3-8, 16, 20-27 (Compose's lazy-grid measurer, alignment and layout helpers, pointer and text-input
// internals, the recomposer's change recording, flow-context checks, navigation) are left out with the index 0
// constructor: nothing constructs them and the served libraries run their own code.
// Indexes 11-15, 18, 28 (with its renderContent) and the default index are left out: nothing constructs them and they need app classes
// or members that exist nowhere (SectionCardData, LabelData, ComposeCards.remoteImage, AppColors.headingColor,
// dividerColor and iconInactive, the body and heading text variants).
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
            19 -> {
                val scrollIndex = first as Int
                val scrollOffset = second as Int
                val state = (captured as RecipeDetailsViewModel).mutableUiState
                // Replaces the state with a copy where only the two scroll fields differ.
                state.value = (state.value as RecipeDetailsUiState).copy(scrollPosition = scrollIndex, scrollOffset = scrollOffset)
                Unit
            }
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
            // Any other index does nothing.
            else -> Unit
        }
    }

    companion object {
        // High bit of every byte in a scatter set metadata word
        private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L
    }
}
