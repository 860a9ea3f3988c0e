package app.graphql2

import u5.B_2

data class ZendaTraResource2(
    val title: String?,
    val items: List<Item?>?
): B_2 {
    /**
     * The output uses the name ZendaTraResource, without the 2 suffix.
     */
    override fun toString(): String = "ZendaTraResource(title=$title, items=$items)"
}
