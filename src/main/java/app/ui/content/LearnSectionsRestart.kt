/*
 * Each class keeps the arguments of one learn-section composable call and, when the runtime
 * invokes it with a composer, calls that composable again with them; the second invoke argument is
 * never read. Only ItemRestartLambda and ListSectionLambda read kind, to pick which composable to
 * call, and they cast their untyped fields to that composable's parameter types. No class holds
 * state beyond its constructor values.
 */
package app.ui.content

import androidx.compose.runtime.m_2
import androidx.compose.runtime.updateChangedFlags
import app.markdown.AppTextStyle
import com.landevo.app.network.graphql.model.Header
import com.landevo.app.network.graphql.model.LearnContentItem
import functions.Action
import functions.Callback
import ui.ModifierCompanion
import ui.UiModifier

/*
 * The restart lambdas of the learn sections: when a section's scope is recomposed, its lambda
 * (composer, changed) composes the section again with the arguments it captured, the changed flags
 * marked as forced (bit 0). kind tells the sections that share a lambda class apart.
 */

class BetaFeedbackBannerLambda(private val modifier: UiModifier?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed or 1 sets bit 0 whatever flags were captured: a captured 6 becomes 7 before
        // updateChangedFlags sees it.
        BetaFeedbackBanner(modifier, composer as m_2, updateChangedFlags(changed or 1))
        return Unit
    }
}

class ActionButtonLambda(
    private val onClick: Action, private val modifier: ModifierCompanion?, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // kind is stored but not read here, so every kind makes the same call.
        ActionButton(onClick, modifier, composer as m_2, updateChangedFlags(changed or 1))
        return Unit
    }
}

class PairingDialogLambda(
    private val changed: Int, private val kind: Int, private val onDismiss: Action, private val onPairingFlowClick: Action,
    private val visible: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // visible goes first although the constructor takes it last, because the arguments must
        // follow PairingDialog's parameter order, not the field order.
        PairingDialog(visible, onDismiss, onPairingFlowClick, composer as m_2, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Kind 0 recomposes a FeaturedItem (item a LearnContentItem), kind 1 a ProductItem (item an ArticleSummary). */
class ItemRestartLambda(
    private val item: Any?, private val onClick: Any?, private val modifier: Any?, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The flags are computed once and shared by both branches.
        val flags = updateChangedFlags(changed or 1)
        if (kind == 0) {
            // The casts are to nullable types, so a null item, click or modifier is passed through
            // to FeaturedItem.
            FeaturedItem(item as LearnContentItem?, onClick as Action?, modifier as UiModifier?, composer as m_2, flags)
        } else {
            // Any kind other than 0 lands here; item must then be an ArticleSummary, and a null
            // item fails the non-null cast.
            ProductItem(item as articles.ArticleSummary, onClick as Callback, modifier as ModifierCompanion?, composer as m_2, flags)
        }
        return Unit
    }
}

class SectionHeaderLambda(
    private val header: Header, private val modifier: ModifierCompanion?, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // header is captured non-null and passed unchanged, and modifier may be null.
        SectionHeader(header, modifier, composer as m_2, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Kind 0 recomposes a CarouselSection (last argument its text style), kind 1 a VerticalListSection (its modifier). */
class ListSectionLambda(
    private val changed: Int, private val kind: Int, private val title: String, private val list: ArrayList<*>?,
    private val onItemClick: Callback, private val last: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = updateChangedFlags(changed or 1)
        if (kind == 0) {
            // For kind 0, last must hold an AppTextStyle or null. A value of another type throws
            // ClassCastException at this cast.
            CarouselSection(title, list, onItemClick, last as AppTextStyle?, composer as m_2, flags)
        } else {
            // For kind 1, last must hold a ModifierCompanion or null, and a null list is passed on
            // as is.
            VerticalListSection(title, list, onItemClick, last as ModifierCompanion?, composer as m_2, flags)
        }
        return Unit
    }
}

class FeaturedCarouselSectionLambda(
    private val headline: String, private val carouselTitle: String, private val featuredItem: LearnContentItem,
    private val carouselItems: List<*>, private val onCarouselItemClick: Callback, private val modifier: ModifierCompanion?,
    private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The six captured values go in constructor order, with the composer and the forced flags
        // appended after them.
        FeaturedCarouselSection(
            headline, carouselTitle, featuredItem, carouselItems, onCarouselItemClick, modifier, composer as m_2,
            updateChangedFlags(changed or 1)
        )
        return Unit
    }
}

class FooterBannerLambda(
    private val onFooterClick: Action, private val modifier: ModifierCompanion?, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The captured click action and optional modifier are passed straight back, with bit 0
        // forced as in the other lambdas.
        FooterBanner(onFooterClick, modifier, composer as m_2, updateChangedFlags(changed or 1))
        return Unit
    }
}
