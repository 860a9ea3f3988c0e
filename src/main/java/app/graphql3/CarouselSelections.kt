/*
 * Describes, as a tree of Field objects, the selection set for a carousel query: one root field
 * that takes the id variable and returns its __typename plus four type-conditioned fragments, each
 * reusing the field list of another fragment object. Readers use the tree through fields; nothing
 * here sends a request or holds mutable state.
 */
package app.graphql3

import app.fragments.ContentPageCarousel1Selections
import app.fragments.ContentPageCarousel4Selections
import app.fragments.ContentPageCarousel5Selections
import app.fragments.LandingFeatureContent5Selections
import graphql.Field
import graphql.Present
import graphql.VariableNode
import graphqlext.nonNull
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import selection.SelectionBuilders

/**
 * Holds one immutable list, built when the object is first accessed and shared by every reader.
 */
object CarouselSelections {

    /**
     * __typename is requested as a non-null String because each fragment contributes fields only
     * for objects of its named type, so the type name tells the reader which fragment's fields are
     * present; a carousel of any other type comes back with the name alone. Each fragment call
     * passes the same field list twice and its type name twice, once on its own and once in a
     * list.
     */
    val fields: List<Field> = listOf(
        Field(
            name = "carousel",
            schemaType = ContentTypes.CAROUSEL,
            alias = null,
            directives = emptyList(),
            arguments = SelectionBuilders.argumentList(
                ApiTypes.THIRD_ID_KEY, Present(VariableNode("id"))
            ),
            selections = listOf(
                Field(
                    name = "__typename",
                    schemaType = nonNull(SchemaTypes.stringType),
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                ),
                SelectionBuilders.fragment(
                    ContentPageCarousel1Selections.fields,
                    "selections",
                    "ContentPageCarousel1",
                    listOf("ContentPageCarousel1"),
                    ContentPageCarousel1Selections.fields
                ),
                SelectionBuilders.fragment(
                    ContentPageCarousel4Selections.fields,
                    "selections",
                    "ContentPageCarousel4",
                    listOf("ContentPageCarousel4"),
                    ContentPageCarousel4Selections.fields
                ),
                SelectionBuilders.fragment(
                    ContentPageCarousel5Selections.fields,
                    "selections",
                    "ContentPageCarousel5",
                    listOf("ContentPageCarousel5"),
                    ContentPageCarousel5Selections.fields
                ),
                SelectionBuilders.fragment(
                    LandingFeatureContent5Selections.fields,
                    "selections",
                    "LandingFeatureContent5",
                    listOf("LandingFeatureContent5"),
                    LandingFeatureContent5Selections.fields
                )
            )
        )
    )
}
