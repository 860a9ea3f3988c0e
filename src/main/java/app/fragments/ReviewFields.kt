package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Review fragment.
 * Fields:
 *  id title comment author createdAt updatedAt value upVotes downVotes recipeId
 */
object ReviewFields {
    /**
     * This list has no top-level __typename entry. RatingsFields places one next to the "Rating"
     * entry that pulls this list in. author nests three entries: id, avatar and name. avatar takes
     * EndpointFields.selections under "Avatar". value, upVotes and downVotes all use intType. The
     * doc comment's listing order differs from the entries.
     */
    val fields: List<k> = listOf(
        k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
        k("recipeId", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
        k("createdAt", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k("updatedAt", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k(
            "author",
            ApiTypes.RATING_AUTHOR_TYPE,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
                k(
                    "avatar",
                    ContentTypes.AVATAR,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l("Avatar", listOf("Avatar"), EndpointFields.selections),
                    )
                ),
                k("name", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            )
        ),
        k("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("comment", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("value", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
        k("upVotes", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
        k("downVotes", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
    )
}
