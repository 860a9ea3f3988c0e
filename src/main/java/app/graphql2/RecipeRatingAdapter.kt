/*
 * Converts a RecipeRating to and from response fields. e loops over reader.T0 indices into
 * RESPONSE_NAMES and fills seven nullable locals, then checks only __typename and id with u_2.W. d
 * writes all seven fields in list order. The author field goes through RecipeAuthorAdapter wrapped
 * by c_2.c and then c_2.b, with the same chain in both directions.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object RecipeRatingAdapter: a_2<RecipeRating> {

    val RESPONSE_NAMES =
        u_2.V("__typename", "id", "createdAt", "title", "author", "comment", "value")

    override fun e(
        reader: e_2,
        customScalarAdapters: s_2
    ): RecipeRating {
        var typename : String? = null
        var id : String? = null
        var createdAt : Any? = null
        var title : String? = null
        var author : Author3? = null
        var comment : String? = null
        var value : Int? = null


        while(true) {
            when(reader.T0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                1 -> id = c_2.a.e(reader, customScalarAdapters)
                // createdAt is kept as Any?, so its runtime type is whatever c_2.i returns.
                2 -> createdAt = c_2.i.e(reader, customScalarAdapters)
                3 -> title = c_2.e.e(reader, customScalarAdapters)
                // This passes false to c_2.c, whereas HeroBannerAdapter passes true for
                // featuredImage. d must use the same flag for author.
                4 -> author =  c_2.b(c_2.c(RecipeAuthorAdapter, false)).e(reader,customScalarAdapters)
                5 -> comment = c_2.e.e(reader, customScalarAdapters)
                6 -> value = c_2.g.e(reader, customScalarAdapters)
                else -> break
            }
        }
        if (typename == null) {
            u_2.W(reader, "__typename")
        }
        // Example: a rating with id, title and value but no comment passes both checks and keeps
        // comment null. A rating without id reaches u_2.W with "id".
        if (id == null) {
            u_2.W(reader, "id")
        }

        return RecipeRating(
            typename = typename,
            id = id,
            createdAt = createdAt,
            title = title,
            author = author,
            comment = comment,
            value = value
        )

    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: RecipeRating) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        writer.f1("id")
        c_2.a.d(writer, customScalarAdapters, value.id)

        writer.f1("createdAt")
        c_2.i.d(writer, customScalarAdapters, value.createdAt)

        writer.f1("title")
        c_2.e.d(writer, customScalarAdapters, value.title)

        writer.f1("author")
        c_2.b(c_2.c(RecipeAuthorAdapter, false)).d(writer, customScalarAdapters, value.author)

        writer.f1("comment")
        c_2.e.d(writer, customScalarAdapters, value.comment)

        writer.f1("value")
        c_2.g.d(writer, customScalarAdapters, value.value)
    }

}
