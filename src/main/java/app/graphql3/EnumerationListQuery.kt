/*
 * Describes a query that lists enumerations for one language, taken from the variable named
 * language. Each hit carries __typename plus the EnumerationPairFields set, which is applied
 * through an inline fragment on Enumeration.
 */
package app.graphql3

import app.fragments.EnumerationPairFields
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

object EnumerationListQuery {

    /**
     * Nothing on the result page apart from hits is selected, so a response gives only the list. A
     * hit whose __typename is not Enumeration comes back with __typename and nothing else.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "listEnumerationsByLanguage",
            type = DeviceTypes.ENUMERATION_RESULTS_PAGE,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.LANGUAGE_KEY,
                    dynamic = Present(VariableNode("language"))
                )
            ),
            selections = listOf(
                Field(
                    name = "hits",
                    type = DeviceTypes.ENUMERATION.listType(),
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "Enumeration",
                        possibleTypes = listOf("Enumeration"),
                        selections = EnumerationPairFields.fields
                    )
                )
            )
        )
    )
}
