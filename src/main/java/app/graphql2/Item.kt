/*
 * An item with an optional deeplink, role type, image, title and video.
 */
package app.graphql2

import app.graphql.schema.Role

data class Item(
    val deeplink: String?,
    val type: Role?,
    val image: Image?,
    val title: String?,
    val video: Video2?
)
