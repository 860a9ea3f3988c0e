/*
 * Fetches the signed-in user's saved recipes one page at a time through Apollo GraphQL. It also
 * builds the request for that query and turns the reply back into typed objects. The constructor
 * arguments become the operation variables, and composeRequestBody sends them together with the
 * minified QUERY_DOCUMENT. Each parse overload hands the reply to the library parser, which
 * reaches Data.invoke through responseFieldMapper. Each nested class's invoke reads its own fields
 * by RESPONSE_FIELDS index and builds the next level down: Data, GetSelf, SavedContent, Hit,
 * Content, then Fragments, which passes the work to RecipeListFragment. The marshaller methods
 * walk the same tree to write the objects back out.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.RecipeListFragment
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * limit is required, matching Int! in the document. The three Input values default to absent, so a
 * first-page request with default image sizes passes only limit. To fetch the next page, pass the
 * nextToken from a previous SavedContent.
 */
data class SavedRecipesQuery(
  val limit: Int,
  val nextToken: Input<String> = Input.absent(),
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<SavedRecipesQuery.Data, SavedRecipesQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization leaves this field out. Its contents depend only on the
   * constructor properties.
   */
  @Transient
  private val variables: Operation.Variables

  init {
    // The anonymous object reads the constructor properties directly, so valueMap and the
    // marshaller always report the same values. Any variable added to one must be added to the
    // other, or the body that is sent and the variable lookups used for savedContent's arguments
    // will disagree.
    variables = object : Operation.Variables() {
      // Optional variables are only sent when they were explicitly defined
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("limit", limit)
        // An absent Input is left out entirely. An Input that is defined but holds null is still
        // put, so it goes out as an explicit null.
        if (nextToken.defined) {
          put("nextToken", nextToken.value)
        }
        if (imgWidth.defined) {
          put("imgWidth", imgWidth.value)
        }
        if (imgHeight.defined) {
          put("imgHeight", imgHeight.value)
        }
      }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // limit is written on every call because the document declares it non-null. The optional
          // variables follow the same defined checks as valueMap.
          writer.writeInt("limit", limit)
          if (nextToken.defined) {
            writer.writeString("nextToken", nextToken.value)
          }
          if (imgWidth.defined) {
            writer.writeInt("imgWidth", imgWidth.value)
          }
          if (imgHeight.defined) {
            writer.writeInt("imgHeight", imgHeight.value)
          }
        }
      }
    }
  }

  /**
   * The hash identifies this operation when the query is sent as a persisted query instead of as
   * the full document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * parse reaches Data.invoke through this mapper, which makes Data the root of the typed tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer. The overloads without adapters fall back to
   * ScalarTypeAdapters.DEFAULT, so all four parse forms end in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next one always send the full document with automatic persisted queries
   * off. Only the three-argument overload lets a caller send just the hash by passing
   * withQueryDocument false.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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
   * Data is both the raw and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * getSelf is nullable. A null user object in the reply gives Data(getSelf = null) rather than a
   * parse failure.
   */
  data class Data(
    val getSelf: GetSelf?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], getSelf?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "getSelf", "getSelf", null, true, null
        )
      )

      /**
       * The lambda receives a nested reader that is scoped to the getSelf object, so GetSelf reads
       * its fields relative to that object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          getSelf = reader.readObject<GetSelf>(RESPONSE_FIELDS[0]) { reader ->
            GetSelf.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand. invoke always takes the
   * value from the reply.
   */
  data class GetSelf(
    val __typename: String = "User",
    val id: String,
    val savedCount: Int?,
    val savedContent: SavedContent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the custom ID scalar and is written as a String through the scalar
      // adapters.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeInt(RESPONSE_FIELDS[2], savedCount)
      it.writeObject(RESPONSE_FIELDS[3], savedContent?.marshaller())
    }

    companion object {
      /**
       * The array indices are what marshaller and invoke use, so the order here must stay in step
       * with both. The Variable entries tie savedContent's limit and nextToken arguments to the
       * query variables of the same names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("savedCount", "savedCount", null, true, null),
        ResponseField.forObject(
          "savedContent", "savedContent", mapOf<String, Any>(
            "limit" to mapOf(
                "kind" to "Variable", 
                "variableName" to "limit"
            ),
            "nextToken" to mapOf(
                "kind" to "Variable", 
                "variableName" to "nextToken"
            )
          ), true, null
        )
      )

      /**
       * The non-null fields are read with !!, so if __typename or id is missing from the reply,
       * parsing throws a NullPointerException. savedCount and savedContent may be null.
       */
      operator fun invoke(reader: ResponseReader): GetSelf = GetSelf(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          savedCount = reader.readInt(RESPONSE_FIELDS[2]),
          savedContent = reader.readObject<SavedContent>(RESPONSE_FIELDS[3]) { reader ->
            SavedContent.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<GetSelf> = ResponseFieldMapper {
        GetSelf.invoke(it)
      }
    }
  }

  /**
   * Both the hits list and each element in it may be null. Null is kept at each level rather than
   * filtered out.
   */
  data class SavedContent(
    val __typename: String = "UserSavedContentConnection",
    val hits: List<Hit?>?,
    val nextToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // When hits is null, the list field is written as null. A null element is passed to
      // writeObject as a null marshaller, so the list keeps its length.
      it.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
          value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[2], nextToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList(
          "hits", "hits", null, true, null
        ),
        ResponseField.forString("nextToken", "nextToken", null, true, null)
      )

      /**
       * readList calls the item block once per element, and readObject builds a Hit from that
       * element's nested reader. For example, a reply of [obj, null] gives [Hit, null].
       */
      operator fun invoke(reader: ResponseReader): SavedContent = SavedContent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Hit> { reader ->
              Hit.invoke(reader)
            }
          },
          nextToken = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<SavedContent> = ResponseFieldMapper {
        SavedContent.invoke(it)
      }
    }
  }

  data class Hit(
    val __typename: String = "SavedContent",
    val content: Content?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          "content", "content", null, true, null
        )
      )

      /**
       * content is optional, so a hit whose content is null gives Hit(content = null).
       */
      operator fun invoke(reader: ResponseReader): Hit = Hit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          content = reader.readObject<Content>(RESPONSE_FIELDS[1]) { reader ->
            Content.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper {
        Hit.invoke(it)
      }
    }
  }

  /**
   * fragments is not nullable, and it is read from the same reader as content rather than from a
   * nested object. The fragment's fields therefore sit alongside __typename in the same JSON
   * object.
   */
  data class Content(
    val __typename: String = "Content",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, which flattens its fields into this
      // content object.
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * invoke and marshaller use only index 0. The fragment itself is described in Fragments' own
       * RESPONSE_FIELDS.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Content = Content(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper {
        Content.invoke(it)
      }
    }

    data class Fragments(
      val recipeListFragment: RecipeListFragment?
    ) {
      /**
       * When recipeListFragment is null, writeFragment gets a null marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(recipeListFragment?.marshaller())
      }

      companion object {
        /**
         * The type condition makes the reader build RecipeListFragment only when the content's
         * __typename is RecipeListItem. Any other type leaves recipeListFragment null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(
                    arrayOf("RecipeListItem")
                )
            )
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) {
              reader ->
              RecipeListFragment.invoke(reader)
            }
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1ee09d6c0c03485ffebe3e456569cb6f797f2bdafbf3832fa24ef6b9af44cee6"

    /**
     * trimMargin strips everything up to each leading bar, ${'$'} produces the literal dollar sign
     * that GraphQL variables need, and minify collapses the whitespace. imgWidth and imgHeight are
     * used only by the url fields in AssetFragment and AvatarFragment. fullURL is an alias for the
     * same url field with no size arguments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query SavedRecipes(${'$'}limit: Int!, ${'$'}nextToken: String, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  getSelf {
      |    __typename
      |    id
      |    savedCount
      |    savedContent(limit: ${'$'}limit, nextToken: ${'$'}nextToken) {
      |      __typename
      |      hits {
      |        __typename
      |        content {
      |          __typename
      |          ...RecipeListFragment
      |        }
      |      }
      |      nextToken
      |    }
      |  }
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
      |fragment MetadataFragment on Meta {
      |  __typename
      |  deliveryId
      |  deliveryKey
      |  name
      |  schema
      |  url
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
     * The name matches the operation name in the first line of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SavedRecipes"
    }
  }
}
