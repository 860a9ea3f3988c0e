package app.graphql2

object RatingsAndReviewsAdapter : u5.a_2<RatingsAndReviews> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Only __typename is taken in the loop, and the first index not listed ends it. The review
   * fields come from parseReviews after the rewind.
   */
  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): RatingsAndReviews {
    var typename: String? = null
    loop@while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object, so start over from its beginning.
    reader.U0()
    val ratingsAndReviewsFragment = ReviewsResponseAdapter.parseReviews(reader, customScalarAdapters)
    return RatingsAndReviews(
      typename = typename ?: z4.u_2.W(reader, "__typename"),
      ratingsAndReviewsFragment = ratingsAndReviewsFragment
    )
  }

  /**
   * The fragment's reviews and ratingSummary are written directly into the same object as
   * __typename, matching how e reads both from one object.
   */
  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: RatingsAndReviews
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    ReviewsResponseAdapter.RESPONSE_NAMES
    val ratingsAndReviewsFragment = value.ratingsAndReviewsFragment
    writer.f1("reviews")
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(ReviewAdapter, true)))).d(writer, customScalarAdapters,
      ratingsAndReviewsFragment.reviews)
    writer.f1("ratingSummary")
    u5.c_2.b(u5.c_2.c(RatingSummaryAdapter, true)).d(writer, customScalarAdapters,
      ratingsAndReviewsFragment.ratingSummary)
  }
}
