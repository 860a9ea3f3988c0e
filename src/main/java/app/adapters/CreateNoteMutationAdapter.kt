/*
 * Converts AddRecipeNoteMutation.Data. Its one field, createNote, is delegated to
 * CreateNoteDataAdapter through u5.c_2.c and u5.c_2.b.
 */
package app.adapters

import app.graphql.AddRecipeNoteMutation

object CreateNoteMutationAdapter : u5.a_2<AddRecipeNoteMutation.Data> {

    val RESPONSE_NAMES = listOf("createNote")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): AddRecipeNoteMutation.Data {

        var createNote: AddRecipeNoteMutation.CreateNote? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // u5.c_2.c gets true here, where AcceptTermsAdapter passes false. The e and d
                // paths use the same flag.
                0 -> createNote = u5.c_2.b(u5.c_2.c(CreateNoteDataAdapter, true)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        // createNote is null if its key never came before the loop ended.
        return AddRecipeNoteMutation.Data( createNote = createNote )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: AddRecipeNoteMutation.Data) {
        writer.f1("createNote")
        u5.c_2.b(u5.c_2.c(CreateNoteDataAdapter, true)).d(writer,
            customScalarAdapters, value.createNote)
    }
}
