/*
 * Gives the shape for createNote, typed SchemaTypes.noteType. It takes a three-entry map under
 * SchemaTypes.inputArgument9 and returns __typename plus the shared CommentFields.fields list for
 * the Note type.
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

/** Compiled selections for the `createNote` field; new notes are always private. */
public object CreateNoteMutation {
    /**
     * recipeId and comment are filled through r_2 by name, while privacy is a fixed literal.
     * CommentFields.fields is also used by DeleteNoteMutation and UpdateNoteMutation, so editing
     * it changes all three.
     */
    public val definition: List<q_2> = listOf(
        k(
            "createNote",
            SchemaTypes.noteType,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.inputArgument9,
                    Optional.Present(
                        mapOf(
                            "recipeId" to r_2("recipeId"),
                            "comment" to r_2("comment"),
                            "privacy" to "private",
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
