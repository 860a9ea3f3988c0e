/*
 * Converts a GraphQL fragment on a ratings-and-reviews object to and from Apollo response data.
 * The companion's invoke reads __typename, the nullable reviews list and the nullable
 * ratingSummary from a ResponseReader, and hands each nested object to that class's own invoke.
 * marshaller writes the same three fields back in the same order. Review and RatingSummary each
 * read their own __typename and then pass the same reader to a Fragments holder, which reads the
 * spread RatingFragment or RatingSummaryFragment through readFragment. Each RESPONSE_FIELDS index
 * used when reading must match the index used when writing.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class RatingsAndReviewsFragment(
  val __typename: String = "RatingsAndReviews",
  val reviews: List<Review?>?,
  val ratingSummary: RatingSummary?
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null reviews list is skipped inside the lambda, while a null element inside the list is
    // kept as a null object through element?.marshaller().
    writer.writeList(RESPONSE_FIELDS[1], reviews) { value, listItemWriter ->
      if (value != null) {
        for (element in value) {
          listItemWriter.writeObject(element?.marshaller())
        }
      }
    }
    // A null ratingSummary passes null to writeObject instead of a nested marshaller.
    writer.writeObject(RESPONSE_FIELDS[2], ratingSummary?.marshaller())
  }

  public data class RatingSummary(
    val __typename: String = "RatingSummary",
    val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename at the same
      // level rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      val ratingSummaryFragment: RatingSummaryFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(ratingSummaryFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename","__typename",null)
          )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes the fragment required, so a null result from readFragment throws
          // NullPointerException and no RatingSummary is built.
          val ratingSummaryFragment = reader.readFragment<RatingSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            RatingSummaryFragment(reader)
          }!!
          return Fragments(ratingSummaryFragment)
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename","__typename",null,false,null),
          ResponseField.forString("__typename","__typename",null,false,null)
        )

      public operator fun invoke(reader: ResponseReader): RatingSummary {
        // __typename is required, and a missing value throws here before Fragments reads anything.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as this object, because the spread fragment's
        // fields share this object's level in the response.
        val fragments = Fragments(reader)
        return RatingSummary(__typename, fragments)
      }

      public fun Mapper(): ResponseFieldMapper<RatingSummary> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  public data class Review(
    val __typename: String = "Rating",
    val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      val ratingFragment: RatingFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(ratingFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename","__typename",null)
          )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // As with the summary, a null RatingFragment result throws, so every Review is built
          // with its fragment.
          val ratingFragment = reader.readFragment<RatingFragment>(RESPONSE_FIELDS[0]) { reader ->
            RatingFragment(reader)
          }!!
          return Fragments(ratingFragment)
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename","__typename",null,false,null),
          ResponseField.forString("__typename","__typename",null,false,null)
        )

      public operator fun invoke(reader: ResponseReader): Review {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Review(__typename, fragments)
      }

      public fun Mapper(): ResponseFieldMapper<Review> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * The query text names the same fields that RESPONSE_FIELDS maps, and the fragment spreads
     * here match what the two Fragments holders read.
     */
    public val FRAGMENT_DEFINITION: String = """
        fragment RatingsAndReviewsFragment on RatingsAndReviews {
          __typename
          reviews {
            __typename
            ...RatingFragment
          }
          ratingSummary {
            __typename
            ...RatingSummaryFragment
          }
        }""".trimIndent()

    /**
     * The reviews and ratingSummary entries are flagged optional, which matches their nullable
     * properties, while __typename is required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forList("reviews","reviews",null,true,null),
        ResponseField.forObject("ratingSummary","ratingSummary",null,true,null)
      )

    public operator fun invoke(reader: ResponseReader): RatingsAndReviewsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Each list item is read as an object through Review's invoke, so each element needs its own
      // __typename.
      val reviews = reader.readList<Review>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Review> {
          Review(it)
        } 
      }
      val ratingSummary = reader.readObject<RatingSummary>(RESPONSE_FIELDS[2]) {
        RatingSummary(it)
      }
      return RatingsAndReviewsFragment(__typename, reviews, ratingSummary)
    }

    /**
     * Mapper wraps invoke for APIs that take a ResponseFieldMapper rather than calling invoke
     * directly.
     */
    public fun Mapper(): ResponseFieldMapper<RatingsAndReviewsFragment> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
