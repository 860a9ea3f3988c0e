/*
 * Renders content sections in a column, choosing each section by the item's runtime type, and
 * renders a hero block with a dark gradient overlay. ZendaTraContent maps network models into card
 * data and passes item clicks (with a string) and the action click up to the caller.
 * ZendaTraHeroSection builds its gradient from the hero height in pixels and keeps a remembered
 * playing flag for the hero content. Hero calls the hero section from untyped arguments through
 * the supplied composer.
 */
package app.zendatra.ui

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.cards.CareCardData
import app.cards.CareCardSection
import app.cards.FaqItemData
import app.cards.FaqSection
import app.cards.LinkGroupSection
import app.cards.ResourceRowData
import app.cards.ResourceRowSection
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.network.graphql.model.ZendaTraCard
import com.landevo.app.network.graphql.model.ZendaTraFAQ
import com.landevo.app.network.graphql.model.ZendaTraHero
import com.landevo.app.network.graphql.model.ZendaTraResource
import com.landevo.app.network.graphql.model.LinkGroup

@Composable
fun ZendaTraContent(
    contentItems: List<Parcelable>,
    onItemClick: (String) -> Unit,
    onActionClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(40.dp)) {
        // Sections follow list order, 40dp apart; an item that matches none of the four branches
        // renders nothing.
        contentItems.forEach { itemData ->
            when (itemData) {
                is ZendaTraResource -> {
                    // Each resource item becomes a row card whose first field is the name of the
                    // item type's enum constant.
                    val cards = itemData.items.map { item ->
                        RowCardData(
                            item.type.name,
                            item.title,
                            item.image,
                            item.video,
                            item.deeplink
                        )
                    }
                    // The item callback forwards the string the section passes, while the action
                    // callback takes no argument.
                    ResourceRowSection(
                        ResourceRowData(itemData.title, cards),
                        { onItemClick(it) },
                        { onActionClick() }
                    )
                }

                is ZendaTraFAQ -> {
                    // FAQ entries keep only their title and description.
                    FaqSection(
                        itemData.title,
                        itemData.items.map { faqItem ->
                            FaqItemData(
                                faqItem.title,
                                faqItem.description
                            )
                        },
                        false
                    )
                }

                is LinkGroup -> {
                    // The link group model is passed whole, unlike the other branches, which first
                    // convert to card data.
                    LinkGroupSection(
                        itemData,
                        { onItemClick(it) }
                    )
                }

                is ZendaTraCard -> {
                    CareCardSection(
                        CareCardData(
                            itemData.title,
                            itemData.ctaText,
                            itemData.image,
                            itemData.deeplink
                        ),
                        { onItemClick(it) }
                    )
                }
            }
        }
    }
}

@Composable
fun ZendaTraHeroSection(
    hero: ZendaTraHero,
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit,
) {
    val heroHeight = 488.dp
    val heroHeightPx = with(LocalDensity.current) { heroHeight.toPx() }
    // The overlay stays clear down to a third of the height and reaches 85% black at full height;
    // at density 2 that runs from about 325.3px to 976px.
    val gradient = Brush.verticalGradient(
        listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f)),
        heroHeightPx / 3,
        heroHeightPx,
    )
    // Survives recomposition, and the hero content receives the state object itself, so it can
    // both read and change it.
    val isVideoPlaying = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // Without a video that has a non-empty url, clicking the hero does nothing.
        val onClick: () -> Unit =
            if (hero.video != null && hero.video?.url != "") onCtaClick else { {} }
        // Sets a minimum height of 488dp across the full width, so the content may make it taller.
        Surface(
            onClick = onClick,
            modifier = Modifier.heightIn(min = heroHeight).fillMaxWidth(),
        ) {
            // The content receives onCtaClick directly, not the possibly empty surface handler.
            ZendaTraHeroContent(hero, isVideoPlaying, gradient, onCtaClick)
        }
    }
}

/** ZendaTraHeroSection in compiled form (hero, modifier, onCtaClick, composer, changed), under the name Hero that its callers use. */
@Suppress("UNCHECKED_CAST")
fun Hero(hero: ZendaTraHero, modifier: Any?, onCtaClick: Any?, composer: Any?, changed: Int) {
    // A modifier of any other type, including null, falls back to the empty Modifier, and the
    // lambda is invoked with the given composer and a change mask of 0.
    val content: @Composable () -> Unit = {
        ZendaTraHeroSection(hero, (modifier as? Modifier) ?: Modifier) { (onCtaClick as () -> Any?).invoke() }
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
