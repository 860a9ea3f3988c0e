package app.cards

import androidx.compose.runtime.Composable
import com.landevo.app.compose.components.ExpandableList
import com.landevo.app.compose.components.ImageButtonCard
import com.landevo.app.compose.components.ImageCtaCardData
import com.landevo.app.compose.components.LinkGroup
import com.landevo.app.compose.components.RowCardList
import com.landevo.app.compose.components.RowCardListData
import com.landevo.app.compose.components.SectionData
import com.landevo.app.network.graphql.model.LinkGroup as LinkGroupModel

/** Rows shown before "show all". */
private const val RESOURCE_ROWS = 3

/** A row list of resources; a card gives its deeplink to onItemClick, "show all" calls onActionClick. */
@Composable
fun ResourceRowSection(data: ResourceRowData, onItemClick: (String) -> Unit, onActionClick: () -> Unit) {
    RowCardList(
        RowCardListData(data.title, data.items),
        RESOURCE_ROWS,
        onRowClick = { card -> onItemClick(card.deeplink) },
        onShowAllClicked = onActionClick
    )
}

/** An FAQ: each item expands to its answer. */
@Composable
fun FaqSection(title: String, items: List<FaqItemData>, showBorder: Boolean) {
    ExpandableList(title, items.map { SectionData(it.title, it.description) }, showBorder)
}

/** A group of links; a link gives its url to onClick. */
@Composable
fun LinkGroupSection(data: LinkGroupModel, onClick: (String) -> Unit) {
    LinkGroup(data, onClick)
}

/** A care card; its button gives the card's deeplink to onClick. */
@Composable
fun CareCardSection(data: CareCardData, onClick: (String) -> Unit) {
    ImageButtonCard(
        ImageCtaCardData(image = data.image, title = data.title, ctaText = data.ctaText, deeplink = data.deeplink),
        onClick
    )
}
