/*
 * Declares one flat list of five entries: __typename, id, createdAt, recipeId and comment, with
 * nothing nested under any of them.
 */
package app.fragments

import W7.e_2
import u5.k
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Comment fragment.
 * Fields:
 *  id
 *  recipeId
 *  createdAt
 *  comment
 */
object CommentFields {
    /**
     * Every entry except createdAt has its type wrapped in e_2.b. All entries keep null as the
     * third argument and empty lists after it.
     */
    val fields: List<k> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
        k("createdAt", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k("recipeId", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("comment", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
    )
}
