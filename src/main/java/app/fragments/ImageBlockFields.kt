/*
 * Builds a list with two flat string entries, then icon and image. Both of these use
 * SchemaTypes.imageType and have identical nested lists: a W7.e_2.b-wrapped "__typename" and a
 * u5.l "Image" entry over ImageAssetFields.fields.
 */
package app.fragments

import app.graphql.schema.SchemaTypes

object ImageBlockFields {

  /**
   * GuideFields hands this list to u5.l for its introPage entry, so both icon and image there pick
   * up any change to ImageAssetFields.fields.
   */
  val selections: List<u5.q_2> = listOf(
    u5.k(
      "title",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "description",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "icon",
      SchemaTypes.imageType,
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
          "Image",
          listOf("Image"),
          ImageAssetFields.fields,
        ),
      ),
    ),
    u5.k(
      "image",
      SchemaTypes.imageType,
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
          "Image",
          listOf("Image"),
          ImageAssetFields.fields,
        ),
      ),
    ),
  )
}
