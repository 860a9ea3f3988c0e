/*
 * Maps a LearnListItem to a VerticalListItem by position. Only id, title and thumbnail URL are
 * copied, and every other argument gets fixed empty strings, false, black and white colours and
 * MIDDLE_MIDDLE.
 */
@file:JvmName("LearnListItemKt")

package com.landevo.app.network.graphql.model

import com.landevo.app.view.vertical_list.VerticalListItem
import app.graphql.schema.ColorValue
import app.graphql.schema.ListItemType

fun LearnListItem.toVerticalListItem() =
    VerticalListItem(
        id,
        title,
        "",
        "",
        thumbnailUrl,
        "",
        false,
        ColorValue.BLACK,
        ColorValue.WHITE,
        ListItemType.MIDDLE_MIDDLE,
        "",
        "",
        "",
    )
