package app.graphql2

import u5.B_2

/**
 * ExitMediaPage on DigitalGuideExitMediaPage: its CTA, media, subtitle and title. All fields are
 * required.
 */
data class ExitMediaPage(
    val typename: String,
    val requiredCta: ContentItemTwo,
    val requiredMedia: Asset3,
    val requiredSubtitle: String,
    val title: String
) : B_2
