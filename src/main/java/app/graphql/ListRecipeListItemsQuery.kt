package app.graphql

import app.adapters.ListRecipeListItemsAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.ApiTypes
import app.graphql.schema.SearchableRecipeFilterInput
import app.graphql.schema.SearchableRecipeSortInput
import app.graphql3.RecipeListItemsQuery
import app.graphql2.RecipeListFragment
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * Every variable defaults to Optional.Absent. e() writes only those that are Optional.Present.
 */
data class ListRecipeListItemsQuery(
  val query: Optional<String?> = Optional.Absent,
  val filter: Optional<SearchableRecipeFilterInput?> = Optional.Absent,
  val sort: Optional<SearchableRecipeSortInput?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val imgWidth: Optional<Int?> = Optional.Absent,
  val imgHeight: Optional<Int?> = Optional.Absent,
) : N_2<ListRecipeListItemsQuery.Data> {
  /**
   * This text and OPERATION_ID are sent together. A change to the document should come with a
   * matching change to the id.
   */
  override fun d(): String =
      OPERATION_DOCUMENT

  override fun c(): String = OPERATION_ID

  override fun f(): String = OPERATION_NAME

  // Only the variables that were set are written.
  override fun e(writer: f_2, customScalarAdapters: s_2,
      withDefaultValues: Boolean) {
    // A variable is written only when its value is an Optional.Present. Any other value leaves its key out of
    // the variables object entirely.
    if (query is Optional.Present) {
      writer.f1("query")
      c_2.d(c_2.e).l(writer, customScalarAdapters, query)
    }
    if (filter is Optional.Present) {
      writer.f1("filter")
      // filter and sort are input objects, so their adapters are built around the generated input
      // adapters. The scalar variables use the shared c_2 adapters.
      c_2.d(c_2.b(c_2.c(ModelAdapter.recipeSearchAdapter, false))).l(writer, customScalarAdapters, filter)
    }
    if (sort is Optional.Present) {
      writer.f1("sort")
      c_2.d(c_2.b(c_2.c(ModelAdapter.sortOrderAdapter, false))).l(writer, customScalarAdapters, sort)
    }
    if (pageSize is Optional.Present) {
      writer.f1("pageSize")
      // pageSize, page, imgWidth and imgHeight all use the same Int adapter c_2.g.
      c_2.d(c_2.g).l(writer, customScalarAdapters, pageSize)
    }
    if (page is Optional.Present) {
      writer.f1("page")
      c_2.d(c_2.g).l(writer, customScalarAdapters, page)
    }
    // imgWidth and imgHeight are not arguments of listRecipeListItems. They only reach the url(h:,
    // w:) fields inside AssetsFragment and AvatarFragment, so they must still be declared on the
    // operation.
    if (imgWidth is Optional.Present) {
      writer.f1("imgWidth")
      c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
    }
    if (imgHeight is Optional.Present) {
      writer.f1("imgHeight")
      c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
    }
  }

  /**
   * Parses the response body into Data.
   */
  override fun b(): a_2<Data> = c_2.c(ListRecipeListItemsAdapter, false)

  /**
   * The root field is "data" on the query type, with its selections taken from the generated
   * selection set.
   */
  override fun a(): k = k("data", ApiTypes.QUERY_TYPE, null, emptyList<Any?>(), emptyList<Any?>(),
      RecipeListItemsQuery.selections)

  /**
   * listRecipeListItems is nullable, as are hits, each hit, and the paging counts. Callers must
   * handle each of these being null.
   */
  data class Data(
    val listRecipeListItems: ListRecipeListItems?,
  ) : M_2

  data class ListRecipeListItems(
    val hits: List<Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?,
  )

  /**
   * __typename is non-null here because the document selects it on every hit before spreading
   * RecipeListFragment.
   */
  data class Hit(
    val __typename: String,
    val recipeListFragment: RecipeListFragment,
  )

  companion object {
    /**
     * Returned by c() to identify this operation.
     */
    const val OPERATION_ID: String =
        "9e5a01977522549535b473e9d4115790907af6467c6f34f4509a28ceaad010d0"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query listRecipeListItems($query: String, $filter: SearchableRecipeFilterInput, $sort: SearchableRecipeSortInput, $pageSize: Int, $page: Int, $imgWidth: Int, $imgHeight: Int) {
     *   listRecipeListItems(query: $query, filter: $filter, sort: $sort, pageSize: $pageSize, page: $page) {
     *     hits {
     *       __typename
     *       ...RecipeListFragment
     *     }
     *     page
     *     nbHits
     *     nbPages
     *   }
     * }
     * fragment RecipeListFragment on RecipeListItem {
     *   id
     *   __typename
     *   _meta {
     *     __typename
     *     ...MetaFragment
     *   }
     *   recipeMetaSection {
     *     __typename
     *     ...RecipeMetaFragment
     *   }
     *   assets {
     *     __typename
     *     ...AssetsFragment
     *   }
     *   author {
     *     __typename
     *     ...RecipeAuthorFragment
     *   }
     *   youtubeLink {
     *     __typename
     *     ...VideoFragment
     *   }
     *   ratingSummary {
     *     __typename
     *     ...RatingSummaryFragment
     *   }
     * }
     * fragment VideoFragment on Video {
     *   contentUrl
     *   name
     *   duration
     *   uploadDate
     *   embedUrl
     *   thumbnailUrl
     * }
     * fragment RatingSummaryFragment on RatingSummary {
     *   average
     *   count
     * }
     * fragment AssetsFragment on Assets {
     *   _meta {
     *     __typename
     *     ...MetaFragment
     *   }
     *   id
     *   name
     *   url(h: $imgHeight, w: $imgWidth)
     *   defaultHost
     *   endpoint
     *   accessibilityLabel
     *   fullURL: url
     * }
     * fragment RecipeMetaFragment on RecipeMetaSection {
     *   title
     *   isFeatured
     *   keywords
     *   relatedCategories
     *   description
     *   cookTime
     *   prepTime
     *   complexity
     *   hardwood
     *   categoryInformation {
     *     relatedCategory
     *     foodType
     *     cookingMethod
     *     mealType
     *   }
     *   servingSizeMin
     *   servingSizeMax
     * }
     * fragment MetaFragment on Meta {
     *   name
     *   schema
     *   deliveryKey
     *   deliveryId
     *   url
     * }
     * fragment RecipeAuthorFragment on RecipeAuthor {
     *   __typename
     *   id
     *   name
     *   title
     *   avatar {
     *     __typename
     *     ...AvatarFragment
     *   }
     *   recipeCount
     *   authorType
     * }
     * fragment AvatarFragment on Avatar {
     *   id
     *   name
     *   endpoint
     *   defaultHost
     *   url(h: $imgHeight, w: $imgWidth)
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query listRecipeListItems(${'$'}query: String, ${'$'}filter: SearchableRecipeFilterInput, ${'$'}sort: SearchableRecipeSortInput, ${'$'}pageSize: Int, ${'$'}page: Int, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) { listRecipeListItems(query: ${'$'}query, filter: ${'$'}filter, sort: ${'$'}sort, pageSize: ${'$'}pageSize, page: ${'$'}page) { hits { __typename ...RecipeListFragment } page nbHits nbPages } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }"

    /**
     * Must match the operation name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "listRecipeListItems"
  }
}
