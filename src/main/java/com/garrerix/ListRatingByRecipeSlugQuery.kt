/*
 * Describes one GraphQL query that fetches a recipe's rating summary and one page of its ratings
 * in a single request, for use with the Apollo runtime. The constructor arguments become request
 * variables through the variables object, which the request-body composer serializes alongside
 * QUERY_DOCUMENT. Responses are parsed top-down: Data reads recipe and listRatings, and each
 * nested class reads its own fields from a ResponseReader in the order of its RESPONSE_FIELDS
 * array. Each class also has a marshaller that writes the same fields back in the same order, so a
 * parsed tree can be re-serialized. Fragment data is read from and written into the enclosing
 * object rather than a nested one.
 */
package com.garrerix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.RatingAverageInfoFragment
import com.garrerix.fragment.RecipeRatingFragment
import com.garrerix.type.CustomType
import com.garrerix.type.ListRatingsSortInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * recipeId feeds the slotId argument of getRecipeBySlotId, while recipeSlugId feeds the recipeId
 * argument of listRatingsByRecipeId; sort, pageSize and offset apply only to the ratings list and
 * are left out of the request unless given.
 */
data class ListRatingByRecipeSlugQuery(
  val recipeId: String,
  val recipeSlugId: String,
  val sort: Input<ListRatingsSortInput> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val offset: Input<Int> = Input.absent()
) : Query<ListRatingByRecipeSlugQuery.Data, ListRatingByRecipeSlugQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only Inputs marked defined get a key. For example, ListRatingByRecipeSlugQuery("r1", "s1",
    // pageSize = Input.fromNullable(10)) yields {recipeId=r1, recipeSlugId=s1, pageSize=10}, with
    // no sort or offset keys.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["recipeId"] = recipeId
      result["recipeSlugId"] = recipeSlugId
      // A defined Input whose value is null still gets a key with a null value, which is different
      // from an absent Input that has no key at all.
      if (sort.defined) {
        result["sort"] = sort.value
      }
      if (pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      if (offset.defined) {
        result["offset"] = offset.value
      }
      return result
    }

    // Writes the same variables as valueMap, with the types declared in the query document: String
    // for recipeId and the custom ID scalar for recipeSlugId.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("recipeId", recipeId)
        // writeCustom goes through the scalar adapter registered for CustomType.ID, which must
        // match the ID! type declared for this variable.
        writer.writeCustom("recipeSlugId", CustomType.ID, recipeSlugId)
        // The sort object writes its own fields through its marshaller; a defined-but-null sort is
        // written as null.
        if (sort.defined) {
          writer.writeObject("sort", sort.value?.marshaller())
        }
        if (pageSize.defined) {
          writer.writeInt("pageSize", pageSize.value)
        }
        if (offset.defined) {
          writer.writeInt("offset", offset.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds Data directly from the reader, the same as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data and the wrapped type are the same class here, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads all end up here; this one turns the raw response into a Response
   * holding Data and any errors.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as ID fall back to the default
   * adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose between sending the query text and relying on the persisted-query hash.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Both top-level fields are nullable, so a response may carry one without the other.
   */
  data class Data(
    val recipe: Recipe?,
    val listRatings: ListRatings?
  ) : Operation.Data {
    // Writes fields in RESPONSE_FIELDS order; a null child is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], recipe?.marshaller())
      it.writeObject(RESPONSE_FIELDS[1], listRatings?.marshaller())
    }

    companion object {
      /**
       * Each entry pairs the response key with the server field name and maps arguments to query
       * variables by name; the trailing true marks the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("recipe", "getRecipeBySlotId", mapOf<String, Any>(
          "slotId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "recipeId"
          )
        ), true, null),
        ResponseField.forObject("listRatings", "listRatingsByRecipeId", mapOf<String, Any>(
          "recipeId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "recipeSlugId"
          ),
          "sort" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sort"
          ),
          "pageSize" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "pageSize"
          ),
          "offset" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "offset"
          )
        ), true, null)
      )

      /**
       * Reads the fields in the same index order as RESPONSE_FIELDS; a missing or null object
       * yields a null property rather than an exception.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val recipeFieldValue = reader.readObject<Recipe>(RESPONSE_FIELDS[0]) { reader ->
            Recipe(reader)
          }
        val listRatingsFieldValue = reader.readObject<ListRatings>(RESPONSE_FIELDS[1]) { reader ->
            ListRatings(reader)
          }
        return Data(
          recipe = recipeFieldValue,
          listRatings = listRatingsFieldValue
        )
      }

      /**
       * Wraps invoke so Data can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default is used only when a caller builds a Recipe by hand; the parser always
   * passes the value it reads.
   */
  data class Recipe(
    val __typename: String = "Recipe",
    val id: String,
    val ratingsAndReviews: RatingsAndReviews?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and entry 1 is built with
      // forCustomType.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeObject(RESPONSE_FIELDS[2], ratingsAndReviews?.marshaller())
    }

    companion object {
      /**
       * __typename and id are declared non-null (false), while ratingsAndReviews may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("ratingsAndReviews", "ratingsAndReviews", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Recipe {
        // The !! throws a NullPointerException if the response lacks __typename, so such a
        // response fails to parse instead of producing a partial Recipe.
        val __typenameFieldValue = reader.readString(RESPONSE_FIELDS[0])!!
        // The id is decoded by the adapter for CustomType.ID and must be present for the same
        // reason as __typename.
        val idFieldValue = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val ratingsAndReviewsFieldValue =
            reader.readObject<RatingsAndReviews>(RESPONSE_FIELDS[2]) { reader ->
            RatingsAndReviews(reader)
          }
        return Recipe(
          __typename = __typenameFieldValue,
          id = idFieldValue,
          ratingsAndReviews = ratingsAndReviewsFieldValue
        )
      }

      fun Mapper(): ResponseFieldMapper<Recipe> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the rating summary through RatingAverageInfoFragment instead of copying its fields.
   */
  data class RatingsAndReviews(
    val __typename: String = "RatingsAndReviews",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written into the same writer after __typename, so they sit in this
     * object's JSON and not in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    /**
     * Wrapper that groups the fragment types spread into RatingsAndReviews; here it holds just the
     * one fragment.
     */
    data class Fragments(
      val ratingAverageInfoFragment: RatingAverageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(ratingAverageInfoFragment.marshaller())
      }

      companion object {
        /**
         * The forFragment entry carries no type conditions, so the fragment is read from the same
         * object as its parent.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! requires the fragment to be read successfully; a null result throws instead of
          // giving a Fragments without data.
          val ratingAverageInfoFragment =
              reader.readFragment<RatingAverageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
              RatingAverageInfoFragment(reader)
            }!!
          return Fragments(
            ratingAverageInfoFragment = ratingAverageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then hands the same reader to Fragments, which reads the fragment
       * fields from this object.
       */
      operator fun invoke(reader: ResponseReader): RatingsAndReviews {
        val __typenameFieldValue = reader.readString(RESPONSE_FIELDS[0])!!
        val fragmentsFieldValue = Fragments(reader)
        return RatingsAndReviews(
          __typename = __typenameFieldValue,
          fragments = fragmentsFieldValue
        )
      }

      fun Mapper(): ResponseFieldMapper<RatingsAndReviews> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field except __typename is nullable, and hits may hold null entries as well as being
   * null itself.
   */
  data class ListRatings(
    val __typename: String = "ListRatingsResultPage",
    val pageSize: Int?,
    val totalReviews: Int?,
    val hits: List<Hit?>?,
    val offset: Int?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order; null numbers are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], pageSize)
      it.writeInt(RESPONSE_FIELDS[2], totalReviews)
      // Each element is written through its own marshaller, and a null element is written as a
      // null item, which keeps list positions intact.
      it.writeList(RESPONSE_FIELDS[3], hits) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[4], offset)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("pageSize", "pageSize", null, true, null),
        ResponseField.forInt("totalReviews", "totalReviews", null, true, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forInt("offset", "offset", null, true, null)
      )

      /**
       * Reads the page fields in RESPONSE_FIELDS order; only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): ListRatings {
        val __typenameFieldValue = reader.readString(RESPONSE_FIELDS[0])!!
        val pageSizeFieldValue = reader.readInt(RESPONSE_FIELDS[1])
        val totalReviewsFieldValue = reader.readInt(RESPONSE_FIELDS[2])
        // Each list item is read as an object and built into a Hit; a null item stays null in the
        // list.
        val hitsFieldValue = reader.readList<Hit>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<Hit> { reader ->
              Hit(reader)
            }
          }
        val offsetFieldValue = reader.readInt(RESPONSE_FIELDS[4])
        return ListRatings(
          __typename = __typenameFieldValue,
          pageSize = pageSizeFieldValue,
          totalReviews = totalReviewsFieldValue,
          hits = hitsFieldValue,
          offset = offsetFieldValue
        )
      }

      fun Mapper(): ResponseFieldMapper<ListRatings> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One rating in the page, whose data lives in RecipeRatingFragment.
   */
  data class Hit(
    val __typename: String = "Rating",
    val fragments: Fragments
  ) {
    /**
     * The rating's fields are written flat next to __typename, the same as in RatingsAndReviews.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    /**
     * Holds the RecipeRatingFragment spread on each hit.
     */
    data class Fragments(
      val recipeRatingFragment: RecipeRatingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(recipeRatingFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a hit whose fragment cannot be read fail the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val recipeRatingFragment =
              reader.readFragment<RecipeRatingFragment>(RESPONSE_FIELDS[0]) { reader ->
              RecipeRatingFragment(reader)
            }!!
          return Fragments(
            recipeRatingFragment = recipeRatingFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then reuses the same reader so Fragments can read the rating fields from
       * this hit.
       */
      operator fun invoke(reader: ResponseReader): Hit {
        val __typenameFieldValue = reader.readString(RESPONSE_FIELDS[0])!!
        val fragmentsFieldValue = Fragments(reader)
        return Hit(
          __typename = __typenameFieldValue,
          fragments = fragmentsFieldValue
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(); it is not computed from QUERY_DOCUMENT at
     * runtime.
     */
    const val OPERATION_ID: String =
        "a4bd533edae8607118d4abd9a0cdf86538162245999692e53ef5ce28ff5bfe00"

    /**
     * trimMargin removes the leading "|" margins, and ${'$'} puts a literal dollar sign into the
     * string for each variable; minify then compresses the whitespace before sending. Both
     * fragment definitions must appear here because the query spreads them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ListRatingByRecipeSlugQuery(${'$'}recipeId: String!, ${'$'}recipeSlugId: ID!, ${'$'}sort: ListRatingsSortInput, ${'$'}pageSize: Int, ${'$'}offset: Int) {
      |  recipe: getRecipeBySlotId(slotId: ${'$'}recipeId) {
      |    __typename
      |    id
      |    ... on Recipe {
      |      ratingsAndReviews {
      |        __typename
      |        ...RatingAverageInfoFragment
      |      }
      |    }
      |  }
      |  listRatings: listRatingsByRecipeId(recipeId: ${'$'}recipeSlugId, sort: ${'$'}sort, pageSize: ${'$'}pageSize, offset: ${'$'}offset) {
      |    __typename
      |    pageSize
      |    totalReviews
      |    hits {
      |      __typename
      |      ...RecipeRatingFragment
      |    }
      |    offset
      |  }
      |}
      |fragment RatingAverageInfoFragment on RatingsAndReviews {
      |  __typename
      |  ratingSummary {
      |    __typename
      |    count
      |    average
      |  }
      |}
      |fragment RecipeRatingFragment on Rating {
      |  __typename
      |  id
      |  createdAt
      |  title
      |  author {
      |    __typename
      |    id
      |    name
      |  }
      |  comment
      |  value
      |}
      """.trimMargin()
    )

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ListRatingByRecipeSlugQuery"
    }
  }
}
