@file:JvmName("ZendaTraScreensKt")

package app.zendatra.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.landevo.app.network.graphql.model.ZendaTraHero

/**
 * The hero of a ZendaTra page in compiled form (hero, modifier, onCtaClick, composer, changed): the hero content in a
 * box, under a gradient that darkens towards the bottom.
 */
@Suppress("UNCHECKED_CAST")
fun Hero(hero: ZendaTraHero, modifier: Any?, onCtaClick: Any?, composer: Any?, changed: Int) {
    val content: @Composable () -> Unit = {
        Box(modifier = (modifier as? Modifier) ?: Modifier) {
            ZendaTraHeroContent(hero, remember { mutableStateOf(false) }, Brush.verticalGradient(listOf(Color.Transparent, Color.Black))) {
                (onCtaClick as () -> Any?).invoke()
            }
        }
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
