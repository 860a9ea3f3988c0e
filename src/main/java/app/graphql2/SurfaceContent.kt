package app.graphql2

/**
 * One item of a ZendaTra FAQ: its title and description; either may be absent.
 */
data class SurfaceContent(
    val description: String?,
    val title: String?
)
