package app.cards

import com.landevo.app.compose.components.RowCardData
import com.landevo.app.network.graphql.model.Asset

/** A titled row of resource cards. */
data class ResourceRowData(val title: String, val items: List<RowCardData>)

/** One question of an FAQ section and its answer. */
data class FaqItemData(val title: String, val description: String)

/** A care card: image, title and a call to action that opens deeplink. */
data class CareCardData(val title: String, val ctaText: String, val image: Asset, val deeplink: String)
