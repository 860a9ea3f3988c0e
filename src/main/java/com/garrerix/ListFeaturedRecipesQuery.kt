/*
 * Builds and decodes a GraphQL query for featured recipe lists, taking two optional integer image
 * sizes. composeRequestBody embeds the full query text and the defined variables in the request.
 * parse reads the server reply with the mapper from responseFieldMapper. Decoding descends from
 * Data to each ListFeaturedListItem, then to each FeaturedContentItem, and for entries typed
 * RecipeListItem into AsRecipeListItem and its RecipeListFragment. Each nested type also has a
 * marshaller that writes its fields back out in the order of its RESPONSE_FIELDS table.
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
import com.garrerix.fragment.RecipeListFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both image sizes default to absent, and absent values are left out of the variables entirely
 * rather than sent as null. The two sizes feed only the url arguments of the Assets and Avatar
 * fragments.
 */
data class ListFeaturedRecipesQuery(
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<ListFeaturedRecipesQuery.Data, ListFeaturedRecipesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every parse overload funnels into this one. ByteString input is copied into an okio Buffer,
   * and overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the whole query text with automatic persisted queries off. The three-argument overload
   * below lets a caller switch either setting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * Data serves as both the raw and the returned result type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with imgWidth defined as 300 and imgHeight left absent, the map is {imgWidth=300}
    // and the key imgHeight does not appear at all.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@ListFeaturedRecipesQuery.imgWidth.defined) {
        result["imgWidth"] = this@ListFeaturedRecipesQuery.imgWidth.value
      }
      if (this@ListFeaturedRecipesQuery.imgHeight.defined) {
        result["imgHeight"] = this@ListFeaturedRecipesQuery.imgHeight.value
      }
      return result
    }

    // Mirrors valueMap with the same defined checks, so the JSON written into the request body
    // holds exactly the keys the map reports.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@ListFeaturedRecipesQuery.imgWidth.defined) {
        writer.writeInt("imgWidth", this@ListFeaturedRecipesQuery.imgWidth.value)
      }
      if (this@ListFeaturedRecipesQuery.imgHeight.defined) {
        writer.writeInt("imgHeight", this@ListFeaturedRecipesQuery.imgHeight.value)
      }
    }
  }

  data class Data(
    val listFeaturedListItems: List<ListFeaturedListItem?>?
  ) : Operation.Data {
    /**
     * A null list is passed to writeList as is, and a null entry inside it is written as a null
     * object, which keeps positions aligned with what was read.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], listFeaturedListItems) { _value, listItemWriter ->
          _value?.forEach { _item -> listItemWriter.writeObject(_item?.marshaller()) } }
    }

    companion object {
      /**
       * The field is nullable both as a whole and per element, matching the
       * List<ListFeaturedListItem?>? type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("listFeaturedListItems", "listFeaturedListItems", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Each element is decoded through ListFeaturedListItem's invoke, using the reader scoped
        // to that element.
        val listFeaturedListItems = reader.readList<ListFeaturedListItem>(RESPONSE_FIELDS[0])
            { listItemReader -> listItemReader.readObject<ListFeaturedListItem> { reader
            ->
            ListFeaturedListItem(reader) } }
        return Data(
          listFeaturedListItems = listFeaturedListItems
        )
      }

      /**
       * This is the mapper returned from responseFieldMapper; it hands the root reader to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * One featured section: its title plus the content entries listed under it.
   */
  data class ListFeaturedListItem(
    val __typename: String = "FeaturedListItems",
    val featuredContentItem: List<FeaturedContentItem?>?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], featuredContentItem) { _value, listItemWriter ->
          _value?.forEach { _item -> listItemWriter.writeObject(_item?.marshaller()) } }
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

    companion object {
      /**
       * invoke and marshaller both use these indices by position, so reordering or inserting
       * entries means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("featuredContentItem", "featuredContentItem", null, true, null),
        ResponseField.forString("title", "title", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListFeaturedListItem {
        // __typename is declared non-null, so a response missing it throws a NullPointerException
        // at the !! instead of building the item.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val featuredContentItem = reader.readList<FeaturedContentItem>(RESPONSE_FIELDS[1])
            { listItemReader -> listItemReader.readObject<FeaturedContentItem> { reader
            ->
            FeaturedContentItem(reader) } }
        // title is nullable, so a missing or null title simply yields null.
        val title = reader.readString(RESPONSE_FIELDS[2])
        return ListFeaturedListItem(
          __typename = __typename,
          featuredContentItem = featuredContentItem,
          title = title
        )
      }

      fun Mapper(): ResponseFieldMapper<ListFeaturedListItem> = ResponseFieldMapper { ListFeaturedListItem(it) }
    }
  }

  data class FeaturedContentItem(
    val __typename: String = "FeaturedListItem",
    val asRecipeListItem: AsRecipeListItem?
  ) {
    /**
     * Writes the type name, then the RecipeListItem fields into the same object; when
     * asRecipeListItem is null, writeFragment receives null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asRecipeListItem?.marshaller())
    }

    companion object {
      /**
       * The second entry carries a type condition on RecipeListItem, so the reader decodes the
       * inline fragment only when the entry's __typename matches it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("RecipeListItem"))
          ))
      )

      operator fun invoke(reader: ResponseReader): FeaturedContentItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // For any other concrete type this yields null, so callers must treat asRecipeListItem as
        // optional even when the entry itself is present.
        val asRecipeListItem = reader.readFragment<AsRecipeListItem>(RESPONSE_FIELDS[1]) {
            _reader -> AsRecipeListItem(_reader) }
        return FeaturedContentItem(
          __typename = __typename,
          asRecipeListItem = asRecipeListItem
        )
      }

      fun Mapper(): ResponseFieldMapper<FeaturedContentItem> = ResponseFieldMapper { FeaturedContentItem(it)
          }
    }
  }

  /**
   * Implements the shared marshaller interface, and FeaturedContentItem's writeFragment call
   * writes it through that marshaller.
   */
  data class AsRecipeListItem(
    val __typename: String = "RecipeListItem",
    val fragments: Fragments
  ) : FeaturedContentItemFeaturedListItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Delegates to Fragments on the same writer, so the RecipeListFragment fields land beside
      // __typename rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsRecipeListItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, not a child reader, because the fragment's fields
        // sit at the same level as __typename.
        val fragments = Fragments(reader)
        return AsRecipeListItem(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<AsRecipeListItem> = ResponseFieldMapper { AsRecipeListItem(it) }
    }

    data class Fragments(
      val recipeListFragment: RecipeListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(recipeListFragment.marshaller())
      }

      companion object {
        /**
         * No type condition is attached, so the fragment is always read once the enclosing
         * AsRecipeListItem has been selected.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Because of the !!, a null fragment throws here instead of producing a Fragments with a
          // missing RecipeListFragment.
          val recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) {
              _reader -> RecipeListFragment(_reader) }!!
          return Fragments(
            recipeListFragment = recipeListFragment
          )
        }

        /**
         * Decodes Fragments on its own from a reader positioned on a RecipeListItem object.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  /**
   * Common type for the inline-fragment variants; in this code only AsRecipeListItem implements
   * it.
   */
  interface FeaturedContentItemFeaturedListItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * This literal is returned by operationId(). It is not derived from QUERY_DOCUMENT, so editing
     * the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "c15e4a632e3de4663387c7672bf9b9eb2445008efc504680913faec752801455"

    /**
     * trimMargin strips the leading pipe margins and minify condenses the text. Each ${'$'} yields
     * a literal dollar sign, so GraphQL variables survive Kotlin string templating. The fullURL
     * alias reads url without arguments, so Assets returns both the sized and the unsized address.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query listFeaturedRecipes(${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  listFeaturedListItems {
      |    __typename
      |    featuredContentItem {
      |      __typename
      |      ... on RecipeListItem {
      |        ...RecipeListFragment
      |      }
      |    }
      |    title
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
     * The returned name must match the operation name declared in QUERY_DOCUMENT,
     * listFeaturedRecipes.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listFeaturedRecipes"
    }
  }
}
