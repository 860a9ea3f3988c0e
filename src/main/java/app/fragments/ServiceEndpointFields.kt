/*
 * Holds a fixed list of eight entries: a _meta object entry delegating to DeliveryFields.fields
 * under "Meta", then flat string entries. @JvmField exposes the list to Java as a static field
 * with no getter. ArticleContentFields and ThemedCardFields both pass it to u5.l under "Assets",
 * so edits here reach both.
 */
package app.fragments

import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

object ServiceEndpointFields {

  /**
   * url appears twice. The first passes null as its third argument and carries
   * ContentTypes.HEIGHT_KEY and WIDTH_KEY arguments; the second passes "fullURL" there and has no
   * arguments, so that string is what tells the two apart.
   */
  @JvmField val fields: List<u5.q_2> = listOf(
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
      "id",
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
      "url",
      SchemaTypes.stringType,
      null,
      emptyList(),
      listOf(
        u5.j_2(
          ContentTypes.HEIGHT_KEY,
          com.apollographql.apollo.api.Optional.Present(u5.r_2("imgHeight")),
        ),
        u5.j_2(
          ContentTypes.WIDTH_KEY,
          com.apollographql.apollo.api.Optional.Present(u5.r_2("imgWidth")),
        ),
      ),
      emptyList(),
    ),
    u5.k(
      "defaultHost",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "endpoint",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "accessibilityLabel",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "url",
      SchemaTypes.stringType,
      "fullURL",
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
