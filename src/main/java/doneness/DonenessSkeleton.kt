package doneness

/** The title texts of a doneness screen (app.ui.common.ProfileInfo shows them): a title, a subtitle and a kicker. */
data class DonenessSkeleton(
    val title: String? = null,
    val subtitle: String? = null,
    val kicker: String? = null,
)
