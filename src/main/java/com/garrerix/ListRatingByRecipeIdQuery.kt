/*
 * Builds a GraphQL query that fetches one page of ratings for a recipe, and turns the response
 * back into typed objects. The caller passes a required recipeId and optional filter, paging, sort
 * and image-size inputs. The variables object reads these to produce both a name-to-value map and
 * a writer for the request body. Apollo's composer joins the query document, operation id and
 * variables into the request. The parse overloads hand the bytes to SimpleOperationResponseParser,
 * which builds Data, then ListRatingsByRecipeId, then each Hit and its RatingFragment, while each
 * marshaller walks the same path in reverse.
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
import com.garrerix.fragment.RatingFragment
import com.garrerix.type.CustomType
import com.garrerix.type.ListRatingsQueryFilterInput
import com.garrerix.type.ListRatingsSortInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Every Input parameter defaults to Input.absent(), which leaves that variable out of the request
 * entirely. An Input that is defined but holds null is still written, as an explicit null.
 * recipeId is a plain String because the document declares it as ID!, so it is always present.
 */
data class ListRatingByRecipeIdQuery(
  val filter: Input<ListRatingsQueryFilterInput> = Input.absent(),
  val offset: Input<Int> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val recipeId: String,
  val sort: Input<ListRatingsSortInput> = Input.absent(),
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<ListRatingByRecipeIdQuery.Data, ListRatingByRecipeIdQuery.Data, Operation.Variables> {
  /**
   * The field is marked transient so that serialization of the query skips it. The anonymous
   * object closes over the constructor properties, so its output reflects the values this query
   * instance was built with.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map contains only defined inputs plus recipeId. For example, recipeId "r1" with pageSize
    // = Input.fromNullable(10) and everything else absent gives {pageSize=10, recipeId=r1}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (filter.defined) {
        result["filter"] = filter.value
      }
      if (offset.defined) {
        result["offset"] = offset.value
      }
      if (pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      result["recipeId"] = recipeId
      if (sort.defined) {
        result["sort"] = sort.value
      }
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      return result
    }

    // This writer must stay in step with valueMap: it writes the same keys under the same defined
    // checks. filter and sort delegate to their own input marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (filter.defined) {
        it.writeObject("filter", filter.value?.marshaller())
      }
      if (offset.defined) {
        it.writeInt("offset", offset.value)
      }
      if (pageSize.defined) {
        it.writeInt("pageSize", pageSize.value)
      }
      // recipeId is written through CustomType.ID, so any scalar adapter registered for ID
      // converts it. It is written unconditionally because the variable is non-null in the
      // document.
      it.writeCustom("recipeId", CustomType.ID, recipeId)
      if (sort.defined) {
        it.writeObject("sort", sort.value?.marshaller())
      }
      if (imgWidth.defined) {
        it.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        it.writeInt("imgHeight", imgHeight.value)
      }
    }
  }

  /**
   * This is the fixed hash constant that the request composer can send to identify this query
   * document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper to build Data from the response reader; it is the entry point for
   * the whole response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * The three overloads below all funnel into this one. A ByteString is wrapped in an okio Buffer,
   * and ScalarTypeAdapters.DEFAULT is used when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false for autoPersistQueries and true for withQueryDocument means the full query text
   * is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The query's data type and the wrapped type are the same Data class, so data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val listRatingsByRecipeId: ListRatingsByRecipeId?
  ) : Operation.Data {
    /**
     * When listRatingsByRecipeId is null, a null object is written for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], listRatingsByRecipeId?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each field argument to a query variable by name, so renaming a
       * variable means changing both this map and QUERY_DOCUMENT. imgWidth and imgHeight do not
       * appear here because only the avatar url inside the fragment uses them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("listRatingsByRecipeId", "listRatingsByRecipeId", mapOf<String, Any>(
          "recipeId" to mapOf(
              "kind" to "Variable",
              "variableName" to "recipeId"
          ),
          "filter" to mapOf(
              "kind" to "Variable",
              "variableName" to "filter"
          ),
          "offset" to mapOf(
              "kind" to "Variable",
              "variableName" to "offset"
          ),
          "pageSize" to mapOf(
              "kind" to "Variable",
              "variableName" to "pageSize"
          ),
          "sort" to mapOf(
              "kind" to "Variable",
              "variableName" to "sort"
          )
      ), true, null))

      /**
       * readObject supplies a nested reader to the block; a null field yields a null
       * listRatingsByRecipeId.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          listRatingsByRecipeId = RESPONSE_FIELDS[0].run {
            reader.readObject(this) {
              ListRatingsByRecipeId.invoke(it)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Holds one result page. Both hits and totalReviews are nullable, and individual hits may be
   * null.
   */
  data class ListRatingsByRecipeId(
    val __typename: String = "ListRatingsResultPage",
    val hits: List<Hit?>?,
    val totalReviews: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Each hit is written through its own marshaller; a null element is written as a null entry.
      it.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[2], totalReviews)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("hits", "hits", null, true, null),
          ResponseField.forInt("totalReviews", "totalReviews", null, true, null)
      )

      /**
       * __typename is declared non-null, so the !! throws a NullPointerException if the response
       * lacks it.
       */
      operator fun invoke(reader: ResponseReader): ListRatingsByRecipeId = ListRatingsByRecipeId(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hits = reader.readList(RESPONSE_FIELDS[1]) {
            it.readObject {
              Hit.invoke(it)
            }
          },
          totalReviews = reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<ListRatingsByRecipeId> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * A single rating entry. Its fields live in Fragments instead of being declared directly on this
   * class.
   */
  data class Hit(
    val __typename: String = "Rating",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into this same object, not into a nested object.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader as the hit, because fragment fields sit at the hit's
       * own level in the JSON.
       */
      operator fun invoke(reader: ResponseReader): Hit = Hit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val ratingFragment: RatingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(ratingFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! turns that into a NullPointerException, so every
         * hit must yield a RatingFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            ratingFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              RatingFragment.invoke(it)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "301a9a1221e0f71c8268c208652c836d2b772bff2110368e9a2fd1e1743c7bab"

    /**
     * The document is minified once, when the class loads. It must contain both fragments: hits
     * spread RatingFragment, which spreads AvatarFragment. That is the only place $imgHeight and
     * $imgWidth are used.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query listRatingByRecipeId(\$filter: ListRatingsQueryFilterInput, \$offset: Int, \$pageSize: Int, \$recipeId: ID!, \$sort: ListRatingsSortInput, \$imgWidth: Int, \$imgHeight: Int) {\n" +
        "  listRatingsByRecipeId(recipeId: \$recipeId, filter: \$filter, offset: \$offset, pageSize: \$pageSize, sort: \$sort) {\n" +
        "    __typename\n" +
        "    hits {\n" +
        "      __typename\n" +
        "      ...RatingFragment\n" +
        "    }\n" +
        "    totalReviews\n" +
        "  }\n" +
        "}\n" +
        "fragment RatingFragment on Rating {\n" +
        "  __typename\n" +
        "  id\n" +
        "  recipeId\n" +
        "  createdAt\n" +
        "  updatedAt\n" +
        "  author {\n" +
        "    __typename\n" +
        "    id\n" +
        "    avatar {\n" +
        "      __typename\n" +
        "      ...AvatarFragment\n" +
        "    }\n" +
        "    name\n" +
        "  }\n" +
        "  title\n" +
        "  comment\n" +
        "  value\n" +
        "  upVotes\n" +
        "  downVotes\n" +
        "}\n" +
        "fragment AvatarFragment on Avatar {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  endpoint\n" +
        "  defaultHost\n" +
        "  url(h: \$imgHeight, w: \$imgWidth)\n" +
        "}"
    )

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listRatingByRecipeId"
    }
  }
}
