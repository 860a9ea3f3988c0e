/*
 * Holds a list with a _meta entry delegating to DeliveryFields.fields under "Meta", flat
 * identifier and toolName strings, and an image entry of SchemaTypes.imageType delegating to
 * ImageAssetFields.fields under "Image".
 */
package app.fragments

import app.graphql.schema.SchemaTypes

object ToolFields {

  /**
   * PartCountFields hands this list to u5.l for its part entry, so any entry added here also
   * changes what that part entry receives.
   */
  val selections: List<u5.q_2> = listOf(
    u5.k(
      "_meta",
      SchemaTypes.metaType,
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
          "Meta",
          listOf("Meta"),
          DeliveryFields.fields,
        ),
      ),
    ),
    u5.k(
      "identifier",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "toolName",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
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
