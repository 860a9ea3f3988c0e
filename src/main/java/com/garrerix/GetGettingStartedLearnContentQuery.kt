/*
 * Defines an Apollo GraphQL query that fetches a carousel slot whose items are each a recipe or a
 * learning article, with optional image width and height variables. The query object supplies its
 * document text, id, name and variables. Apollo turns it into a request body through
 * composeRequestBody and turns response bytes back into a Data tree through the parse overloads.
 * Parsing runs top-down: Data reads GetGettingStartedLearnContent, which reads Carousel, which
 * reads a list of Body items, and each item reads its fragments by type. Each model's marshaller
 * writes its fields back in the order its RESPONSE_FIELDS array lists them.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.LearningContentFragment
import com.garrerix.fragment.RecipeFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two constructor inputs are the query's only state, so as a data class two queries with equal
 * inputs compare equal. Input.absent() leaves a variable out of the request entirely, which
 * differs from a defined input whose value is null.
 */
data class GetGettingStartedLearnContentQuery(
  val imgWidth: Input<Int?> = Input.absent(),
  val imgHeight: Input<Int?> = Input.absent()
) : Query<
    GetGettingStartedLearnContentQuery.Data,
    GetGettingStartedLearnContentQuery.Data,
    Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this derived object. Its methods
   * read the constructor inputs at each call rather than holding their own copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map from defined inputs only. Example: imgWidth =
    // Input.fromNullable(300) with imgHeight left absent yields {"imgWidth": 300}, and no
    // imgHeight key is present.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A defined input whose value is null still adds the key with a null value, unlike an absent
      // input, which adds nothing.
      if (this@GetGettingStartedLearnContentQuery.imgWidth.defined) {
        result["imgWidth"] = this@GetGettingStartedLearnContentQuery.imgWidth.value
      }
      if (this@GetGettingStartedLearnContentQuery.imgHeight.defined) {
        result["imgHeight"] = this@GetGettingStartedLearnContentQuery.imgHeight.value
      }
      return result
    }

    // Writes the same variables into the request JSON and has to stay in step with valueMap, or
    // the map and the sent body would disagree about which variables exist.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@GetGettingStartedLearnContentQuery.imgWidth.defined) {
        // The nullable value is passed straight through, so a defined null reaches the writer as
        // null.
        writer.writeInt("imgWidth", this@GetGettingStartedLearnContentQuery.imgWidth.value)
      }
      if (this@GetGettingStartedLearnContentQuery.imgHeight.defined) {
        writer.writeInt("imgHeight", this@GetGettingStartedLearnContentQuery.imgHeight.value)
      }
    }
  }

  /**
   * Fixed identifier included in the request body alongside or in place of the document text,
   * depending on the flags given to composeRequestBody.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified document built once in the companion; it is what the body carries when
   * withQueryDocument is true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single variables object created with this query rather than building a new one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The response parser reads the top-level data object through this mapper, which starts the
   * Data, GetGettingStartedLearnContent, Carousel, Body chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the raw and the wrapped result type, so wrapping is the identity and null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other three parse overloads all end here, where Apollo's parser reads the response JSON
   * using this query's mapper and the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without an adapters argument use ScalarTypeAdapters.DEFAULT, so custom scalar
   * adapters have to be passed through the two-argument forms.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the document is included, so the full query text and the
   * variables are sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose the flags; with withQueryDocument false the body omits the document
   * text, leaving the operation id to identify the query.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the response. Its only field is nullable, so a response whose
   * getGettingStartedLearnContent is null parses to Data(null) instead of failing.
   */
  @Suppress("NAME_SHADOWING")
  data class Data(
    val getGettingStartedLearnContent: GetGettingStartedLearnContent?
  ) : Operation.Data {
    // Writes the root field back; a null child is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], `getGettingStartedLearnContent`?.marshaller())
    }

    companion object {
      /**
       * Array order ties invoke to marshaller: both use index 0 for the same field. The true flag
       * marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getGettingStartedLearnContent", "getGettingStartedLearnContent",
              null, true, null)
      )

      /**
       * readObject yields null for a JSON null, so GetGettingStartedLearnContent.invoke runs only
       * when the object is present.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          getGettingStartedLearnContent = reader.readObject<GetGettingStartedLearnContent>(RESPONSE_FIELDS[0]) { reader ->
            GetGettingStartedLearnContent.invoke(reader)
          }
        )
      }

      /**
       * Wraps the same parsing as invoke in a ResponseFieldMapper, for callers that need a mapper
       * object; the other Mapper functions below do the same for their types.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Slot object. The default __typename applies only when one is built in code, since parsing
   * always takes the value from the response.
   */
  @Suppress("NAME_SHADOWING")
  data class GetGettingStartedLearnContent(
    val __typename: String = "GettingStartedCarouselSlot",
    val carousel: Carousel?
  ) {
    /**
     * Write order matches RESPONSE_FIELDS: __typename at index 0, carousel at index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeObject(RESPONSE_FIELDS[1], `carousel`?.marshaller())
    }

    companion object {
      /**
       * __typename is declared non-optional (false) and carousel optional (true), which the Kotlin
       * types mirror as String and Carousel?.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("carousel", "carousel", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetGettingStartedLearnContent {
        // The !! makes a missing or null __typename throw a NullPointerException out of parsing,
        // while a null carousel is simply kept.
        return GetGettingStartedLearnContent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          carousel = reader.readObject<Carousel>(RESPONSE_FIELDS[1]) { reader ->
            Carousel.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<GetGettingStartedLearnContent> =
          ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Carousel content. body is nullable both as a whole and per element, so a missing list and a
   * list such as [null, item] can both be held.
   */
  @Suppress("NAME_SHADOWING")
  data class Carousel(
    val __typename: String = "GettingStartedCarouselContent",
    val body: List<Body?>?,
    val description: String?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      // A null body is written as a null list; otherwise each element is written in order.
      writer.writeList(RESPONSE_FIELDS[1], `body`) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            // A null element is passed on as a null marshaller rather than skipped, so every
            // position of body is visited.
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      // description and title are nullable, so either may be written as null.
      writer.writeString(RESPONSE_FIELDS[2], `description`)
      writer.writeString(RESPONSE_FIELDS[3], `title`)
    }

    companion object {
      /**
       * Indices 0 to 3 must line up with the reads in invoke and the writes in marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("body", "body", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      /**
       * Each list element is read as an object and parsed by Body; a null element stays null in
       * the resulting list.
       */
      operator fun invoke(reader: ResponseReader): Carousel = Carousel(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        body = reader.readList<Body>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Body> { reader ->
            Body.invoke(reader)
          }
        },
        description = reader.readString(RESPONSE_FIELDS[2]),
        title = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Carousel> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * One carousel item. It holds only __typename directly; its content lives in Fragments, chosen
   * by that type.
   */
  @Suppress("NAME_SHADOWING")
  data class Body(
    val __typename: String = "GettingStartedItem",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets Fragments write into the same writer, so fragment fields
     * land in this item's object rather than in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      fragments.marshaller().marshal(writer)
    }

    /**
     * At most one of the two is filled for an item, because each is read only when __typename
     * matches its type condition; an item of any other type leaves both null.
     */
    data class Fragments(
      val recipeFragment: RecipeFragment?,
      val learningContentFragment: LearningContentFragment?
    ) {
      /**
       * Both calls are made whichever fragment is set, and each present fragment writes its own
       * fields into the item's object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(`recipeFragment`?.marshaller())
        writer.writeFragment(`learningContentFragment`?.marshaller())
      }

      companion object {
        /**
         * Both entries share the __typename key and differ only in their type condition: "Recipe"
         * at index 0 and "LearningContent" at index 1.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf(
              "Recipe"))
            )),
            ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf(
              "LearningContent"))
            ))
        )

        /**
         * Example: an item with __typename "Recipe" gets recipeFragment parsed by RecipeFragment
         * and learningContentFragment null; "LearningContent" gives the reverse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            recipeFragment = reader.readFragment<RecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              RecipeFragment.invoke(reader)
            },
            learningContentFragment = reader.readFragment<LearningContentFragment>(RESPONSE_FIELDS[1])
                { reader ->
              LearningContentFragment.invoke(reader)
            }
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is handed to Fragments, so fragment fields are read from this item's
       * object alongside __typename. A null __typename throws at the !! before any fragment is
       * read.
       */
      operator fun invoke(reader: ResponseReader): Body = Body(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Body> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed hex identifier for this operation, returned by operationId and placed in the request
     * body.
     */
    const val OPERATION_ID: String =
        "09944defe14cb15a699cc171563b6b24988eb408b6f316439c232be8fbfb9ed3"

    /**
     * Built once when the companion initializes. trimMargin strips the leading | margins, ${'$'}
     * yields a literal $ for GraphQL variables inside the raw string, and minify shrinks
     * whitespace. Every fragment the query reaches is defined here, because a GraphQL document
     * must define each fragment it spreads. imgWidth and imgHeight are used only by the url fields
     * of AssetFragment, AvatarFragment and LearningAssetFragment, while fullURL fetches url with
     * no arguments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getGettingStartedLearnContent(${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  getGettingStartedLearnContent {
      |    __typename
      |    carousel {
      |      __typename
      |      body {
      |        __typename
      |        ...RecipeFragment
      |        ...LearningContentFragment
      |      }
      |      description
      |      title
      |    }
      |  }
      |}
      |fragment RecipeFragment on Recipe {
      |  __typename
      |  _meta {
      |    __typename
      |    ...MetadataFragment
      |  }
      |  id
      |  grillCommand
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
      |  steps {
      |    __typename
      |    ...StepFragment
      |  }
      |  ratingsAndReviews {
      |    __typename
      |    ...RatingsAndReviewsFragment
      |  }
      |  youtubeLink {
      |    __typename
      |    ...VideoFragment
      |  }
      |  savedByUser
      |  servingSizes {
      |    __typename
      |    ...ServingSizesFragment
      |  }
      |  saveCount
      |  recipeMigrationSection {
      |    __typename
      |    slugId
      |  }
      |  disableServingSizeSlider
      |}
      |fragment LearningContentFragment on LearningContent {
      |  __typename
      |  id
      |  title
      |  publicationDate
      |  articleType
      |  headerAsset {
      |    __typename
      |    image {
      |      __typename
      |      ...LearningAssetFragment
      |    }
      |    youtubeLink {
      |      __typename
      |      ...VideoFragment
      |    }
      |  }
      |  featuredContent
      |  articleModules {
      |    __typename
      |    ...ArticleModuleFragment
      |  }
      |  type {
      |    __typename
      |    categories
      |  }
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
      |fragment StepFragment on RecipeStep {
      |  __typename
      |  title
      |  instruction
      |  cookCycleInfo {
      |    __typename
      |    superSmoke
      |    grillTemp
      |    cookingLength
      |    cookingMethod
      |    probeTarget
      |  }
      |  Ingredients {
      |    __typename
      |    ...IngredientFragment
      |  }
      |  ingredientGroup
      |  youtubeLink {
      |    __typename
      |    ...VideoFragment
      |  }
      |  stepIndex
      |}
      |fragment IngredientFragment on RecipeIngredients {
      |  __typename
      |  imperial {
      |    __typename
      |    ...MeasureFragment
      |  }
      |  metric {
      |    __typename
      |    ...MeasureFragment
      |  }
      |  unitOfMeasure
      |  ingredient {
      |    __typename
      |    name
      |  }
      |}
      |fragment MeasureFragment on Measure {
      |  __typename
      |  measurement
      |  measurementDisplay
      |  metricUnitOfMeasure
      |  unitOfMeasure
      |  weight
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
      |fragment RatingsAndReviewsFragment on RatingsAndReviews {
      |  __typename
      |  reviews {
      |    __typename
      |    ...RatingFragment
      |  }
      |  ratingSummary {
      |    __typename
      |    ...RatingSummaryFragment
      |  }
      |}
      |fragment RatingFragment on Rating {
      |  __typename
      |  id
      |  recipeId
      |  createdAt
      |  updatedAt
      |  author {
      |    __typename
      |    id
      |    avatar {
      |      __typename
      |      ...AvatarFragment
      |    }
      |    name
      |  }
      |  title
      |  comment
      |  value
      |  upVotes
      |  downVotes
      |}
      |fragment RatingSummaryFragment on RatingSummary {
      |  __typename
      |  average
      |  count
      |}
      |fragment ServingSizesFragment on RecipeServingSize {
      |  __typename
      |  steps {
      |    __typename
      |    ...StepFragment
      |  }
      |  people
      |}
      |fragment ArticleModuleFragment on ArticleModule {
      |  __typename
      |  markdownText
      |  image {
      |    __typename
      |    ...LearningAssetFragment
      |  }
      |  headerText
      |  pullQuote
      |  youtubeVideo {
      |    __typename
      |    ...VideoFragment
      |  }
      |}
      |fragment LearningAssetFragment on Assets {
      |  __typename
      |  id
      |  name
      |  endpoint
      |  defaultHost
      |  url(w: ${'$'}imgWidth, h: ${'$'}imgHeight)
      |}
      """.trimMargin()
    )

    /**
     * Name returned by name(); it matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getGettingStartedLearnContent"
      }
    }
  }
}
