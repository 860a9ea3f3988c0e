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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.SavedContentFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetSelfSavedContentQuery(
  val nextToken: Input<String> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<GetSelfSavedContentQuery.Data, GetSelfSavedContentQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. It is derived entirely from the four Input fields and closes
   * over this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. Input.absent() leaves the variable out entirely, while a
    // defined input whose value is null is sent as an explicit null. The server can treat these
    // two cases differently.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@GetSelfSavedContentQuery.nextToken.defined) {
        result["nextToken"] = this@GetSelfSavedContentQuery.nextToken.value
      }
      if (this@GetSelfSavedContentQuery.limit.defined) {
        result["limit"] = this@GetSelfSavedContentQuery.limit.value
      }
      if (this@GetSelfSavedContentQuery.imgWidth.defined) {
        result["imgWidth"] = this@GetSelfSavedContentQuery.imgWidth.value
      }
      if (this@GetSelfSavedContentQuery.imgHeight.defined) {
        result["imgHeight"] = this@GetSelfSavedContentQuery.imgHeight.value
      }
      return result
    }

    // This must apply the same defined checks as valueMap, so that the request body and the
    // variable map always list the same variables.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (this@GetSelfSavedContentQuery.nextToken.defined) {
          writer.writeString("nextToken", this@GetSelfSavedContentQuery.nextToken.value)
        }
        if (this@GetSelfSavedContentQuery.limit.defined) {
          writer.writeInt("limit", this@GetSelfSavedContentQuery.limit.value)
        }
        // imgWidth and imgHeight are not used by getSelf itself. They feed the url(h:, w:)
        // arguments inside AvatarFragment and AssetFragment further down the document.
        if (this@GetSelfSavedContentQuery.imgWidth.defined) {
          writer.writeInt("imgWidth", this@GetSelfSavedContentQuery.imgWidth.value)
        }
        if (this@GetSelfSavedContentQuery.imgHeight.defined) {
          writer.writeInt("imgHeight", this@GetSelfSavedContentQuery.imgHeight.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data>  = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, so both parse paths share the same BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data>  = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Sends the full query text and never the persisted-query id alone.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * When autoPersistQueries is true, OPERATION_ID stands in for the document text. Whenever
   * QUERY_DOCUMENT changes, this id must still identify the new text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is used both as the raw result type and the wrapped result type, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class GetSelf(
    val __typename: String = "User",
    val savedContent: SavedContent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@GetSelf.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@GetSelf.savedContent?.marshaller())
    }

    companion object {
      /**
       * The "limit" and "nextToken" argument entries refer to operation variables by name.
       * Renaming a variable in QUERY_DOCUMENT means changing these names too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
          "__typename", null, false, null),
        ResponseField.forObject("savedContent", "savedContent", mapOf(Pair("limit",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "limit"))), Pair("nextToken",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "nextToken")))),
          true, null)
      )

      operator fun invoke(reader: ResponseReader): GetSelf {
        reader.run {
          var __typename: String? = null
          var savedContent: SavedContent? = null
          __typename = this.readString(RESPONSE_FIELDS[0])
          savedContent = this.readObject<SavedContent>(RESPONSE_FIELDS[1]) {
              reader -> SavedContent.invoke(reader)
          }
          // __typename is declared non-optional. A response without it fails here with a
          // NullPointerException, rather than producing a GetSelf with a null type name.
          return GetSelf(
                      __typename = __typename!!,
                      savedContent = savedContent
                  )
              }
      }

      fun Mapper(): ResponseFieldMapper<GetSelf> = ResponseFieldMapper {
          GetSelf.invoke(it)
      }
    }
  }

  data class Data(
    val getSelf: GetSelf?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.getSelf?.marshaller())
    }

    companion object {
      /**
       * getSelf is optional, so a null object in the response becomes a null getSelf instead of an
       * error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getSelf",
          "getSelf", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        reader.run {
          var getSelf: GetSelf? = null
          getSelf = this.readObject<GetSelf>(RESPONSE_FIELDS[0]) {
              reader -> GetSelf.invoke(reader)
            }
                  return Data(
                      getSelf = getSelf
                  )
              }
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          Data.invoke(it)
      }
    }
  }

  data class SavedContent(
    val __typename: String = "UserSavedContentConnection",
    val hits: List<Hit?>?,
    val nextToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SavedContent.__typename)
      // hits and its items are both nullable. A null list writes null, and a null item is written
      // as a null entry, so list positions are preserved.
      writer.writeList(RESPONSE_FIELDS[1], this@SavedContent.hits) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], this@SavedContent.nextToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
          "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forString("nextToken", "nextToken", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SavedContent {
        reader.run {
          var __typename: String? = null
          var hits: List<Hit?>? = null
          var nextToken: String? = null
          __typename = this.readString(RESPONSE_FIELDS[0])
          hits = this.readList<Hit>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<Hit> { reader ->
                Hit.invoke(reader)
              }
          }
          nextToken = readString(RESPONSE_FIELDS[2])
          return SavedContent(
                      __typename = __typename!!,
                      hits = hits,
                      nextToken = nextToken
                  )
              }
      }

      fun Mapper(): ResponseFieldMapper<SavedContent> = ResponseFieldMapper {
          SavedContent.invoke(it)
      }
    }
  }

  data class Hit(
    val __typename: String = "SavedContent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Hit.__typename)
      // The fragment's fields are written into the same writer as __typename, not nested under
      // their own key. This mirrors how ...SavedContentFragment is spread inline in the query.
      this@Hit.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
          "__typename", null, false, null),
        ResponseField.forString("__typename",
          "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Hit {
        reader.run {
          var __typename: String? = null
          __typename = reader.readString(RESPONSE_FIELDS[0])
          // Fragment fields are read from the same reader as this object's own fields, because the
          // fragment is spread into the hits selection.
          val fragments = Fragments.invoke(reader)
          return Hit(
                      __typename = __typename!!,
                      fragments = fragments
                  )
              }
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper {
          Hit.invoke(it)
      }
    }

    data class Fragments(
      val savedContentFragment: SavedContentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.savedContentFragment.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on __typename. The reader uses the type name to decide which
         * fragment fields belong to this object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
            "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          reader.run {
            val savedContentFragment = this.readFragment<SavedContentFragment>(RESPONSE_FIELDS[0])
            {
                reader -> SavedContentFragment.invoke(reader)
            }
                  // The !! throws if no SavedContentFragment could be read, so every Hit always
                  // carries a fragment.
                  return Fragments(
                      savedContentFragment = savedContentFragment!!
                  )
              }
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments.invoke(it)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5c5dd1023111b100e12d0ff81f65c1849e5178c52b20061df998a50ebf904f2d"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, so GraphQL variables such as
     * $limit are written out without Kotlin string templating. trimMargin strips everything up to
     * and including each leading "|". The minifier then collapses the whitespace before the text
     * is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getSelfSavedContent(${'$'}nextToken: String, ${'$'}limit: Int, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  getSelf {
      |    __typename
      |    savedContent(limit: ${'$'}limit, nextToken: ${'$'}nextToken) {
      |      __typename
      |      hits {
      |        __typename
      |        ...SavedContentFragment
      |      }
      |      nextToken
      |    }
      |  }
      |}
      |fragment SavedContentFragment on SavedContent {
      |  __typename
      |  content {
      |    __typename
      |    ...MealPlanListFragment
      |    ...RecipeListFragment
      |  }
      |  contentId
      |  savedAtDate
      |  userId
      |}
      |fragment MealPlanListFragment on MealPlanListItem {
      |  __typename
      |  id
      |  recipeMetaSection {
      |    __typename
      |    ...MetaSectionFragment
      |  }
      |  author {
      |    __typename
      |    ...RecipeAuthorFragment
      |  }
      |  assets {
      |    __typename
      |    ...AssetFragment
      |  }
      |  mealPlanRecipes {
      |    __typename
      |    ...RecipeListFragment
      |  }
      |  ratingSummary {
      |    __typename
      |    ...RatingSummaryFragment
      |  }
      |  saveCount
      |  recipeCount
      |  savedByUser
      |}
      |fragment RecipeListFragment on RecipeListItem {
      |  id
      |  __typename
      |  _meta {
      |    __typename
      |    ...MetadataFragment
      |  }
      |  recipeMetaSection {
      |    __typename
      |    ...MetaSectionFragment
      |  }
      |  assets {
      |    __typename
      |    ...AssetFragment
      |  }
      |  author {
      |    __typename
      |    ...RecipeAuthorFragment
      |  }
      |  youtubeLink {
      |    __typename
      |    ...VideoFragment
      |  }
      |  ratingSummary {
      |    __typename
      |    ...RatingSummaryFragment
      |  }
      |  saveCount
      |}
      |fragment MetaSectionFragment on RecipeMetaSection {
      |  __typename
      |  title
      |  isFeatured
      |  keywords
      |  relatedCategories
      |  description
      |  cookTime
      |  prepTime
      |  complexity
      |  hardwood
      |  categoryInformation {
      |    __typename
      |    relatedCategory
      |    foodType
      |    cookingMethod
      |    mealType
      |  }
      |  servingSizeMin
      |  servingSizeMax
      |}
      |fragment RecipeAuthorFragment on RecipeAuthor {
      |  __typename
      |  id
      |  avatar {
      |    __typename
      |    ...AvatarFragment
      |  }
      |  name
      |  instagram
      |  recipeCount
      |}
      |fragment AvatarFragment on Avatar {
      |  __typename
      |  id
      |  name
      |  endpoint
      |  defaultHost
      |  url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
      |}
      |fragment AssetFragment on Assets {
      |  __typename
      |  id
      |  name
      |  endpoint
      |  defaultHost
      |  accessibilityLabel
      |  url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
      |  fullURL: url
      |}
      |fragment MetadataFragment on Meta {
      |  __typename
      |  deliveryId
      |  deliveryKey
      |  name
      |  schema
      |  url
      |}
      |fragment VideoFragment on Video {
      |  __typename
      |  contentUrl
      |  name
      |  duration
      |  uploadDate
      |  embedUrl
      |  thumbnailUrl
      |}
      |fragment RatingSummaryFragment on RatingSummary {
      |  __typename
      |  average
      |  count
      |}
      """.trimMargin()
    )

    /**
     * This must equal the operation name declared after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getSelfSavedContent"
    }
  }
}
