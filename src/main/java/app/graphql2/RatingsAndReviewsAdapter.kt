/*
 * Reads RatingsAndReviews2 by taking __typename first and then passing the same reader to
 * ReviewsResponseAdapter for the reviews fragment. Writing is not symmetric: d does not call
 * ReviewsResponseAdapter but writes the fragment's reviews and ratingSummary keys itself.
 */
package app.graphql2

object RatingsAndReviewsAdapter : u5.a_2<RatingsAndReviews2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): RatingsAndReviews2 {
    var typename: String? = null
    loop@while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object, so start over from its beginning.
    reader.U0()
    val ratingsAndReviewsFragment = ReviewsResponseAdapter.fromJson(reader, customScalarAdapters)
    return RatingsAndReviews2(
      typename = typename ?: z4.u_2.W(reader, "__typename"),
      ratingsAndReviewsFragment = ratingsAndReviewsFragment
    )
  }

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: RatingsAndReviews2
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.typename)
    ReviewsResponseAdapter.RESPONSE_NAMES
    val ratingsAndReviewsFragment = value.ratingsAndReviewsFragment
    // These keys follow __typename in the same object, so any field added to the fragment must
    // also be written here, or it will not appear in the output.
    writer.f1("reviews")
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(CommentAdapter, true)))).d(writer, customScalarAdapters,
      ratingsAndReviewsFragment.reviews)
    writer.f1("ratingSummary")
    u5.c_2.b(u5.c_2.c(RatingSummaryFragmentAdapter2, true)).d(writer, customScalarAdapters,
      ratingsAndReviewsFragment.ratingSummary)
  }
}
