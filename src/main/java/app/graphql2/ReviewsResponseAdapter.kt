/*
 * Reads a RatingsAndReviewsFragment only through the static fromJson. Result 0 fills reviews
 * through nested c_2 wrappers around CommentAdapter, result 1 fills ratingSummary through wrappers
 * around RatingSummaryFragmentAdapter2, and any other result ends the loop.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

abstract class ReviewsResponseAdapter : a_2<RatingsAndReviewsFragment> {
  companion object {
    @JvmField
    val RESPONSE_NAMES: List<String> = u_2.V(
      "reviews",
      "ratingSummary"
    )

    @JvmStatic
    fun fromJson(reader: e_2, customScalarAdapters: s_2):
        RatingsAndReviewsFragment {
      var reviews: List<Review?>? = null
      var ratingSummary: RatingSummaryRef? = null

      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> reviews = c_2.b(c_2.a(c_2.b(c_2.c(CommentAdapter,
              true)))).e(reader, customScalarAdapters)
          1 -> ratingSummary =
            c_2.b(c_2.c(RatingSummaryFragmentAdapter2,
                true)).e(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither field is checked after the loop, so a field absent from the input stays null in
      // the result.
      return RatingsAndReviewsFragment(
        reviews = reviews,
        ratingSummary = ratingSummary
      )
    }
  }
}
