package com.landevo.app.view.vertical_list

import com.garrerix.type.VerticalListTextColor
import com.garrerix.type.VerticalListTextPosition

/**
 * One row of a vertical list: its texts, thumbnail, the card's colours and text position, the
 * link shown on it, and the callback run when the row is tapped.
 */
data class VerticalListItem(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val badge: String = "",
    val thumbnailUrl: String = "",
    val thumbnailDescription: String = "",
    val isGarrerixTopPick: Boolean = false,
    val primaryColor: VerticalListTextColor = VerticalListTextColor.BLACK,
    val contrastColor: VerticalListTextColor = VerticalListTextColor.WHITE,
    val textPosition: VerticalListTextPosition = VerticalListTextPosition.MIDDLE_MIDDLE,
    val subHeader: String = "",
    val displayName: String = "",
    val linkUrl: String = "",
) {
    var onItemClickCallback: (() -> Unit)? = null

    /** The thumbnail address, as the compose rows read it. */
    val imageUrl: String get() = thumbnailUrl

    /** A VL4 card needs its title and background image to be drawn. */
    fun isValid(): Boolean = title.isNotEmpty() && thumbnailUrl.isNotEmpty()
}
