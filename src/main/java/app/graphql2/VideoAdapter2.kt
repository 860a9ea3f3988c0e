/*
 * Reads and writes a TvFragment of seven fields. fromResponse fills a local for each field it
 * meets, in any order, and builds the fragment once the reader yields an index outside the list.
 * toResponse writes all seven names back in list order. garrerixTVRecipe is delegated to
 * FragmentWrapperAdapter2 and video to ProfileAdapter2.
 */
package app.graphql2

import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object VideoAdapter2 {
  /**
   * Index i in the when below matches entry i here, so a reorder needs both to change.
   */
  val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
      "title",
      "categories",
      "thumbnailUrl",
      "garrerixTVRecipe",
      "video"
  )

  /**
   * Only __typename and id are required; title, categories, thumbnailUrl, garrerixTVRecipe and
   * video may all be null.
   */
  fun fromResponse(reader: e_2, customScalarAdapters: s_2): TvFragment {
    var typename_: String? = null
    var id: String? = null
    var title: String? = null
    var categories: List<String?>? = null
    var thumbnailUrl: String? = null
    var garrerixTVRecipe: RecipeListItem? = null
    var video: VideoRef? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename_ = c_2.a.e(reader, customScalarAdapters)
        1 -> id = c_2.a.e(reader, customScalarAdapters)
        2 -> title = c_2.e.e(reader, customScalarAdapters)
        // categories may be null as a whole and, going by its type List<String?>?, entry by entry.
        3 -> categories = c_2.b(c_2.a(c_2.e)).e(reader, customScalarAdapters)
        4 -> thumbnailUrl = c_2.e.e(reader, customScalarAdapters)
        // FragmentWrapperAdapter2 reads this nested object's __typename and then has RecipeAdapter
        // parse the same object as a recipe fragment.
        5 -> garrerixTVRecipe = c_2.b(c_2.c(FragmentWrapperAdapter2, true)).e(reader, customScalarAdapters)
        6 -> video = c_2.b(c_2.c(ProfileAdapter2, true)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // For example, a response carrying only __typename and id yields a TvFragment with the other
    // five fields null.
    return TvFragment(
        typename = typename_ ?: u_2.W(reader, "__typename"),
        id = id ?: u_2.W(reader, "id"),
        title = title,
        categories = categories,
        thumbnailUrl = thumbnailUrl,
        garrerixTVRecipe = garrerixTVRecipe,
        video = video
    )
  }

  fun toResponse(writer: f_2, customScalarAdapters: s_2, value:
      TvFragment) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, value.id)
    writer.f1("title")
    c_2.e.d(writer, customScalarAdapters, value.title)
    writer.f1("categories")
    c_2.b(c_2.a(c_2.e)).d(writer, customScalarAdapters, value.categories)
    writer.f1("thumbnailUrl")
    c_2.e.d(writer, customScalarAdapters, value.thumbnailUrl)
    writer.f1("garrerixTVRecipe")
    // The flag passed to c_2.c for each nested adapter must match the one fromResponse uses for
    // the same field.
    c_2.b(c_2.c(FragmentWrapperAdapter2, true)).d(writer, customScalarAdapters, value.garrerixTVRecipe)
    writer.f1("video")
    c_2.b(c_2.c(ProfileAdapter2, true)).d(writer, customScalarAdapters, value.video)
  }
}
