/*
 * Holds an optional title and summary, and toString shows both.
 */
package app.graphql2

data class BeforeYouGetStarted(
    val title: String?,
    val summary: String?
) {
    override fun toString(): String {
        return "BeforeYouGetStarted(title=$title, summary=$summary)"
    }
}
