/*
 * Describes getDigitalGuide, typed DeviceTypes.RENDAREN and keyed by r_2("id") under
 * ApiTypes.FOURTH_ID_KEY. At the top level it selects type, title, id and exitCopy, plus a
 * glossary and a pages list. Each page holds an id and an icon whose Assets branch reuses
 * ServiceEndpointFields.fields. It also holds glossaryIndex, index and total, and a page entry
 * that chooses its selections by the concrete type name found in __typename.
 */
package app.graphql3

import app.fragments.DigitalGuideChapterOverviewSelections
import app.fragments.DigitalGuideFields
import app.fragments.DigitalGuideFields2
import app.fragments.DigitalGuidePartFields
import app.fragments.DigitalGuideSlideFields
import app.fragments.InstructionFields
import app.fragments.ServiceEndpointFields
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.l
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `getDigitalGuide` field. */
public object GetDigitalGuideQuery {
    /**
     * Here id uses SchemaTypes.stringType, not idType as in most sibling files. The page entry
     * lists six name branches, each pairing a type name with its own field list.
     * DigitalGuideGlossary appears both there and under glossary, and both point at
     * DigitalGuidePartFields.fields, so a change to that list affects both places. A new page
     * variant needs another l entry whose name and one-item name list match. pages nests three
     * wrappers, e_2.b around e_2.a around e_2.b, while glossary has only e_2.a. Every object that
     * branches by type selects __typename first.
     */
    public val definition: List<q_2> = listOf(
        k(
            "getDigitalGuide",
            DeviceTypes.RENDAREN,
            null,
            emptyList(),
            listOf(
                j_2(ApiTypes.FOURTH_ID_KEY, Optional.Present(r_2("id"))),
            ),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("type", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("title", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("id", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("exitCopy", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k(
                    "glossary",
                    e_2.a(DeviceTypes.RENDAREN_GLOSSARY),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l("DigitalGuideGlossary", listOf("DigitalGuideGlossary"), DigitalGuidePartFields.fields),
                    ),
                ),
                k(
                    "pages",
                    e_2.b(e_2.a(e_2.b(DeviceTypes.RENDAREN_PAGE))),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("id", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        k(
                            "icon",
                            ContentTypes.ASSETS,
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
                            ),
                        ),
                        k("glossaryIndex", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                        k(
                            "page",
                            e_2.b(DeviceTypes.RENDAREN_PAGE_UNION),
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                l(
                                    "DigitalGuideLandingPage",
                                    listOf("DigitalGuideLandingPage"),
                                    DigitalGuideFields.fields,
                                ),
                                l(
                                    "DigitalGuideGlossary",
                                    listOf("DigitalGuideGlossary"),
                                    DigitalGuidePartFields.fields,
                                ),
                                l(
                                    "DigitalGuideChapterOverviewPage",
                                    listOf("DigitalGuideChapterOverviewPage"),
                                    DigitalGuideChapterOverviewSelections.selections,
                                ),
                                l(
                                    "DigitalGuideInstructionPage",
                                    listOf("DigitalGuideInstructionPage"),
                                    InstructionFields.fields,
                                ),
                                l(
                                    "DigitalGuideExitMediaPage",
                                    listOf("DigitalGuideExitMediaPage"),
                                    DigitalGuideFields2.fields,
                                ),
                                l(
                                    "DigitalGuideExitBulletPage",
                                    listOf("DigitalGuideExitBulletPage"),
                                    DigitalGuideSlideFields.fields,
                                ),
                            ),
                        ),
                        k("index", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                        k("total", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                    ),
                ),
            ),
        ),
    )
}
