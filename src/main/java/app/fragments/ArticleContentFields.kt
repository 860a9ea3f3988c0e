/*
 * Builds, once on first access of the object, a read-only list of u5.q_2 entries: three flat
 * string entries, plus image and youtubeVideo. The nested lists of image and youtubeVideo hand
 * their content to ServiceEndpointFields.fields under "Assets" and to VideoFields.selections under
 * "Video".
 */
package app.fragments

import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

object ArticleContentFields {

  /**
   * Each nested list pairs a W7.e_2.b-wrapped "__typename" with one u5.l entry. Reading those two
   * objects here initializes them first, so neither may read selections back during its own
   * initialization.
   */
  val selections: List<u5.q_2> = listOf(
    u5.k(
      "markdownText",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "image",
      ContentTypes.ASSETS,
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
          "Assets",
          listOf("Assets"),
          ServiceEndpointFields.fields,
        ),
      ),
    ),
    u5.k(
      "headerText",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "pullQuote",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "youtubeVideo",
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
