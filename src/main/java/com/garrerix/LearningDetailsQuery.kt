/*
 * Defines a GraphQL query that fetches one learning-content item by id and maps the JSON reply
 * into nested immutable data classes, which can also be written back out through marshallers. A
 * caller builds LearningDetailsQuery with a learnId. The client takes the query text, variables
 * and name from it and sends the body from composeRequestBody. The reply goes through parse to the
 * library parser, which builds Data through responseFieldMapper, and each nested level is built by
 * its own companion invoke from the same ResponseReader. Every class keeps a RESPONSE_FIELDS array
 * whose indices its invoke reads and its marshaller writes, so the array order and those index
 * uses must change together.
 */
package com.garrerix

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
import com.garrerix.fragment.AssetsFragment
import com.garrerix.fragment.FragLearnContentCarousel1
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * learnId is the only constructor property, so the generated equals, hashCode and copy depend on
 * it alone; the variables object below is derived from it and is not part of equality.
 */
data class LearningDetailsQuery(
  val learnId: String
) : Query<LearningDetailsQuery.Data, LearningDetailsQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object; both of its methods read
   * learnId from the enclosing query on every call rather than holding a copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on each call with the single key "learnId", matching the variable
    // name declared in QUERY_DOCUMENT and referenced by Data's argument map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["learnId"] = this@LearningDetailsQuery.learnId
    }

    // Writes learnId as the ID custom scalar, so the ScalarTypeAdapters in use decide how it is
    // encoded; this matches the declared type "ID!" of the query variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("learnId", CustomType.ID, this@LearningDetailsQuery.learnId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for response mapping: the library parser calls this mapper with a reader
   * positioned at the "data" object, and Data.invoke walks the rest of the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * All four parse overloads end here; the library parser uses this operation's
   * responseFieldMapper and the given adapters to build Response<Data>.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, so byte input shares the
   * stream-based path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Overloads without adapters use ScalarTypeAdapters.DEFAULT, so any custom scalar mapping is
   * applied only when passed explicitly.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one without arguments fix autoPersistQueries to false and
   * withQueryDocument to true, so their body always carries the full query text; only the
   * three-argument overload lets the caller change those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@LearningDetailsQuery,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@LearningDetailsQuery,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * Passes every flag straight to the library composer with no extra checks.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@LearningDetailsQuery,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Identity, because the query's data type and its wrapped result type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the reply; getLearningContentById is nullable, so a reply where that field is null
   * yields Data with a null item rather than failing.
   */
  data class Data(
    val getLearningContentById: GetLearningContentById?
  ) : Operation.Data {
    /**
     * Writes the nested object's marshaller, or null when the item is absent, under the same field
     * that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0],
          getLearningContentById?.marshaller()) }

    companion object {
      /**
       * The argument map marks "id" as a Variable named learnId, so the field's argument is
       * resolved from the operation's variables at runtime instead of a literal value.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("getLearningContentById", "getLearningContentById",
              mapOf<String, Any>(
                  "id" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "learnId"
                  )
              ), true, null)
      )

      /**
       * Reads the nullable object field and, when present, builds GetLearningContentById from a
       * reader scoped to that object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val id = reader.readObject<GetLearningContentById>(RESPONSE_FIELDS[0])  { reader ->
          GetLearningContentById(reader) }

        return Data(
            getLearningContentById = id
        )
      }

      /**
       * Factory for a mapper that does the same work as invoke, for callers that need a
       * ResponseFieldMapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand; invoke always passes the
   * value read from the reply.
   */
  data class GetLearningContentById(
      val __typename: String = "LearningContent",
      val id: String,
      val title: String?,
      val isPremiumContent: Boolean,
      val type: Type?,
      val headerAsset: List<HeaderAsset?>?,
      val articleModules: List<ArticleModule?>?,
      val contentCarousels: List<ContentCarousel>?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order; list fields write each element through its own
     * marshaller, and a null element in headerAsset or articleModules is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField, while
      // writeCustom requires the CustomTypeField built by forCustomType at index 1.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2],  title)
      writer.writeBoolean(RESPONSE_FIELDS[3],  isPremiumContent)
      writer.writeObject(RESPONSE_FIELDS[4],  type?.marshaller())
      writer.writeList(RESPONSE_FIELDS[5],  headerAsset, { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller()) }
          })
      writer.writeList(RESPONSE_FIELDS[6],  articleModules, { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller()) }
          })
      // Elements are non-null here, so each one is marshalled without a safe call, unlike the two
      // lists above.
      writer.writeList(RESPONSE_FIELDS[7],  contentCarousels, { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller()) }
          })
    }

    companion object {
      /**
       * Nullability flags mirror the schema: __typename, id and isPremiumContent are declared
       * non-null, while title, type and the three lists may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forBoolean("isPremiumContent", "isPremiumContent", null, false, null),
          ResponseField.forObject("type", "type", null, true, null),
          ResponseField.forList("headerAsset", "headerAsset", null, true, null),
          ResponseField.forList("articleModules", "articleModules", null, true, null),
          ResponseField.forList("contentCarousels", "contentCarousels", null, true, null)
      )

      /**
       * Reads each field by index. The !! on typename, id and isPremiumContent throws
       * NullPointerException if the reply has null there, and a null element inside
       * contentCarousels throws through the map step, while a null contentCarousels list stays
       * null. For example, a list of [c1, null] fails, but a missing list yields null.
       */
      operator fun invoke(reader: ResponseReader): GetLearningContentById {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType resolves the ID scalar through the reader's adapters and then is treated
        // as a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[2])
        val isPremiumContent = reader.readBoolean(RESPONSE_FIELDS[3])!!
        val type = reader.readObject<Type>(RESPONSE_FIELDS[4])  { reader -> Type(reader) }

        // Outer lambda handles one list item and inner readObject builds it, so null items stay
        // null in the resulting List<HeaderAsset?>.
        val headerAsset = reader.readList<HeaderAsset>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<HeaderAsset> { reader ->
            HeaderAsset(reader)
          }
        }

        val articleModules = reader.readList<ArticleModule>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<ArticleModule> { reader ->
            ArticleModule(reader)
          }
        }

        // Carousel entries must not be null
        val contentCarousels = reader.readList<ContentCarousel>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<ContentCarousel> { reader ->
            ContentCarousel(reader)
          }
        }?.map { it!! }

        return GetLearningContentById(
            __typename = typename,
            id = id,
            title = title,
            isPremiumContent = isPremiumContent,
            type = type,
            headerAsset = headerAsset,
            articleModules = articleModules,
            contentCarousels = contentCarousels
        )
      }

      /**
       * Mapper factory equivalent to invoke.
       */
      fun Mapper(): ResponseFieldMapper<GetLearningContentById> = ResponseFieldMapper.invoke {
        GetLearningContentById(it)
      }
    }
  }

  /**
   * Holds the content's categories as a single nullable string, exactly as the reply provides it.
   */
  data class Type(
      val __typename: String = "LearningContentType",
      val categories: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      writer.writeString(RESPONSE_FIELDS[1],  categories)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("categories", "categories", null, true, null)
      )

      /**
       * Only __typename is required; categories passes through as null when absent.
       */
      operator fun invoke(reader: ResponseReader): Type {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val categories = reader.readString(RESPONSE_FIELDS[1])
        return Type(
            __typename = typename,
            categories = categories
        )
      }

      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper.invoke { Type(it) }
    }
  }

  /**
   * Header image wrapper; its Image reads url directly, without the resizing arguments that
   * assetsFragment applies to images elsewhere.
   */
  data class HeaderAsset(
      val __typename: String = "HeaderAssets",
      val image: Image?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      writer.writeObject(RESPONSE_FIELDS[1],  image?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("image", "image", null, true, null)
      )

      /**
       * A null image object yields a HeaderAsset with image null rather than an error.
       */
      operator fun invoke(reader: ResponseReader): HeaderAsset {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val image = reader.readObject<Image>(RESPONSE_FIELDS[1])  { reader -> Image(reader) }
        return HeaderAsset(
            __typename = typename,
            image = image
        )
      }

      fun Mapper(): ResponseFieldMapper<HeaderAsset> = ResponseFieldMapper.invoke { HeaderAsset(it) }
    }
  }

  /**
   * Plain asset with just a url; distinct from Image1, which takes its data from AssetsFragment.
   */
  data class Image(
      val __typename: String = "Assets",
      val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      writer.writeString(RESPONSE_FIELDS[1],  url)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * Same pattern as Type: __typename required, url nullable.
       */
      operator fun invoke(reader: ResponseReader): Image {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])
        return Image(
            __typename = typename,
            url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { Image(it) }
    }
  }

  /**
   * One article block; every content field is nullable, so a module may carry any mix of image,
   * video, header, markdown and quote.
   */
  data class ArticleModule(
      val __typename: String = "ArticleModule",
      val image: Image1?,
      val youtubeVideo: YoutubeVideo?,
      val headerText: String?,
      val markdownText: String?,
      val pullQuote: String?
  ) {
    /**
     * Writes the nested objects' marshallers, or null where absent, followed by the three text
     * fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      writer.writeObject(RESPONSE_FIELDS[1],  image?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2],  youtubeVideo?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3],  headerText)
      writer.writeString(RESPONSE_FIELDS[4],  markdownText)
      writer.writeString(RESPONSE_FIELDS[5],  pullQuote)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("image", "image", null, true, null),
          ResponseField.forObject("youtubeVideo", "youtubeVideo", null, true, null),
          ResponseField.forString("headerText", "headerText", null, true, null),
          ResponseField.forString("markdownText", "markdownText", null, true, null),
          ResponseField.forString("pullQuote", "pullQuote", null, true, null)
      )

      /**
       * Reads the two optional nested objects first, then the three text fields; each index
       * matches the RESPONSE_FIELDS entry of the same name.
       */
      operator fun invoke(reader: ResponseReader): ArticleModule {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val image = reader.readObject<Image1>(RESPONSE_FIELDS[1])  { reader ->
            Image1(reader) }

        val youtubeVideo = reader.readObject<YoutubeVideo>(RESPONSE_FIELDS[2])  { reader ->
            YoutubeVideo(reader) }

        val headerText = reader.readString(RESPONSE_FIELDS[3])
        val markdownText = reader.readString(RESPONSE_FIELDS[4])
        val pullQuote = reader.readString(RESPONSE_FIELDS[5])
        return ArticleModule(
            __typename = typename,
            image = image,
            youtubeVideo = youtubeVideo,
            headerText = headerText,
            markdownText = markdownText,
            pullQuote = pullQuote
        )
      }

      fun Mapper(): ResponseFieldMapper<ArticleModule> = ResponseFieldMapper.invoke { ArticleModule(it) }
    }
  }

  /**
   * Image whose data comes from the shared AssetsFragment rather than from direct fields.
   */
  data class Image1(
      val __typename: String = "Assets",
      val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets Fragments write the fragment's fields into the same writer, so
     * they sit at the same level as __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Groups the fragment data for Image1; assetsFragment is non-null because the fragment spread
     * has no type condition.
     */
    data class Fragments(
        val assetsFragment: AssetsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetsFragment.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on __typename with no conditions, so the reader always builds it
         * from the current object.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the same reader the outer Image1 uses; the !! throws if the
         * reader returns null for the fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val assetsFragment = reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) { reader ->
              AssetsFragment(reader)
          }!!
          return Fragments(
              assetsFragment = assetsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      /**
       * Index 0 is read by invoke; the fragment data comes from the Fragments companion's own
       * field.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments, so both read the same JSON
       * object.
       */
      operator fun invoke(reader: ResponseReader): Image1 {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Image1(
            __typename = typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image1> = ResponseFieldMapper.invoke { Image1(it) }
    }
  }

  /**
   * Video block. duration is an Int read with readInt, so a non-integer number in the reply cannot
   * map to it.
   */
  data class YoutubeVideo(
      val __typename: String = "Video",
      val contentUrl: String?,
      val thumbnailUrl: String?,
      val duration: Int?,
      val externalVideoId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      writer.writeString(RESPONSE_FIELDS[1],  contentUrl)
      writer.writeString(RESPONSE_FIELDS[2],  thumbnailUrl)
      writer.writeInt(RESPONSE_FIELDS[3],  duration)
      writer.writeString(RESPONSE_FIELDS[4],  externalVideoId)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contentUrl", "contentUrl", null, true, null),
          ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
          ResponseField.forInt("duration", "duration", null, true, null),
          ResponseField.forString("externalVideoId", "externalVideoId", null, true, null)
      )

      /**
       * Only __typename is required; the four video fields are all nullable.
       */
      operator fun invoke(reader: ResponseReader): YoutubeVideo {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contentUrl = reader.readString(RESPONSE_FIELDS[1])
        val thumbnailUrl = reader.readString(RESPONSE_FIELDS[2])
        val duration = reader.readInt(RESPONSE_FIELDS[3])
        val externalVideoId = reader.readString(RESPONSE_FIELDS[4])
        return YoutubeVideo(
            __typename = typename,
            contentUrl = contentUrl,
            thumbnailUrl = thumbnailUrl,
            duration = duration,
            externalVideoId = externalVideoId
        )
      }

      fun Mapper(): ResponseFieldMapper<YoutubeVideo> = ResponseFieldMapper.invoke { YoutubeVideo(it) }
    }
  }

  /**
   * Carousel whose contents come only from the fragLearnContentCarousel1 fragment.
   */
  data class ContentCarousel(
      val __typename: String = "ContentPageCarousel",
      val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],  __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Nullable fragment: the spread has a type condition, so it is filled only for matching object
     * types.
     */
    data class Fragments(
        val fragLearnContentCarousel1: FragLearnContentCarousel1?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragLearnContentCarousel1?.marshaller())
      }

      companion object {
        /**
         * The type condition lists ContentPageCarousel1, so the reader builds the fragment only
         * when the object's __typename is one of the listed names and returns null otherwise.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.Companion.typeCondition(arrayOf("ContentPageCarousel1"))))
        )

        /**
         * Unlike Image1.Fragments, no !! is used, so a carousel of another type yields Fragments
         * with a null fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val fragLearnContentCarousel1 = reader.readFragment<FragLearnContentCarousel1>(RESPONSE_FIELDS[0])  { reader ->
              FragLearnContentCarousel1(reader) }

          return Fragments(
              fragLearnContentCarousel1 = fragLearnContentCarousel1
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      /**
       * As in Image1, only index 0 is read here; fragment reading uses Fragments' own field.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ContentCarousel {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Shares the same reader, so the fragment check sees this carousel's __typename.
        val fragments = Fragments(reader)
        return ContentCarousel(
            __typename = typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ContentCarousel> = ResponseFieldMapper.invoke { ContentCarousel(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is not derived from QUERY_DOCUMENT at
     * runtime.
     */
    const val OPERATION_ID: String =
        "9a422b6a4a54c31bf8d1f71a1dd56e91fd10ef57496b5a32892f07c612745569"

    /**
     * trimMargin removes everything up to each "|", ${'$'} puts a literal dollar sign into the raw
     * string, and the minifier compacts the result. The text includes every fragment the selection
     * uses, so any field added here also needs a matching RESPONSE_FIELDS entry, invoke read and
     * marshaller write in the classes above. items(first: 5) limits each carousel to at most five
     * nodes, and assetsFragment requests url with w and h set to 750.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query LearningDetailsQuery(${'$'}learnId: ID!) {
        |  getLearningContentById(id: ${'$'}learnId) {
        |    __typename
        |    id
        |    title
        |    isPremiumContent
        |    type {
        |      __typename
        |      categories
        |    }
        |    headerAsset {
        |      __typename
        |      image {
        |        __typename
        |        url
        |      }
        |    }
        |    articleModules {
        |      __typename
        |      image {
        |        __typename
        |        ...assetsFragment
        |      }
        |      youtubeVideo {
        |        __typename
        |        contentUrl
        |        thumbnailUrl
        |        duration
        |        externalVideoId
        |      }
        |      headerText
        |      markdownText
        |      pullQuote
        |    }
        |    contentCarousels {
        |      __typename
        |      ...fragLearnContentCarousel1
        |    }
        |  }
        |}
        |fragment fragLearnContentCarousel1 on ContentPageCarousel1 {
        |  __typename
        |  id
        |  title
        |  items(first: 5) {
        |    __typename
        |    pageInfo {
        |      __typename
        |      ...fragPageInfo
        |    }
        |    nodes {
        |      __typename
        |      ...fragRecipe
        |      ...fragLearningContent
        |    }
        |    totalCount
        |  }
        |}
        |fragment fragPageInfo on PageInfo {
        |  __typename
        |  endCursor
        |  hasNextPage
        |}
        |fragment fragRecipe on Recipe {
        |  __typename
        |  id
        |  assets {
        |    __typename
        |    ...assetsFragment
        |  }
        |  recipeMetaSection {
        |    __typename
        |    title
        |    prepTime
        |    cookTime
        |  }
        |}
        |fragment fragLearningContent on LearningContent {
        |  __typename
        |  id
        |  title
        |  headerAsset {
        |    __typename
        |    image {
        |      __typename
        |      ...assetsFragment
        |    }
        |  }
        |}
        |fragment assetsFragment on Assets {
        |  __typename
        |  id
        |  name
        |  url(w: 750, h: 750)
        |  accessibilityLabel
        |}
        """.trimMargin())

    /**
     * Name returned by name(); it matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LearningDetailsQuery"
    }

    /**
     * Class-based mapper that does the same as responseFieldMapper: it builds Data from the reader
     * and never returns null, despite the nullable type parameter.
     */
    class DataMapper : ResponseFieldMapper<LearningDetailsQuery.Data?> {
        override fun map(responseReader: ResponseReader): LearningDetailsQuery.Data {
            return LearningDetailsQuery.Data.invoke(responseReader)
        }
    }
  }
}
