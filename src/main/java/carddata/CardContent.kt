package carddata

/** What a message card shows: a title, its text and the labels of its two actions. */
data class CardContent(
    val title: String,
    val text: String?,
    val primaryLabel: String?,
    val secondaryLabel: String?,
)
