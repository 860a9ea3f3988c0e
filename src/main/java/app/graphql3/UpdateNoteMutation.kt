/*
 * Outlines updateNote, typed SchemaTypes.noteType. It takes a map under
 * SchemaTypes.inputArgument10 and returns __typename with CommentFields.fields for Note.
 */
package app.graphql3

import app.fragments.CommentFields
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.l
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `updateNote` field. */
public object UpdateNoteMutation {
    /**
     * The map carries id from noteId, plus recipeId and comment under matching names. Unlike
     * CreateNoteMutation it has no privacy entry. It shares CommentFields.fields with the create
     * and delete note files.
     */
    public val definition: List<q_2> = listOf(
        k(
            "updateNote",
            SchemaTypes.noteType,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.inputArgument10,
                    Optional.Present(
                        mapOf(
                            "id" to r_2("noteId"),
                            "recipeId" to r_2("recipeId"),
                            "comment" to r_2("comment"),
                        ),
                    ),
                ),
            ),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Note", listOf("Note"), CommentFields.fields),
            ),
        ),
    )
}
