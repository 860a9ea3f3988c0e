/*
 * Converts a RecipeAuthorFragment to and from a field-by-field stream through two companion
 * functions that share fieldNames. readAuthor fills seven nullable locals until reader.T0 gives an
 * index outside 0 to 6, then builds the fragment. writeAuthor passes each name to writer.f1 and
 * then writes its value with the matching u5.c_2 adapter, in fieldNames order.
 */
package app.graphql2

sealed class AuthorAdapter : u5.a_2<RecipeAuthorFragment> {
  companion object {
    /**
     * Positions here match the when branches in readAuthor, from 0 for "__typename" to 6 for
     * "authorType", so the list and the branch numbers must change together.
     */
    val fieldNames = z4.u_2.V("__typename", "id", "name", "title", "avatar", "recipeCount", "authorType")

    fun readAuthor(reader: y5.e_2, customScalarAdapters: u5.s_2): RecipeAuthorFragment {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var name: kotlin.String? = null
      var title: kotlin.String? = null
      var avatar: Avatar2? = null
      var recipeCount: Int? = null
      var authorType: kotlin.collections.List<kotlin.String?>? = null
      while (true) {
        when (reader.T0(fieldNames)) {
          0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
          1 -> id = u5.c_2.a.e(reader, customScalarAdapters)
          2 -> name = u5.c_2.e.e(reader, customScalarAdapters)
          3 -> title = u5.c_2.e.e(reader, customScalarAdapters)
          4 -> avatar = u5.c_2.b(u5.c_2.c(AvatarAdapter, true)).e(reader, customScalarAdapters)
          5 -> recipeCount = u5.c_2.g.e(reader, customScalarAdapters)
          6 -> authorType = u5.c_2.b(u5.c_2.a(u5.c_2.e)).e(reader, customScalarAdapters)
          else -> {
            break
          }
        }
      }
      // Only typename and id are required: when either is still null, the result of z4.u_2.W with
      // that field name is used instead, while the other five may stay null.
      return RecipeAuthorFragment(
        typename = __typename ?: z4.u_2.W(reader, "__typename"),
        id = id ?: z4.u_2.W(reader, "id"),
        name = name,
        title = title,
        avatar = avatar,
        recipeCount = recipeCount,
        authorType = authorType
      )
    }

    fun writeAuthor(writer: y5.f_2, customScalarAdapters: u5.s_2, value: RecipeAuthorFragment) {
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, value.typename)
      writer.f1("id")
      u5.c_2.a.d(writer, customScalarAdapters, value.id)
      writer.f1("name")
      u5.c_2.e.d(writer, customScalarAdapters, value.name)
      writer.f1("title")
      u5.c_2.e.d(writer, customScalarAdapters, value.title)
      writer.f1("avatar")
      u5.c_2.b(u5.c_2.c(AvatarAdapter, true)).d(writer, customScalarAdapters, value.avatar)
      writer.f1("recipeCount")
      u5.c_2.g.d(writer, customScalarAdapters, value.recipeCount)
      writer.f1("authorType")
      u5.c_2.b(u5.c_2.a(u5.c_2.e)).d(writer, customScalarAdapters, value.authorType)
    }
  }
}
