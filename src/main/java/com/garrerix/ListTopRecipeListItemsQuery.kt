/*
 * Defines a GraphQL query for the Apollo runtime that fetches a list of top recipe hits. Each hit
 * carries a save count and a recipe whose fields come from RecipeListFragment. The query object
 * gives Apollo its document, variables, name and id, and the composeRequestBody overloads hand it
 * to OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build the tree Data, then ListTopRecipeListItems, Hit, Recipe
 * and Fragments. Each level reads its fields from a ResponseReader through its own RESPONSE_FIELDS
 * array by index, and its marshaller writes the same fields back in the same order.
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
import com.garrerix.fragment.RecipeListFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so a query built with no arguments sends neither
 * variable. In the document they feed the h and w arguments of url in AssetFragment and
 * AvatarFragment.
 */
data class ListTopRecipeListItemsQuery(
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<ListTopRecipeListItemsQuery.Data, ListTopRecipeListItemsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. For example, imgWidth defined as 300 with imgHeight absent
    // gives {imgWidth=300}. A defined input holding null still adds its key with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      return result
    }

    // Writes the same keys under the same defined checks as valueMap, so the two views of the
    // variables stay consistent. Any new variable has to be added to both.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (imgWidth.defined) {
        it.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        it.writeInt("imgHeight", imgHeight.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts at Data.invoke, which pulls each nested object from the reader in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Each parse overload funnels into this one. The ByteString form first copies the bytes into an
   * okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Always includes the full minified query text and never asks for automatic persisted queries.
   * Only the three-argument overload lets the caller choose those flags.
   */
  @Suppress("DEPRECATION")
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  @Suppress("DEPRECATION")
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
   * Returns data unchanged, which is why Data is used for both the data and the wrapped type
   * parameters of Query.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val listTopRecipeListItems: ListTopRecipeListItems?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // RESPONSE_FIELDS[0] has to line up with the single field read in invoke. A null
      // listTopRecipeListItems passes a null marshaller.
      it.writeObject(RESPONSE_FIELDS[0], listTopRecipeListItems?.marshaller())
    }

    @Suppress("NAME_SHADOWING")
    companion object {
      /**
       * The fourth argument of forObject, true, marks the field optional, which matches the
       * nullable property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("listTopRecipeListItems", "listTopRecipeListItems",
            null, true, null)
        )

      /**
       * readObject only calls the lambda when the response holds an object for the field, and
       * otherwise yields null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          listTopRecipeListItems = reader.readObject<ListTopRecipeListItems>(RESPONSE_FIELDS[0]) { reader ->
            ListTopRecipeListItems(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * The __typename default applies only when the class is built by hand. invoke always overwrites
   * it with the value read from the response.
   */
  data class ListTopRecipeListItems(
    val __typename: String = "TopRecipeListItemsResponse",
    val hits: List<Hit?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Null hits write nothing for the list, and a null entry inside the list is written as a
      // null object through value?.marshaller().
      it.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    @Suppress("NAME_SHADOWING")
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null)
        )

      /**
       * __typename is declared non-optional, so the !! throws a NullPointerException if the reader
       * returns null for it. hits may be null, and so may each of its entries.
       */
      operator fun invoke(reader: ResponseReader): ListTopRecipeListItems {
        return ListTopRecipeListItems(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Hit> { reader ->
              Hit(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ListTopRecipeListItems> = ResponseFieldMapper { ListTopRecipeListItems(it) }
    }
  }

  data class Hit(
    val __typename: String = "TopRecipeListItem",
    val recipe: Recipe?,
    val saveCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], recipe?.marshaller())
      it.writeInt(RESPONSE_FIELDS[2], saveCount)
    }

    @Suppress("NAME_SHADOWING")
    companion object {
      /**
       * The array order (__typename, recipe, saveCount) is the index order used by both invoke and
       * marshaller below.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("recipe", "recipe", null, true, null),
        ResponseField.forInt("saveCount", "saveCount", null, false, null)
        )

      /**
       * saveCount is non-optional and read with !!, so a hit missing it makes the whole parse
       * throw. A missing recipe only yields null.
       */
      operator fun invoke(reader: ResponseReader): Hit {
        return Hit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          recipe = reader.readObject<Recipe>(RESPONSE_FIELDS[1]) { reader ->
            Recipe.invoke(reader)
          },
          saveCount = reader.readInt(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { Hit(it) }
    }
  }

  /**
   * fragments holds data read from the same JSON object as __typename, not from a nested field.
   */
  data class Recipe(
    val __typename: String = "RecipeListItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields land at the same object level as
      // __typename.
      fragments.marshaller().marshal(it)
    }

    @Suppress("NAME_SHADOWING")
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Fragments(reader) gets this same reader, so the fragment reads its fields from the recipe
       * object itself.
       */
      operator fun invoke(reader: ResponseReader): Recipe {
        return Recipe(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Recipe> = ResponseFieldMapper { Recipe(it) }
    }

    data class Fragments(
      val recipeListFragment: RecipeListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(recipeListFragment.marshaller())
      }

      @Suppress("NAME_SHADOWING")
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The !! means that when readFragment yields null for a recipe, parsing throws instead of
         * producing a Recipe without fragment data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) { reader ->
              RecipeListFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  companion object {
    /**
     * The fixed id returned by operationId(). It is the same for every instance, whatever
     * variables are set.
     */
    const val OPERATION_ID: String =
        "2cd4a944379a70ad6de49d3f043fbda2f9c437454fa2054288f349dc46ac95df"

    /**
     * Built and minified once, when the companion is initialized. trimMargin strips the leading
     * bars, and ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string
     * template. In AssetFragment, fullURL aliases url without size arguments, so each asset
     * carries both the sized url and the unsized one.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query listTopRecipeListItems(${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  listTopRecipeListItems {
      |    __typename
      |    hits {
      |      __typename
      |      recipe {
      |        __typename
      |        ...RecipeListFragment
      |      }
      |      saveCount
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
     * The name returned by name() matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listTopRecipeListItems"
    }
  }
}
