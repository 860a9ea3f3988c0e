/*
 * Builds, sends and decodes one GraphQL query for the recipe of the week through the Apollo
 * runtime. A caller builds the query with optional image width and height, which the variables
 * object sends only when they are defined. composeRequestBody serializes the document and the
 * variables, and parse turns a response into Data. Data holds a nullable GetRecipeOfTheWeek, which
 * reads __typename and then passes the same reader to Fragments to build a RecipeFragment. The
 * marshaller methods walk the same tree in reverse, and the companion holds the document, id and
 * name that every instance shares.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.RecipeFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so GetRecipeOfWeekQuery() sends no variables at all. An
 * input that is defined but holds null is still sent, as an explicit null.
 */
data class GetRecipeOfWeekQuery(
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<GetRecipeOfWeekQuery.Data, GetRecipeOfWeekQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables(){
    // Builds a new map on each call and adds a key only for a defined input. For example, imgWidth
    // = Input.fromNullable(300) with imgHeight left absent gives {imgWidth=300} and no imgHeight
    // key.
    override fun valueMap() = mutableMapOf<String, Any?>().also {
      if (imgWidth.defined) {
        it["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        it["imgHeight"] = imgHeight.value
      }
    }

    // Writes the same names and the same defined-only rule as valueMap, so the map and the request
    // body agree. The names must match $imgWidth and $imgHeight in QUERY_DOCUMENT.
    override fun marshaller() = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (imgWidth.defined) {
          writer.writeInt("imgWidth", imgWidth.value)
        }
        if (imgHeight.defined) {
          writer.writeInt("imgHeight", imgHeight.value)
        }
      }
    }
  }

  /**
   * Returns the fixed companion constant, so the id is the same whatever variables the instance
   * holds.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser uses this mapper to turn the root reader into Data through Data.invoke.
   */
  override fun responseFieldMapper() = ResponseFieldMapper<Data> { responseReader ->
      Data(responseReader)
  }

  /**
   * The query's data type and its wrapped type are both Data, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here. The ByteString forms copy the bytes into an okio Buffer, and
   * the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one without arguments fix autoPersistQueries to false and
   * withQueryDocument to true, so the full query text is always sent. Only the three-argument
   * overload lets a caller change these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@GetRecipeOfWeekQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@GetRecipeOfWeekQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@GetRecipeOfWeekQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The field is declared optional in RESPONSE_FIELDS, so a null getRecipeOfTheWeek in the
   * response gives Data(null) rather than a parse failure.
   */
  data class Data(
    val getRecipeOfTheWeek: GetRecipeOfTheWeek?
  ) : Operation.Data {
    // When getRecipeOfTheWeek is null, the marshaller passed is null, and the field is written as
    // null.
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getRecipeOfTheWeek?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("getRecipeOfTheWeek", "getRecipeOfTheWeek", null, true, null)
      )

      /**
       * The lambda gets a reader scoped to the nested object and is used only when that object is
       * present.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          getRecipeOfTheWeek = reader.readObject<GetRecipeOfTheWeek>(RESPONSE_FIELDS[0]) { reader ->
          GetRecipeOfTheWeek(reader)
          }
      )

      /**
       * Behaves the same as the query's responseFieldMapper and is offered for callers that want a
       * Data mapper directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data(responseReader)
      }
    }
  }

  /**
   * The "Recipe" default applies only when the class is built by hand. Parsing always takes
   * __typename from the response.
   */
  data class GetRecipeOfTheWeek(
    val __typename: String = "Recipe",
    val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer right after __typename, so its fields go on this
     * object and are not nested under a new key.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetRecipeOfTheWeek.__typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws if __typename is missing or null. Fragments receives the same reader, so the
       * RecipeFragment fields are read from this same JSON object.
       */
      operator fun invoke(reader: ResponseReader): GetRecipeOfTheWeek = GetRecipeOfTheWeek(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<GetRecipeOfTheWeek> = ResponseFieldMapper { responseReader ->
          GetRecipeOfTheWeek(responseReader)
      }
    }

    /**
     * Groups the fragment spreads selected on the recipe object, and here that is only
     * RecipeFragment.
     */
    data class Fragments(
      val recipeFragment: RecipeFragment
    ) {
      /**
       * writeFragment merges the fragment's own fields into the current object.
       */
      fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeFragment(recipeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means that if readFragment returns null, construction throws, so a successfully
         * parsed GetRecipeOfTheWeek always holds a RecipeFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            recipeFragment = reader.readFragment<RecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
            RecipeFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
            Fragments(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier that operationId() returns. It does not depend on the variables or on the
     * minified document.
     */
    const val OPERATION_ID: String =
        "cf47c75bd0d0c52112f57a67f70df08373c14250116ec1c7987267849aa6b52e"

    /**
     * Minified once, when the companion object is initialized. ${'$'} produces a literal dollar
     * sign, because a bare $ would start a Kotlin string template, and trimMargin strips the
     * leading | markers. The two variables reach only the url fields of AssetFragment and
     * AvatarFragment, while fullURL is an alias of url with no arguments. Every fragment the
     * spreads reach must be defined here: ServingSizesFragment reuses StepFragment, and
     * RatingFragment reuses AvatarFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query getRecipeOfWeek(${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
          |  getRecipeOfTheWeek {
          |    __typename
          |    ...RecipeFragment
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
          """.trimMargin()
      )

    /**
     * This name must equal the operation name in QUERY_DOCUMENT, getRecipeOfWeek, not the field
     * name getRecipeOfTheWeek.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getRecipeOfWeek"
    }
  }
}
