/*
 * Renders grill-care content as a vertical stack of blocks, choosing a shared UI component by the
 * runtime type of each Parcelable item: resource lists, FAQs, image cards and link groups. Items
 * of any other type render nothing, because the `when` has no else branch. Clicks become
 * ZendaTraCta objects that go to the view model's navigateCta along with the Android context. The
 * resource list's show-all action calls showAllResources instead. createZendaTraCta decides
 * whether a resource link is an in-app deeplink or an external link.
 */
package com.landevo.app.grill.grill_care.components

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.components.ExpandableList
import com.landevo.app.compose.components.ImageButtonCard
import com.landevo.app.compose.components.ImageCtaCardData
import com.landevo.app.compose.components.LinkGroup
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.compose.components.RowCardList
import com.landevo.app.compose.components.RowCardListData
import com.landevo.app.compose.components.SectionData
import com.landevo.app.grill.grill_care.ZendaTraViewModel
import com.landevo.app.network.graphql.model.Asset
import com.landevo.app.network.graphql.model.ZendaTraCard
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.network.graphql.model.ZendaTraFAQ
import com.landevo.app.network.graphql.model.ZendaTraResource
import com.landevo.app.network.graphql.model.ZendaTraResourceItem
import com.landevo.app.network.graphql.model.LinkGroup as LinkGroupModel

@Composable
fun ZendaTraContent(contentItems: List<Parcelable>, viewModel: ZendaTraViewModel) {
    // The context is read here during composition so the click lambdas can capture it, since
    // composition locals cannot be read inside plain click callbacks.
    val context = LocalContext.current
    // Blocks appear in the order of contentItems, with 40dp between each.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        contentItems.forEach { item ->
            when (item) {
                is ZendaTraResource -> {
                    // Each resource item is turned into a row card. A clicked row's deeplink,
                    // video and type pass through createZendaTraCta, so its type decides how the
                    // link opens.
                    RowCardList(
                        RowCardListData(
                            title = item.title,
                            items = item.items.map { resource ->
                                RowCardData.fromZendaTraResourceItem(resource)
                            }
                        ),
                        3,
                        onRowClick = { resource ->
                            val cta = createZendaTraCta(
                                deeplink = resource.deeplink,
                                video = resource.video,
                                type = resource.type
                            )
                            viewModel.navigateCta(cta, context)
                        },
                        onShowAllClicked = {
                            viewModel.showAllResources()
                        }
                    )
                }
                is ZendaTraFAQ -> {
                    // FAQ entries become collapsible sections that carry only a header and a
                    // description, and have no click handling.
                    ExpandableList(
                        title = item.title,
                        sections = item.items.map { faq ->
                            SectionData(
                                headerText = faq.title,
                                description = faq.description
                            )
                        }
                    )
                }
                is ZendaTraCard -> {
                    // The card's deeplink is always opened as an external URL here, not through
                    // the type check in createZendaTraCta.
                    ImageButtonCard(
                        data = ImageCtaCardData(
                            image = item.image,
                            title = item.title,
                            ctaText = item.ctaText,
                            deeplink = item.deeplink
                        ),
                        onClick = { link ->
                            val cta = ZendaTraCta(externalLink = link)
                            viewModel.navigateCta(cta, context)
                        }
                    )
                }
                is LinkGroupModel -> {
                    // The link group model is passed through unchanged. As with the image card,
                    // every clicked link is wrapped as an external link.
                    LinkGroup(
                        data = item,
                        onClick = { link ->
                            val cta = ZendaTraCta(externalLink = link)
                            viewModel.navigateCta(cta, context)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Sends deeplink to exactly one of two fields based on an exact, case-sensitive match on type.
 * With type "EXTERNAL" and deeplink "x", the result has deeplink null and externalLink "x". With
 * any other type, including null, it has deeplink "x" and externalLink null. The video is always
 * passed through unchanged.
 */
fun createZendaTraCta(deeplink: String? = null, video: Asset? = null, type: String? = null): ZendaTraCta {
    val ctaType = type
    return ZendaTraCta(
        deeplink = if (ctaType != "EXTERNAL") deeplink else null,
        video = video,
        externalLink = if (ctaType == "EXTERNAL") deeplink else null
    )
}

/** A resource row's card: its type (by name), title, image, video and link. */
private fun RowCardData.Companion.fromZendaTraResourceItem(item: ZendaTraResourceItem): RowCardData =
    RowCardData(type = item.type.toString(), title = item.title, image = item.image, video = item.video, deeplink = item.deeplink)
