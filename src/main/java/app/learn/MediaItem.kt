package app.learn

/** One image or video of a learn article's media: its title, its link and the caption under it. */
data class MediaItem(
    val title: String,
    val url: String,
    val caption: String?,
)
