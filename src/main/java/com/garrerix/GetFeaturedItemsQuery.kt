/*
 * Describes one GraphQL query for featured lists, with optional image width and height variables,
 * and turns its JSON response into typed Kotlin objects and back again. Parsing starts in parse,
 * goes through SimpleOperationResponseParser and responseFieldMapper into Data, then each
 * ListFeaturedListItem, then each FeaturedContentItem, and ends in Fragments, which reads a recipe
 * or learning-content fragment. Each marshaller writes the same fields in the same order the
 * matching reader uses. The request body is built from the query document, the name and the
 * variables map, and variables are sent only when their Input is defined.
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
import com.garrerix.fragment.LearningContentFragment
import com.garrerix.fragment.RecipeListFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor parameters default to Input.absent(), so a bare GetFeaturedItemsQuery() sends
 * no variables and the server sees imgWidth and imgHeight as unset in every url(...) argument.
 */
data class GetFeaturedItemsQuery(
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<GetFeaturedItemsQuery.Data, GetFeaturedItemsQuery.Data, Operation.Variables> {
  /**
   * Root of the result tree. The list and each of its elements may be null, because the list field
   * is declared nullable.
   */
  data class Data(
    val listFeaturedListItems: List<ListFeaturedListItem?>?
  ) : Operation.Data {
    /**
     * Writes the list back under the same ResponseField that Data(reader) reads, so serialized
     * data can be read again by Mapper.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], listFeaturedListItems) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Readers and writers in this class index this array by position, so any new field must be
       * appended and both sides updated together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("listFeaturedListItems", "listFeaturedListItems", null, true, null)
      )

      /**
       * Builds the tree top-down. The nested lambda is invoked once per list element, and each
       * element gets its own object reader for ListFeaturedListItem.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val listFeaturedListItems = reader.readList<ListFeaturedListItem>(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<ListFeaturedListItem> { reader ->
              ListFeaturedListItem(reader)
            }
          }
        return Data(
          listFeaturedListItems = listFeaturedListItems
        )
      }

      /**
       * Called through responseFieldMapper() when SimpleOperationResponseParser reaches the
       * response's data object.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
          Data(reader)
        }
      }
    }
  }

  /**
   * One entry of a featured list. Its concrete shape is known only through whichever fragment in
   * Fragments matched its __typename.
   */
  data class FeaturedContentItem(
    val __typename: String = "FeaturedListItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment fields are written into the same object as __typename, not nested under a
        // key, which matches how the fragment spreads sit inline in the query.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FeaturedContentItem {
        // __typename is declared non-null, so a response that omits it throws here rather than
        // producing an item with no type.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so it sees this object's __typename and fields,
        // not a child object.
        val fragments = Fragments(
          reader = reader
        )
        return FeaturedContentItem(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<FeaturedContentItem> {
        return ResponseFieldMapper.invoke { reader ->
          FeaturedContentItem(reader)
        }
      }
    }

    /**
     * At most one of these is expected to be non-null for a given item, because each fragment has
     * its own type condition.
     */
    data class Fragments(
      val recipeListFragment: RecipeListFragment?,
      val learningContentFragment: LearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(recipeListFragment?.marshaller())
          // A null marshaller is passed through for the fragment that did not match. Only the
          // fragment that was read is written back.
          writer.writeFragment(learningContentFragment?.marshaller())
        }
      }

      companion object {
        /**
         * The type conditions make readFragment return null unless the object's __typename is in
         * the listed array. For example, an item whose __typename is LearningContent yields
         * recipeListFragment = null and a filled learningContentFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(
           ResponseField.Condition.typeCondition(arrayOf("RecipeListItem"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
           ResponseField.Condition.typeCondition(arrayOf("LearningContent"))
          ))
        )

        /**
         * Order matters only for pairing: index 0 goes with RecipeListFragment and index 1 with
         * LearningContentFragment, as in marshaller.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) { reader ->
            RecipeListFragment(reader)
          }
          val learningContentFragment = reader.readFragment<LearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
            LearningContentFragment(reader)
          }
          return Fragments(
            recipeListFragment = recipeListFragment,
            learningContentFragment = learningContentFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { reader ->
            Fragments(reader)
          }
        }
      }
    }
  }

  /**
   * A titled group of featured entries. Both the title and the entry list are nullable, matching
   * the field declarations below.
   */
  data class ListFeaturedListItem(
    val __typename: String = "FeaturedListItems",
    val title: String?,
    val featuredContentItem: List<FeaturedContentItem?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        // Null elements inside the list are passed on as null objects, so a list like [item, null]
        // keeps its length when written.
        writer.writeList(RESPONSE_FIELDS[2], featuredContentItem) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Index 0 is non-null, and indexes 1 and 2 are nullable. The readers below use !! only on
       * index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forList("featuredContentItem", "featuredContentItem", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListFeaturedListItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        // An absent or null featuredContentItem field yields a null list, not an empty one.
        val featuredContentItem = reader.readList<FeaturedContentItem>(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject<FeaturedContentItem> { reader ->
              FeaturedContentItem(reader)
            }
          }
        return ListFeaturedListItem(
          __typename = __typename,
          title = title,
          featuredContentItem = featuredContentItem
        )
      }

      fun Mapper(): ResponseFieldMapper<ListFeaturedListItem> {
        return ResponseFieldMapper.invoke { reader ->
          ListFeaturedListItem(reader)
        }
      }
    }
  }

  /**
   * Returns the fixed identifier constant. It is used in place of the document text when automatic
   * persisted queries are requested.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * A new mapper is returned on each call. It holds no state beyond the reader it is given.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Wraps the bytes in an Okio Buffer so that every parse overload ends in the BufferedSource
   * version.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Sends the full query text and does not ask for persisted-query handling, so the server needs
   * no stored copy of the document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets callers send only the OPERATION_ID hash by passing autoPersistQueries = true and
   * withQueryDocument = false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Data is both the raw and the wrapped type of this Query, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. For example, imgWidth = 300 with imgHeight absent gives
    // {imgWidth=300}, and an Input defined with a null value adds a key with a null value.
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

    // Applies the same defined checks as valueMap, so the JSON variables and the map always carry
    // the same keys.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (imgWidth.defined) {
          writer.writeInt("imgWidth", imgWidth.value)
        }
        if (imgHeight.defined) {
          writer.writeInt("imgHeight", imgHeight.value)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "f9e5ee1d1242750afec0051d17be4e0f7da491c4905e998b0ab6b11771a5f01a"

    /**
     * trimMargin strips the leading pipes, and the ${'$'} templates produce literal dollar signs
     * for the GraphQL variables. The minifier then compacts the text before it is sent or hashed.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getFeaturedItems(${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
      |  listFeaturedListItems {
      |    __typename
      |    title
      |    featuredContentItem {
      |      __typename
      |      ...RecipeListFragment
      |      ...LearningContentFragment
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
     * Returns the same name that the document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getFeaturedItems"
      }
    }
  }
}
