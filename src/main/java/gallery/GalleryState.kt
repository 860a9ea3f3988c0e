package gallery

/**
 * A horizontal gallery: the entries of its row (null while there is none) and the index of the
 * selected one; the row scrolls to the selection whenever it changes (scrollKey).
 */
data class GalleryState(
    val row: List<*>?,
    val selectedIndex: Int = 0,
) {
    val scrollKey: Any?
        get() = selectedIndex
}
