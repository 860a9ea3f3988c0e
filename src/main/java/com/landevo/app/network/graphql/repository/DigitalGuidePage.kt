/*
 * Lists the digital guide page kinds, each carrying the string key that identifies that page type.
 */
package com.landevo.app.network.graphql.repository

enum class DigitalGuidePage(
    val key: String,
) {
    LANDING("DigitalGuideLandingPage"),
    GLOSSARY("DigitalGuideGlossary"),
    INSTRUCTION("DigitalGuideInstructionPage"),
    EXIT_MEDIA("DigitalGuideExitMediaPage"),
    CHAPTER_OVERVIEW("DigitalGuideChapterOverviewPage"),
    EXIT_BULLET("DigitalGuideExitBulletPage"),
}
