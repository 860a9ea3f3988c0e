/*
 * Builds the fixed selection set for a probe guide lookup: a probeGuide field filtered by the
 * deliveryKey variable, returning description, lottieFile, title and a nested tip object with
 * detail and label. Unlike the other selection objects it uses no fragments and no __typename, so
 * the response has the same shape for every result.
 */
package app.graphql3

import graphql.Field
import graphql.Present
import graphql.VariableNode
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes
import selection.SelectionBuilders

/**
 * Exposes the tree only through fields, which is built once on first access and not changed
 * afterwards.
 */
object ProbeGuideSelections {

    /**
     * Every leaf uses the nullable stringType, so any of the five strings may come back null and
     * readers must allow for that. An operation using this tree has to declare a variable named
     * deliveryKey, because the argument refers to it by that name.
     */
    val fields: List<Field> = listOf(
        Field(
            name = "probeGuide",
            schemaType = SchemaTypes.probeGuideType,
            alias = null,
            directives = emptyList(),
            arguments = SelectionBuilders.argumentList(
                ApiTypes.SECOND_DELIVERY_KEY, Present(VariableNode("deliveryKey"))
            ),
            selections = listOf(
                Field(
                    name = "description",
                    schemaType = SchemaTypes.stringType,
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                ),
                Field(
                    name = "lottieFile",
                    schemaType = SchemaTypes.stringType,
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                ),
                Field(
                    name = "tip",
                    schemaType = SchemaTypes.probeGuideTipType,
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = listOf(
                        Field(
                            name = "detail",
                            schemaType = SchemaTypes.stringType,
                            alias = null,
                            directives = emptyList(),
                            arguments = emptyList(),
                            selections = emptyList()
                        ),
                        Field(
                            name = "label",
                            schemaType = SchemaTypes.stringType,
                            alias = null,
                            directives = emptyList(),
                            arguments = emptyList(),
                            selections = emptyList()
                        )
                    )
                ),
                Field(
                    name = "title",
                    schemaType = SchemaTypes.stringType,
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                )
            )
        )
    )
}
