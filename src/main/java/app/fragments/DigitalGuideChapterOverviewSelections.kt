/*
 * Builds the selection tree of a chapter overview page as one constant list. Each entry is a k
 * call naming a field. media and cta each carry a nested list that starts with __typename. That
 * list then has an l entry spreading ServiceEndpointFields.fields under Assets, or
 * CallToActionFields.selections under DigitalGuideCta.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * ChapterOverviewPage on DigitalGuideChapterOverviewPage: __typename, title, description, the
 * media (as requiredMedia) and the call to action (as requiredCta).
 */
object DigitalGuideChapterOverviewSelections {
    /**
     * Entries follow the query's field order. The third k argument is null except for media and
     * cta, which carry requiredMedia and requiredCta. Those two also share the e_2.b wrapping that
     * __typename has.
     */
    val selections: List<u5.q_2> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("description", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k(
            "media",
            e_2.b(ContentTypes.ASSETS),
            "requiredMedia",
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
            ),
        ),
        k(
            "cta",
            e_2.b(DeviceTypes.RENDAREN_CTA),
            "requiredCta",
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("DigitalGuideCta", listOf("DigitalGuideCta"), CallToActionFields.selections),
            ),
        ),
    )
}
