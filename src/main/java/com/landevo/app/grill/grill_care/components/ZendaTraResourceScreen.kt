/*
 * Shows a scrollable list of image call-to-action cards built from the first ZendaTraResource in
 * the view model's UI state. The stateful screen collects uiState, maps each resource item to
 * ImageCtaCardData, and passes the list and title to a private stateless list composable. Card
 * taps and back presses go back to the view model along with the current Context. A preview
 * renders the list with two fixed cards inside GarrerixTheme.
 */
package com.landevo.app.grill.grill_care.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Paragraph2
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.ImageCtaCard
import com.landevo.app.compose.components.ImageCtaCardData
import com.landevo.app.compose.components.Toolbar
import com.landevo.app.compose.findActivity
import com.landevo.app.grill.grill_care.ZendaTraViewModel
import com.landevo.app.network.graphql.model.Asset
import com.landevo.app.network.graphql.model.ZendaTraResource

@Composable
fun ZendaTraResourceScreen(
    viewModel: ZendaTraViewModel,
) {

    // collectAsState recomposes the screen on each new uiState emission, so the card list is
    // rebuilt from the latest content items.
    val state by viewModel.uiState.collectAsState()
    // The Context is captured during composition and used later inside the click lambdas, both for
    // navigation and to finish the hosting activity.
    val ctx = LocalContext.current
    // The screen requires uiState to already hold a ZendaTraResource: if none is present,
    // firstOrNull yields null and the cast to the non-null type throws.
    val resource = state.contentItems.firstOrNull { it is ZendaTraResource } as ZendaTraResource

    // Image and title are passed by position and the rest by name; the item's type is handed on as
    // its name string.
    val items = resource.items.map {
        ImageCtaCardData(
            it.image,
            it.title,
            deeplink = it.deeplink,
            video = it.video,
            type = it.type.name
        )
    }

    // A tap builds the CTA from the tapped card's deeplink, video and type. Back hands the view
    // model a callback that finishes the activity only if findActivity returns one.
    ZendaTraResourceList(
        list = items,
        title = resource.title,
        onClick = { viewModel.navigateCta(createZendaTraCta(it.deeplink, it.video, it.type), ctx) },
        onBackClick = { viewModel.onBackClick { ctx.findActivity()?.finish() } }
    )
}

@Composable
private fun ZendaTraResourceList(
    list: List<ImageCtaCardData>,
    title: String,
    onClick: (ImageCtaCardData) -> Unit,
    onBackClick: () -> Unit,
) {
    // The scroll modifier sits on the outer column, so the toolbar scrolls away with the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(GarrerixColors.surface100)
    ) {
        Box(modifier = Modifier.padding(horizontal = 10.dp)) { Toolbar(onBackClick = onBackClick) }
        // spacedBy(40.dp) puts 40dp between the title block and the first card and between each
        // pair of cards.
        Column(
            modifier = Modifier
                .padding(horizontal = 25.dp)
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier.padding(top = 5.dp)) {
                Header(text = title, type = HeaderType.H3)
                // The count comes from the list size; two cards show "2 Results".
                Paragraph2(
                    text = "${list.size} Results",
                    color = GarrerixColors.text500.copy(alpha = 0.6f)
                )
            }
            // Every card is composed at once inside the scrolling column rather than lazily.
            list.forEach { ImageCtaCard(data = it, onClick = onClick) }
        }
    }
}

@Composable
@Preview
fun ZendaTraResourceListPreview() {
    // Only image, title and deeplink are set, so the video and type parameters fall back to their
    // defaults.
    val list = listOf(
        ImageCtaCardData(
            Asset(
                name = "placeholder",
                url = "https://cdn.example/i/brand/cleaning-brush-lifestyle-1?fmt=webp&sm=c&scaleFit=poi&w=100&\$poi2$"
            ),
            "Test CTA Card",
            deeplink = "https://www.grillmaker.example/"
        ),
        ImageCtaCardData(
            Asset(
                name = "placeholder",
                url = "https://cdn.example/i/brand/controller-lifestyle-002%20copy?fmt=webp&sm=c&scaleFit=poi&w=100&\$poi2$"
            ),
            "Test CTA Card",
            deeplink = "https://www.grillmaker.example/"
        )
    )

    // The list does not apply a theme itself, so the preview wraps it in GarrerixTheme.
    GarrerixTheme {
        ZendaTraResourceList(list = list, title = "Resources", onClick = {}, onBackClick = {})
    }
}
