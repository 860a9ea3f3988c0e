/*
 * Holds a flat list of six entries, all SchemaTypes.stringType except duration, which is
 * SchemaTypes.intType, with no W7.e_2.b wrapping, arguments or nesting. The youtubeVideo entry in
 * ArticleContentFields and the video entry in RecipeListItemFields both pass it to u5.l under
 * "Video".
 */
package app.fragments

import app.graphql.schema.SchemaTypes

object VideoFields {

  val selections: List<u5.q_2> = listOf(
    u5.k(
      "contentUrl",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "name",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "duration",
      SchemaTypes.intType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "uploadDate",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "embedUrl",
      SchemaTypes.stringType,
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
      emptyList(),
      emptyList(),
    ),
  )
}
