/*
 * Defines a GraphQL query that fetches one meal plan by id, with optional image width and height
 * that feed the url arguments inside the avatar and asset fragments. The query object holds its
 * variables and turns them into a request body through OperationRequestBodyComposer. It parses
 * response bytes through SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Data reads the nullable getMealPlan object; GetMealPlan reads its __typename and then
 * passes the same reader to Fragments, which fills a MealPlanFragment from that object's remaining
 * fields. The marshallers walk the same tree the other way to write the data back out.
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
import com.garrerix.fragment.MealPlanFragment
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing cover id and both Input wrappers. Input.absent() as the default means the
 * variable is left out of the request entirely, rather than being sent as null.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class FindMealPlanByIdQuery(
  val id: String,
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<FindMealPlanByIdQuery.Data, FindMealPlanByIdQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance from the constructor values. valueMap and marshaller must list
   * the same keys under the same conditions, or the variables sent and the variables read back
   * would disagree.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    // id is always present, and each image size is present only when its Input is defined. For
    // example, id "42" with imgWidth defined as 300 and imgHeight absent gives {id=42,
    // imgWidth=300}.
    override fun valueMap() = mutableMapOf<String, Any?>().also { result ->
      result["id"] = id
      // A defined Input whose value is null still adds the key, with a null value.
      if (imgWidth.defined) result["imgWidth"] = imgWidth.value
      if (imgHeight.defined) result["imgHeight"] = imgHeight.value
    }

    // id goes through writeCustom with CustomType.ID, so the ScalarTypeAdapters passed when
    // composing the body decide how it is written. The two sizes are written as plain ints.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.ID, id)
      if (imgWidth.defined) {
        writer.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        writer.writeInt("imgHeight", imgHeight.value)
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID string. The body composer can use it to identify the operation
   * when persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader over the response's data object. It delegates to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The parse overloads funnel into this one: a ByteString is first wrapped in a Buffer, and the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body always carries the full query text and no persisted-query flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. With withQueryDocument false, the body carries no query
   * text.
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
   * Returns the data unchanged, because the type parameters make the wrapped type Data itself.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Suppressing DEPRECATION keeps Data's own reader and marshaller, which must touch getMealPlan,
   * free of warnings.
   */
  @Suppress("DEPRECATION")
  data class Data(
    @Deprecated(message = "Meal plans are no longer used. Q1 2023.")
    val getMealPlan: GetMealPlan?
  ) : Operation.Data {
    /**
     * When getMealPlan is null, a null marshaller is passed, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getMealPlan?.marshaller())
    }

    companion object {
      /**
       * The single field passes its id argument as a reference to the variable named "id",
       * resolved from the query's variables. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("getMealPlan", "getMealPlan", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable",
            "variableName" to "id")), true, null)
      )

      /**
       * readObject calls the lambda only when the field holds an object. A null field yields a
       * null getMealPlan rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getMealPlan = readObject<GetMealPlan>(RESPONSE_FIELDS[0]) { reader ->
          GetMealPlan(reader)
        }
        Data(
          getMealPlan = getMealPlan
        )
      }

      /**
       * Exposes the same reading logic as a ResponseFieldMapper for callers outside this
       * operation.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * __typename defaults to "MealPlan". All other meal plan fields live in fragments.
   */
  data class GetMealPlan(
    val __typename: String = "MealPlan",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first, then the fragment writes its fields into the same writer, so
     * everything lands in one flat object as in the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only the first entry is read or written.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetMealPlan = reader.run {
        // The !! throws NullPointerException when __typename is missing, matching the non-null
        // declaration of the field.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Uses the same reader rather than a nested one, because fragment fields are part of
        // getMealPlan's own object and not a child of it.
        val fragments = Fragments(reader)
        GetMealPlan(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetMealPlan> = ResponseFieldMapper {
        invoke(it)
      }
    }

    data class Fragments(
      val mealPlanFragment: MealPlanFragment
    ) {
      /**
       * Delegates all writing to MealPlanFragment's marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(mealPlanFragment.marshaller())
      }

      companion object {
        /**
         * The single entry is the field handed to readFragment.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! throws when readFragment returns null, so a GetMealPlan always carries a
          // MealPlanFragment.
          val mealPlanFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
            MealPlanFragment(reader)
          }!!

          Fragments(
            mealPlanFragment = mealPlanFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }

  companion object {
    /**
     * A fixed string returned by operationId(). It must stay in step with QUERY_DOCUMENT, since
     * both identify the same operation.
     */
    const val OPERATION_ID: String =
        "52e29458c050c5940e7195a6b14d02299b57ed56dc15f7f208b7fcccdfebeaae"

    /**
     * Minified once, when the companion object is initialised. trimMargin strips the leading |
     * characters, and ${'$'} produces a literal dollar sign, so $id and the other variables stay
     * GraphQL variables instead of Kotlin templates. Every fragment reached from MealPlanFragment
     * is defined here, because GraphQL requires each fragment a document spreads to be defined in
     * that document. $imgWidth and $imgHeight are declared nullable, and they are used only in the
     * url arguments of AvatarFragment and AssetFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query findMealPlanById(${'$'}id: ID!, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
          |  getMealPlan(id: ${'$'}id) {
          |    __typename
          |    ...MealPlanFragment
          |  }
          |}
          |fragment MealPlanFragment on MealPlan {
          |  __typename
          |  _meta {
          |    __typename
          |    ...MetadataFragment
          |  }
          |  id
          |  recipeMetaSection {
          |    __typename
          |    ...MetaSectionFragment
          |  }
          |  steps {
          |    __typename
          |    ...StepFragment
          |  }
          |  author {
          |    __typename
          |    ...RecipeAuthorFragment
          |  }
          |  assets {
          |    __typename
          |    ...AssetFragment
          |  }
          |  ratingSummary {
          |    __typename
          |    ...RatingSummaryFragment
          |  }
          |  ratings {
          |    __typename
          |    ...RatingFragment
          |  }
          |  mealPlanRecipes {
          |    __typename
          |    ...RecipeFragment
          |  }
          |  savedByUser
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
          |fragment RatingSummaryFragment on RatingSummary {
          |  __typename
          |  average
          |  count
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
     * The name returned here matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "findMealPlanById"
    }
  }
}
