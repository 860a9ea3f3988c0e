package app.ui.cards

/** A card of a card list: its title and the link of its image (blank when it has none). */
data class CardItem(
    val title: String,
    val imageUrl: String,
)
