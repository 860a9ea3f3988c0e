/*
 * Describes a query that lists popular search terms for the text in the variable named query and
 * reads each hit's query string and popularity count. It uses no fragments and requests no
 * __typename at any level.
 */
package app.graphql3

import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.schema.ApiTypes
import app.graphql.schema.PopularSearchTermResultPageType
import app.graphql.schema.SchemaTypes

object PopularSearchTermsQuery {

    /**
     * Both hit fields are nullable, so a hit may lack either value. The hit field named query is
     * part of the result and is separate from the query variable that is passed as the argument.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "listPopularSearchTerms",
            type = PopularSearchTermResultPageType.POPULAR_SEARCH_TERM_RESULT_PAGE,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.SECOND_QUERY_KEY,
                    dynamic = Present(VariableNode("query"))
                )
            ),
            selections = listOf(
                Field(
                    name = "hits",
                    type = SchemaTypes.popularSearchTermType.listType(),
                    selections = listOf(
                        Field(
                            name = "query",
                            type = SchemaTypes.stringType
                        ),
                        Field(
                            name = "popularity",
                            type = SchemaTypes.intType
                        )
                    )
                )
            )
        )
    )
}
