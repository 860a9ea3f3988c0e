package app.cms

import app.graphql.DigitalGuideQuery

/**
 * Holds data about guide icons and indices.
 */
internal data class IconIndexAndType(
    val guideIcon: DigitalGuideQuery.Icon?,
    val guideIndex: Int?,
    val guideTotal: Int?,
    val glossaryIndex: Int?,
)
