package card

/** A landing card: its title, text and the label of its action. */
data class CardUiState(
    val title: String = "",
    val text: String = "",
    val actionLabel: String = "",
)

/** What a card's action button does. */
fun interface CardController {
    fun onAction()
}
