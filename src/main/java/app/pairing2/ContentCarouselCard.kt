/*
 * Renders the card body for one carousel item: p2 is cast to the composer, p3 to the change flags,
 * and p1 is never read. Both branches build a column of an image, a 16 spacer and a SubtitleLine
 * sized to 0.8 of [modifier]. The expanded branch uses a ROUNDED image at size 158 and passes 3 to
 * SubtitleLine. The other branch puts a full-width image of [height] in a box with an optional
 * PlayButton and passes 5. Each layout node sets its properties in the same fixed order before its
 * children are emitted.
 */
package app.pairing2

import android.net.Uri
import app.images.BitmapUtils
import com.landevo.app.util.ImageVariant
import com.landevo.app.view.carousel.ContentCarouselItem

/**
 * Card content for a carousel item.
 * When [expanded]: a 158dp rounded image, then title and description.
 * Otherwise: a full-width image of [height] with an optional play button overlay, then title and description.
 */
class ContentCarouselCard(
    private val expanded: Boolean,
    private val item: ContentCarouselItem,
    private val titleColor: Long,
    private val descriptionColor: Long,
    private val modifier: t0.r_2,
    private val tall: Boolean,
    private val height: Float,
    private val showPlayButton: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.r_2
        val changed = p3 as Int
        // The second argument is false only when bits 0x11 of changed equal exactly 16. For
        // example, changed = 16 gives false and changed = 17 gives true. When the call returns
        // false, the else branch calls V() and nothing is emitted.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The same contentScale value is passed to RemoteImage in both branches.
            val contentScale = Q0.h_2.a
            // Only the text width is derived from the caller's modifier. The images and the layout
            // nodes are all built on base.
            val textModifier = modifier
            val base = t0.o_2.b
            if (expanded) {
                composer.b0(988958045)
                val horizontalAlignment = t0.c_2.n
                // The expanded column passes horizontal alignment c_2.n with flag 48. The other
                // branch passes c_2.m with flag 0.
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c, horizontalAlignment, composer, 48)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = t0.a_2.c(composer, base)
                val constructor = S0.g_2.b
                // Column node: create it on first composition, reuse it afterwards
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                // Properties are applied in this order: measure policy, locals, key hash, the h
                // step, then the materialized modifier. Every node in these files follows this
                // order.
                androidx.compose.runtime.t_2.I(composer, columnPolicy, S0.g_2.f)
                androidx.compose.runtime.t_2.I(composer, locals, S0.g_2.e)
                androidx.compose.runtime.t_2.w(composer, keyHash, S0.g_2.g)
                androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                // The item's image URL string is parsed and then passed through
                // BitmapUtils.withVariant with ROUNDED.
                val imageUri = BitmapUtils.withVariant(Uri.parse(item.imageUrl), ImageVariant.ROUNDED)
                val sizeModifier = androidx.compose.foundation.layout.B0_2.k(base, 158)
                val shape = I.f_2.a
                // The clipped modifier and the same shape are both handed to RemoteImage, so
                // clipping and the image's shape argument agree.
                val clipped = x0.h_2.b(sizeModifier, shape)
                // item.title is the second argument to RemoteImage. The final flag value 6096
                // differs from the 6104 used in the other branch.
                components.RemoteImage.show(imageUri, item.title, clipped, shape, null, contentScale, 0, false, false, 0, null, true, null, composer, 196608, 48, 6096)
                androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(base, 16))
                val textWidth = androidx.compose.foundation.layout.B0_2.d(textModifier, 0.8f)
                val description = item.description
                // The fourth argument is 3 in this branch and 5 in the other. All other arguments
                // are the same in both.
                SubtitleLine(item.title, item.subtitle, description, 3, titleColor, descriptionColor, textWidth, composer, 0)
                // The true call pairs with the column started above. The false call pairs with the
                // b0 group opened at the start of the branch.
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(990027359)
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = t0.a_2.c(composer, base)
                val constructor = S0.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = S0.g_2.f
                androidx.compose.runtime.t_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocals = S0.g_2.e
                androidx.compose.runtime.t_2.I(composer, locals, setLocals)
                val setKeyHash = S0.g_2.g
                androidx.compose.runtime.t_2.w(composer, keyHash, setKeyHash)
                val applyDeferred = S0.g_2.h
                androidx.compose.runtime.t_2.E(composer, applyDeferred)
                val setModifier = S0.g_2.d
                androidx.compose.runtime.t_2.I(composer, materialized, setModifier)
                // The box sits inside the column so that the image and the optional play button
                // share one parent.
                val boxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
                val boxKeyHash = java.lang.Long.hashCode(composer.T)
                val boxLocals = composer.l()
                val boxModifier = t0.a_2.c(composer, base)
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                androidx.compose.runtime.t_2.I(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composer, boxLocals, setLocals)
                // For the box, s.E_2.r receives the key hash together with the setKeyHash and
                // applyDeferred steps. The column above instead made separate w and E calls.
                s.E_2.r(boxKeyHash, composer, setKeyHash, composer, applyDeferred)
                androidx.compose.runtime.t_2.I(composer, boxModifier, setModifier)
                // boxScope is only used to align the play button with t0.c_2.e inside the box.
                val boxScope = androidx.compose.foundation.layout.r_2.b
                val imageUri = BitmapUtils.withVariant(
                    Uri.parse(item.imageUrl),
                    if (tall) ImageVariant.MEDIUM else ImageVariant.MEDIUM_TALL
                )
                // The image takes the full width (1.0f) and is given the card's [height].
                val imageModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.B0_2.d(base, 1.0f), height)
                components.RemoteImage.show(imageUri, item.title, imageModifier, null, null, contentScale, 0, false, false, 0, null, true, null, composer, 196608, 48, 6104)
                // Each side opens its own b0 key, and the single p(false) below closes whichever
                // one ran. The label concatenates the title, so "Ocean" gives "Play Ocean".
                if (showPlayButton) {
                    composer.b0(-2105168701)
                    ComposeCards.PlayButton(boxScope.e(base, t0.c_2.e), 48, "Play " + item.title, composer, 48, 0)
                } else {
                    composer.b0(-2117579427)
                }
                // The false call closes the play-button group, and the true call closes the box.
                composer.p(false)
                composer.p(true)
                androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(base, 16))
                val textWidth = androidx.compose.foundation.layout.B0_2.d(textModifier, 0.8f)
                val description = item.description
                // Uses the same text path as the expanded branch, but passes 5 instead of 3.
                SubtitleLine(item.title, item.subtitle, description, 5, titleColor, descriptionColor, textWidth, composer, 0)
                composer.p(true)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
