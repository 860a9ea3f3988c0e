/*
 * Converts a Review to and from the response: e reads __typename field by field, then hands the
 * same reader to RecipeReviewAdapter.read for the rating fragment. d writes __typename and then
 * writes every fragment field itself, without going through that adapter. A change to the
 * fragment's fields therefore has to be made both here in d and in RecipeReviewAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object CommentAdapter : a_2<Review> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): Review {
    var __typename: String? = null

    // Only index 0 is handled; any other index ends the loop, so __typename is the only field read
    // before the fragment.
    while (true) {
      val index = reader.T0(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.U0()
    val ratingFragment = RecipeReviewAdapter.read(reader, customScalarAdapters)

    return Review(
      __typename = __typename ?: u_2.W(reader, "__typename"),
      ratingFragment = ratingFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, `value`: Review) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    val fragment = value.ratingFragment
    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, fragment.id)
    writer.f1("recipeId")
    c_2.a.d(writer, customScalarAdapters, fragment.recipeId)
    writer.f1("createdAt")
    c_2.i.d(writer, customScalarAdapters, fragment.createdAt)
    writer.f1("updatedAt")
    c_2.i.d(writer, customScalarAdapters, fragment.updatedAt)
    writer.f1("author")
    c_2.b(c_2.c(Author4Adapter, false)).d(writer, customScalarAdapters, fragment.author)
    writer.f1("title")
    c_2.e.d(writer, customScalarAdapters, fragment.title)
    writer.f1("comment")
    c_2.e.d(writer, customScalarAdapters, fragment.comment)
    writer.f1("value")
    c_2.g.d(writer, customScalarAdapters, fragment.value)
    writer.f1("upVotes")
    c_2.g.d(writer, customScalarAdapters, fragment.upVotes)
    writer.f1("downVotes")
    c_2.g.d(writer, customScalarAdapters, fragment.downVotes)
  }
}
