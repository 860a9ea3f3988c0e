/*
 * Builds Rating values from a response through the companion read function; no write counterpart
 * appears here. read matches up to ten keys, stores each in a nullable local and leaves the loop
 * on any unlisted result. Only id and recipeId are checked before the Rating is built.
 */
package app.graphql2

abstract class RecipeReviewAdapter: u5.a_2<Rating> {

    companion object {
        /**
         * The branch numbers in read follow this list's order, so inserting or reordering a name
         * means renumbering the branches below.
         */
        val RESPONSE_NAMES = listOf("id", "recipeId", "createdAt", "updatedAt", "author", "title", "comment", "value", "upVotes", "downVotes")
        fun read(
          reader: y5.e_2,
          customScalarAdapters: u5.s_2,
        ): Rating {
        var id: String? = null
        var recipeId: String? = null
        var createdAt: Any? = null
        var updatedAt: Any? = null
        var author: Author4? = null
        var title: String? = null
        var comment: String? = null
        var value: Int? = null
        var upVotes: Int? = null
        var downVotes: Int? = null
        loop@while (true) {
          when (reader.T0(RESPONSE_NAMES)) {
            0 -> id = u5.c_2.a.e(reader, customScalarAdapters)
            1 -> recipeId = u5.c_2.a.e(reader, customScalarAdapters)
            2 -> createdAt = u5.c_2.i.e(reader, customScalarAdapters)
            3 -> updatedAt = u5.c_2.i.e(reader, customScalarAdapters)
            // author is read through Author4Adapter inside the u5.c_2.b and u5.c_2.c wrappers,
            // unlike the flat scalar fields around it.
            4 -> author = u5.c_2.b(u5.c_2.c(Author4Adapter, false)).e(reader, customScalarAdapters)
            5 -> title = u5.c_2.e.e(reader, customScalarAdapters)
            6 -> comment = u5.c_2.e.e(reader, customScalarAdapters)
            7 -> value = u5.c_2.g.e(reader, customScalarAdapters)
            8 -> upVotes = u5.c_2.g.e(reader, customScalarAdapters)
            9 -> downVotes = u5.c_2.g.e(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Only id and recipeId are passed to z4.u_2.W when absent; timestamps, author, text and
        // vote counts may all stay null.
        if (id == null) {
          z4.u_2.W(reader, "id")
        }
        if (recipeId == null) {
          z4.u_2.W(reader, "recipeId")
        }
        // For example, an object holding only id and recipeId yields a Rating whose other eight
        // fields are null.
        return Rating(
          id,
          recipeId,
          createdAt,
          updatedAt,
          author,
          title,
          comment,
          value,
          upVotes,
          downVotes)
      }
    }
}
