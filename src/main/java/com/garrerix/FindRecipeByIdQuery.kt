/*
 * Defines a GraphQL query that fetches one recipe by its slot id, along with the typed model that
 * its response is read into. Request bodies are built by `OperationRequestBodyComposer` from this
 * operation's variables, minified document, name and id. Incoming bytes go to
 * `SimpleOperationResponseParser` together with this operation, and `responseFieldMapper` turns a
 * reader into `Data`. `Data` reads `GetRecipeBySlotId`, which reads `Fragments` holding a
 * `RecipeFragment` from the same JSON object. Each nested type has a private `RESPONSE_FIELDS`
 * array, and its reader and marshaller index into it with the same positions, so the two stay in
 * step.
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
import com.garrerix.fragment.RecipeFragment

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `id` is always sent. `imgWidth` and `imgHeight` default to `Input.absent()`, so they are left
 * out of the variables entirely rather than sent as null. Being a data class, two queries with
 * equal arguments compare equal.
 */
data class FindRecipeByIdQuery(
  val id: String,
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<FindRecipeByIdQuery.Data, FindRecipeByIdQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only inputs whose `defined` flag is set get a key. For example, `FindRecipeByIdQuery("abc",
    // imgWidth = Input.fromNullable(300))` yields `{"id"="abc", "imgWidth"=300}`, with no
    // `imgHeight` key.
    override fun valueMap(): Map<String, Any?> {
      val __result = mutableMapOf<String, Any?>()
      __result["id"] = id
      if (imgWidth.defined) {
        __result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        __result["imgHeight"] = imgHeight.value
      }
      return __result
    }

    // Applies the same `defined` checks as `valueMap`, so the written variables and the map always
    // have the same keys.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("id", id)
      if (imgWidth.defined) {
        writer.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        writer.writeInt("imgHeight", imgHeight.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * `Data(it)` gets a `ResponseReader`, not a `GetRecipeBySlotId?`, so it resolves to the
   * companion's `invoke` operator rather than the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it)  }

  /**
   * Every other `parse` overload ends up here, either after copying bytes into a `Buffer` or after
   * filling in `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio `Buffer` so `ByteString` input takes the same streaming
   * parse path as a `BufferedSource`.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both shorter overloads fix `autoPersistQueries` to false and `withQueryDocument` to true, so
   * they always send the full query text.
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

  /**
   * The only overload that lets the caller pick both flags; it passes them to the composer
   * unchanged.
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
   * The query's data type and its wrapped type are both `Data`, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * `getRecipeBySlotId` is nullable because its response field is declared `optional = true`; a
   * null from the server leaves it null here.
   */
  data class Data(
    val getRecipeBySlotId: GetRecipeBySlotId?
  ) : Operation.Data {
    /**
     * A null child passes a null marshaller, which writes the field as null instead of skipping
     * it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getRecipeBySlotId?.marshaller())
    }

    companion object {
      /**
       * The `slotId` argument is a variable reference named `"id"`, not a literal, so it is bound
       * to the `id` key that `valueMap` supplies.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          responseName = "getRecipeBySlotId",
          fieldName = "getRecipeBySlotId",
          arguments = mapOf<String, Any>(
            "slotId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * When the object is absent the read gives null, and `Data` is built holding null.
       */
      operator fun invoke(reader: ResponseReader): Data =
          reader.readObject(RESPONSE_FIELDS[0]) {
        GetRecipeBySlotId(it)
      }.let { Data(it) }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * `__typename` defaults to `"Recipe"`, the type the `RecipeFragment` in the document is declared
   * on.
   */
  data class GetRecipeBySlotId(
    val __typename: String = "Recipe",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * `__typename` is non-optional, so `!!` throws a `NullPointerException` if the reader
       * returns null for it. `Fragments` then reads from the same reader, at the same object
       * level.
       */
      operator fun invoke(reader: ResponseReader): GetRecipeBySlotId {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GetRecipeBySlotId(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetRecipeBySlotId> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the fragment data spread into the `getRecipeBySlotId` object, not a nested field.
     */
    data class Fragments(
      val recipeFragment: RecipeFragment
    ) {
      /**
       * `writeFragment` writes the fragment's fields into the current object, matching how
       * `readFragment` reads them from that same object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(recipeFragment.marshaller())
      }

      companion object {
        /**
         * The single entry has `conditions = null`, so no type condition is attached to this
         * fragment field.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // `!!` turns a null fragment result into a `NullPointerException` rather than a
          // `Fragments` with no recipe.
          val recipeFragment = reader.readFragment<RecipeFragment>(RESPONSE_FIELDS[0]) {
            RecipeFragment(it)
          }!!
          return Fragments(
            recipeFragment = recipeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Shared by every instance. `OPERATION_NAME` matches the operation name written in
   * `QUERY_DOCUMENT`.
   */
  companion object {
    const val OPERATION_ID: String =
        "09f5a6c4b35f122c1c5f24ebebde2a5a455d3f9af6a4d08f2a41b0ef7ab67895"

    /**
     * Minified once when the companion is initialised. `${'$'}` puts a literal dollar into the raw
     * string, and `trimMargin` drops each line's `|` prefix. Every fragment the query reaches,
     * directly or through other fragments, is defined in the text. `imgHeight` and `imgWidth` feed
     * the `url` arguments in `AssetFragment` and `AvatarFragment`, and the alias `fullURL` fetches
     * the same `url` field with no arguments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query findRecipeById(${'$'}id: String!, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  getRecipeBySlotId(slotId: ${'$'}id) {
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
     * Returns `"findRecipeById"`, the same name that follows the `query` keyword in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "findRecipeById"
    }
  }
}
