/*
 * Declares the selection set for a digital guide part as a tree of Field objects. It requests
 * non-null typename, title and description fields, an optional cta and a required list of glossary
 * items. Unlike the other field lists here, it selects __typename at its own top level as well as
 * inside each object-typed child. Each item nests its own icon asset and cta, which reuse
 * ServiceEndpointFields and ButtonLinkFields for their selections.
 */
package app.fragments

import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes
import graphql.compiled.Field
import graphql.compiled.InlineFragment
import graphql.types.list
import graphql.types.notNull
import graphql.HashUtils

object DigitalGuidePartFields {
    /**
     * Because description is aliased, its value in the response arrives under requiredDescription,
     * not description. items is notNull(list(notNull(...))), so the list itself and every element
     * are non-null. Inside an element only text is required; icon, cta, duration and durationText
     * may be null, and duration is the only integer field. The top-level cta wraps
     * ButtonLinkFields through HashUtils.buildFragment, while the cta inside each item uses an
     * InlineFragment on DigitalGuideCta with the same fields. Both places need changing together
     * if that usage changes.
     */
    val fields: List<Field> =
        listOf(
            Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
            Field("title", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
            // Queried under the alias "requiredDescription"
            Field("description", notNull(SchemaTypes.stringType), "requiredDescription", emptyList(), emptyList(), emptyList()),
            Field(
                name = "cta",
                type = DeviceTypes.RENDAREN_CTA,
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        HashUtils.buildFragment(
                            ButtonLinkFields.fields,
                            "selections",
                            "DigitalGuideCta",
                            listOf("DigitalGuideCta"),
                            ButtonLinkFields.fields,
                        ),
                    ),
            ),
            Field(
                name = "items",
                type = notNull(list(notNull(DeviceTypes.RENDAREN_GLOSSARY_ITEM))),
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("text", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        Field(
                            name = "icon",
                            type = ContentTypes.ASSETS,
                            alias = null,
                            condition = emptyList(),
                            arguments = emptyList(),
                            selections =
                                listOf(
                                    Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                    HashUtils.buildFragment(
                                        ServiceEndpointFields.fields,
                                        "selections",
                                        "Assets",
                                        listOf("Assets"),
                                        ServiceEndpointFields.fields,
                                    ),
                                ),
                        ),
                        Field(
                            name = "cta",
                            type = DeviceTypes.RENDAREN_CTA,
                            alias = null,
                            condition = emptyList(),
                            arguments = emptyList(),
                            selections =
                                listOf(
                                    Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                    InlineFragment(
                                        "DigitalGuideCta",
                                        listOf("DigitalGuideCta"),
                                        ButtonLinkFields.fields,
                                    ),
                                ),
                        ),
                        Field("duration", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                        Field("durationText", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                    ),
            ),
        )
}
