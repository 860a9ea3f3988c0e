/*
 * Lays out deleteNote, typed SchemaTypes.noteType. It takes a map under
 * SchemaTypes.inputArgument11 and returns __typename with CommentFields.fields for Note.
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

/** Compiled selections for the `deleteNote` field. */
public object DeleteNoteMutation {
    /**
     * The map key is id while the r_2 name is noteId, the same pairing as in UpdateNoteMutation.
     * Renaming either side alone breaks it.
     */
    public val definition: List<q_2> = listOf(
        k(
            "deleteNote",
            SchemaTypes.noteType,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.inputArgument11,
                    Optional.Present(
                        mapOf(
                            "id" to r_2("noteId"),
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
