/*
 * Describes a titled list section as Field objects: a nullable title and a nullable list of
 * SchemaTypes.zendaTraFaqItemType entries, each selecting description and title strings.
 */
package app.fragments

import app.graphql.schema.SchemaTypes
import graphql.compiled.Field
import graphql.types.list

object ListSectionFields {
    /**
     * The inner title belongs to each item and is separate from the section title above. No field
     * here is non-null.
     */
    val fields: List<Field> =
        listOf(
            Field("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field(
                name = "items",
                type = list(SchemaTypes.zendaTraFaqItemType),
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("description", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                        Field("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                    ),
            ),
        )
}
