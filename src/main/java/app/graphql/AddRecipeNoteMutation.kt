/*
 * Describes the AddRecipeNote GraphQL mutation, which passes a recipe id and comment text to
 * createNote and reads the created note back through NoteFragment. Its members mirror the other
 * mutation classes: selections from CreateNoteMutation under the mutation root type,
 * CreateNoteMutationAdapter for parsing Data, the id, document and name constants, and variable
 * writing in e.
 */
package app.graphql

import app.adapters.CreateNoteMutationAdapter
import app.graphql2.NoteFragment
import app.graphql.schema.SchemaTypes
import app.graphql3.CreateNoteMutation
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class AddRecipeNoteMutation(val recipeId: String, val comment: String): E_2<AddRecipeNoteMutation.Data> {
    
    override fun a (): k {
        return k(
            "data",
            SchemaTypes.mutationType,
            null,
            emptyList(),
            emptyList(),
            CreateNoteMutation.definition,
        )
    }
    override fun b (): a_2<Data> {
        return c_2.c(CreateNoteMutationAdapter, false)
    }
    override fun c (): String {
        return OPERATION_ID
    }
    override fun d (): String {
        return OPERATION_DOCUMENT
    }
    /**
     * Both variables are declared with "!" in the document, so each one is written every time, key
     * first, in declaration order.
     */
    override fun e (writer: f_2, customScalarAdapters: s_2, withDefaults: Boolean) {
        writer.f1("recipeId")
        c_2.a.d(writer,customScalarAdapters,recipeId)
        writer.f1("comment")
        c_2.a.d(writer,customScalarAdapters,comment)
    }
    override fun f (): String {
        return OPERATION_NAME
    }
    companion object {
        const val OPERATION_ID:String = "576964a3d4bc61a5e2b35b2e5564f4cc22ee7c59edd433ac5aa44cc168e054b1"
        const val OPERATION_NAME:String = "AddRecipeNote"

        /**
         * Privacy is a literal private inside the document, so no caller can choose it. The
         * NoteFragment definition is appended to the same string so that the ...NoteFragment
         * spread resolves.
         */
        val OPERATION_DOCUMENT:String
            get() = "mutation AddRecipeNote(\$recipeId: String!, \$comment: String!) { createNote(input: { recipeId: \$recipeId comment: \$comment privacy: private } ) { __typename ...NoteFragment } }  fragment NoteFragment on Note { __typename id createdAt recipeId comment }"
    }
    data class Data(val createNote:CreateNote?):D_2
    data class CreateNote(
        val __typename:String,
        val noteFragment:NoteFragment
    )
}
