/*
 * Holds four optional landing-page texts. toString prints them under the label
 * DigitalAssemblyGuideLandingPageFragment rather than the class name.
 */
package app.graphql2

import u5.B_2

data class GuideLandingPage(
    val smallHeading: String?,
    val heading: String?,
    val description: String?,
    val buttonText: String?,
) : B_2 {
    override fun toString(): String {
        return "DigitalAssemblyGuideLandingPageFragment(" +
                "smallHeading=$smallHeading, heading=$heading, description=$description, buttonText=$buttonText)"
    }
}
