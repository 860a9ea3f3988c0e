/*
 * Holds a landing page. The type name, title and media are required; the text fields and the call
 * to action are optional.
 */
package app.graphql2

import u5.B_2

data class LandingPage(
    val typename: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val durationText: String?,
    val media: Media,
    val cta: Cta?,
) : B_2 {
    override fun toString(): String =
        "LandingPage(__typename=$typename, title=$title, subtitle=$subtitle, description=$description" +
            ", durationText=$durationText, media=$media, cta=$cta)"
}
