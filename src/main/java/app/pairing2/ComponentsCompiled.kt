@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.pairing2

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/*
 * Components the decompiled lambdas call in compiled form (arguments, then the composer, changed flags and
 * defaults mask); colors arrive as the color's long value.
 */

/** A switch showing [checked] in [color] (default color with bit 1 of the defaults mask); the row around it takes the click. */
fun ToggleSwitch(color: Long, checked: Boolean, composer: m_2?, changed: Int, defaults: Int) {
    val toggle: @Composable () -> Unit = {
        Switch(checked = checked, onCheckedChange = null, modifier = if ((defaults and 1) != 0) Modifier else Modifier.background(Color(color)))
    }
    (toggle as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** The [messages] one at a time, each for a few seconds (a grill player card's descriptions and errors); none draws nothing. */
fun LoadingMessage(messages: List<*>?, color: Long, composer: m_2?, changed: Int, defaults: Int) {
    val loading: @Composable () -> Unit = {
        com.landevo.app.compose.components.ErrorRotator(messages?.map { it.toString() })
    }
    (loading as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/**
 * A clickable labelled pair: title and subtitle, a label beside them and a caption under them, on [background]
 * with a [borderColor] border; click and long click run [onClick] and [onLongClick].
 */
fun LabelPair(
    title: String?, subtitle: String?, modifier: Modifier?, label: String?, background: Long, contentColor: Long,
    borderColor: Long, caption: String?, captionColor: Long, tint: Long, onClick: (() -> Any?)?, onLongClick: (() -> Any?)?,
    composer: m_2?, changed: Int, changed1: Int, defaults: Int,
) {
    val pair: @Composable () -> Unit = {
        Column(
            (modifier ?: Modifier).border(1.dp, Color(borderColor)).background(Color(background))
                .combinedClickable(onLongClick = onLongClick?.let { { it(); Unit } }, onClick = { onClick?.invoke() })
                .padding(12.dp)
        ) {
            Row {
                Column {
                    title?.let { Text(it, color = Color(contentColor)) }
                    subtitle?.let { Text(it, color = Color(tint)) }
                }
                label?.let { Text(it, color = Color(contentColor)) }
            }
            caption?.let { Text(it, color = Color(captionColor)) }
        }
    }
    (pair as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/**
 * The content carousel (components.Carousels): title, items, look, item click, see-all click, modifier, whether the
 * title shows, and the title, text and accent colors.
 */
fun ContentCarousel(
    title: String?, items: List<*>?, style: Any?, onItemClick: Any?, onSeeAll: Any?, modifier: Any?, showTitle: Boolean,
    titleColor: Long, textColor: Long, accentColor: Long, composer: m_2?, changed: Int, defaults: Int,
) = components.Carousels.show(
    title, items, style as? carousel.CarouselData, onItemClick, onSeeAll, modifier, showTitle, titleColor, textColor, accentColor,
    composer, changed, defaults,
)

/** ContentCarousel under the name the section lambdas call it by. */
fun ItemSection(
    title: String?, items: List<*>?, style: Any?, onItemClick: Any?, onSeeAll: Any?, modifier: Any?, showTitle: Boolean,
    titleColor: Long, textColor: Long, accentColor: Long, composer: m_2?, changed: Int, defaults: Int,
) = ContentCarousel(title, items, style, onItemClick, onSeeAll, modifier, showTitle, titleColor, textColor, accentColor, composer, changed, defaults)

/** ContentCarousel under the name the profile screen calls it by (its followers carousel). */
fun CarouselSection(
    title: String?, items: List<*>?, style: Any?, onItemClick: Any?, onSeeAll: Any?, modifier: Any?, showTitle: Boolean,
    titleColor: Long, textColor: Long, accentColor: Long, composer: m_2?, changed: Int, defaults: Int,
) = ContentCarousel(title, items, style, onItemClick, onSeeAll, modifier, showTitle, titleColor, textColor, accentColor, composer, changed, defaults)

/** LoadingIndicator in compiled form: the full-size spinner over [modifier]. */
fun LoadingIndicator(modifier: Modifier?, composer: m_2?, changed: Int) {
    val indicator: @Composable () -> Unit = { LoadingIndicator(modifier ?: Modifier) }
    (indicator as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** A progress bar at [progress] (0 to 1) in [color] on [trackColor] (0 keeps the theme's), clipped to [shape]. */
fun ProgressBar(progress: Float, color: Long, trackColor: Long, shape: I.e_2?, composer: m_2?, changed: Int) {
    val bar: @Composable () -> Unit = {
        val barModifier = if (shape == null) Modifier else Modifier.clip(shape)
        val barColor = if (color == 0L) Color.Unspecified else Color(color)
        if (trackColor == 0L) LinearProgressIndicator(progress = { progress }, modifier = barModifier, color = barColor)
        else LinearProgressIndicator(progress = { progress }, modifier = barModifier, color = barColor, trackColor = Color(trackColor))
    }
    (bar as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/**
 * One carousel card (ContentCarouselCard): the item's image, round when [expanded], else card-wide (taller in a C4
 * carousel, [style]) with the play button on a video, then its title, subtitle and description in [titleColor] and
 * [descriptionColor] (0 keeps the theme's); a tap runs [onClick].
 */
fun RecipeCard(
    item: com.landevo.app.view.carousel.ContentCarouselItem, style: Any?, modifier: Modifier?, expanded: Boolean, titleColor: Long,
    descriptionColor: Long, onClick: (() -> Any?)?, composer: m_2?, changed: Int,
) {
    val card: @Composable () -> Unit = {
        Column((modifier ?: Modifier).clickable { onClick?.invoke() }.semantics(properties = CarouselItemSemantics(item, 0))) {
            val tall = style == carousel.CarouselData.C4
            ContentCarouselCard(expanded, item, titleColor, descriptionColor, Modifier, !tall, if (tall) 225f else 169f, !item.youtubeUrl.isNullOrEmpty())
                .invoke(null, currentComposer, 1)
        }
    }
    (card as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/**
 * One ingredient line: a header shows its title alone; any other line its amount and unit in [unit] (imperial or
 * metric) and its title. A tap hands the ingredient to [onToggleSelection].
 */
fun IngredientRow(
    ingredient: com.landevo.app.network.graphql.model.recipe.IngredientSummary,
    unit: com.landevo.app.model.recipe.MeasurementUnit?,
    onToggleSelection: wd.c_2?,
    composer: m_2?,
    changed: Int,
) {
    val row: @Composable () -> Unit = {
        if (ingredient.isHeader) {
            Text(ingredient.title)
        } else {
            val metric = unit == com.landevo.app.model.recipe.MeasurementUnit.METRIC
            val amount = if (metric) "${ingredient.metricAmount} ${ingredient.metricUnit}" else "${ingredient.imperialAmount} ${ingredient.imperialUnit}"
            @Suppress("UNCHECKED_CAST")
            Row(Modifier.clickable(onClick = IngredientCallbackAction(onToggleSelection, ingredient, 0) as () -> Unit).padding(8.dp)) {
                Text(amount.trim())
                Text(ingredient.title, Modifier.padding(start = 8.dp))
            }
        }
    }
    (row as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** IngredientRow with the unit as the recipe screens' SystemOfMeasure (US is imperial). */
fun IngredientRow(
    ingredient: com.landevo.app.network.graphql.model.recipe.IngredientSummary,
    unit: com.landevo.app.recipe.enums.SystemOfMeasure?,
    onToggleSelection: wd.c_2?,
    composer: m_2?,
    changed: Int,
) = IngredientRow(
    ingredient,
    if (unit == com.landevo.app.recipe.enums.SystemOfMeasure.METRIC) com.landevo.app.model.recipe.MeasurementUnit.METRIC
    else com.landevo.app.model.recipe.MeasurementUnit.IMPERIAL,
    onToggleSelection, composer, changed,
)

/** A section's header over its description, marked when [selected]; while [enabled] a tap runs [onClick]. */
fun SectionBlock(section: SectionData, selected: Boolean, onClick: (() -> Any?)?, enabled: Boolean, composer: m_2?, changed: Int) {
    val block: @Composable () -> Unit = {
        Column(Modifier.clickable(enabled = enabled) { onClick?.invoke() }.semantics { this.selected = selected }.padding(12.dp)) {
            Text(section.headerText)
            Text(section.description)
        }
    }
    (block as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
