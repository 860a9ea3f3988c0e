/*
 * Holds the required text plus an optional icon, call to action, duration and duration text;
 * toString prints the label Item.
 */
package app.graphql2

data class Item2(
    val text: String,
    val icon: Icon?,
    val cta: Cta1Holder?,
    val duration: Int?,
    val durationText: String?
) {
    override fun toString(): String =
        "Item(text=$text, icon=$icon, cta=$cta, duration=$duration, durationText=$durationText)"
}
