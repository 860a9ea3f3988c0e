package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import functions.Action

/** A promotional banner of the recipes landing page, shown in an InfoCard: texts, image and the action of its button. */
data class PromotionalBannerData(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val ctaText: String?,
    val onBannerAction: Action,
)

/**
 * The content of the InfoCard that shows a promotional banner (kind 0): its title, subtitle and a
 * button with the call-to-action text that runs the banner's action. A null banner shows nothing.
 */
class PromotionalBannerContent(private val info: PromotionalBannerData?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        val banner = info
        if (banner != null) {
            Column {
                Text(banner.title ?: "")
                Text(banner.subtitle ?: "")
                Button(onClick = { banner.onBannerAction.invoke() }) { Text(banner.ctaText ?: "") }
            }
        }
    }

    /** column scope, composer, changed (the compiled form of the card's content). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
