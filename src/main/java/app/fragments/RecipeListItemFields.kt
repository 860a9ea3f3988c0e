/*
 * Builds a fixed list of seven entries which, unlike most lists here, opens with its own
 * W7.e_2.b-wrapped "__typename" and a W7.e_2.b-wrapped id from SchemaTypes.idType. Its two object
 * entries delegate to RecipeOverviewFields.fields under "RecipeListItem" and to
 * VideoFields.selections under "Video". Each of them is preceded by a nested "__typename".
 */
package app.fragments

import app.graphql.schema.ApiTypes
import app.graphql.schema.RecipeListItemType
import app.graphql.schema.SchemaTypes

object RecipeListItemFields {

  /**
   * categories is the only entry in these files wrapped in W7.e_2.a instead of W7.e_2.b.
   * thumbnailUrl takes its argument keys from ApiTypes.HEIGHT_KEY and WIDTH_KEY, with values
   * Optional.Present around u5.r_2("imgHeight") and u5.r_2("imgWidth"), while the thumbnailUrl in
   * VideoFields takes none.
   */
  val selections: List<u5.q_2> = listOf(
    u5.k(
      "__typename",
      W7.e_2.b(SchemaTypes.stringType),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "id",
      W7.e_2.b(SchemaTypes.idType),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "title",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "categories",
      W7.e_2.a(SchemaTypes.stringType),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "thumbnailUrl",
      SchemaTypes.stringType,
      null,
      emptyList(),
      listOf(
        u5.j_2(
          ApiTypes.HEIGHT_KEY,
          com.apollographql.apollo.api.Optional.Present(u5.r_2("imgHeight")),
        ),
        u5.j_2(
          ApiTypes.WIDTH_KEY,
          com.apollographql.apollo.api.Optional.Present(u5.r_2("imgWidth")),
        ),
      ),
      emptyList(),
    ),
    u5.k(
      "garrerixTVRecipe",
      RecipeListItemType.RECIPE_LIST_ITEM,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "__typename",
          W7.e_2.b(SchemaTypes.stringType),
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.l(
          "RecipeListItem",
          listOf("RecipeListItem"),
          RecipeOverviewFields.fields,
        ),
      ),
    ),
    u5.k(
      "video",
      ApiTypes.VIDEO_TYPE,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "__typename",
          W7.e_2.b(SchemaTypes.stringType),
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.l(
          "Video",
          listOf("Video"),
          VideoFields.selections,
        ),
      ),
    ),
  )
}
