/*
 * Holds a fixed list of five unwrapped string entries; only url carries arguments, two u5.j_2
 * pairs whose values are Optional.Present around u5.r_2("imgHeight") and u5.r_2("imgWidth"), so
 * both values count as supplied rather than absent.
 */
package app.fragments

import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

object EndpointFields {

  /**
   * Unlike ServiceEndpointFields.fields, url here is keyed by ContentTypes.THUMB_HEIGHT_KEY and
   * THUMB_WIDTH_KEY, and there is no _meta entry.
   */
  val selections: List<u5.q_2> = listOf(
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
      "endpoint",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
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
      "url",
      SchemaTypes.stringType,
      null,
      emptyList(),
      listOf(
        u5.j_2(
          ContentTypes.THUMB_HEIGHT_KEY,
          com.apollographql.apollo.api.Optional.Present(u5.r_2("imgHeight")),
        ),
        u5.j_2(
          ContentTypes.THUMB_WIDTH_KEY,
          com.apollographql.apollo.api.Optional.Present(u5.r_2("imgWidth")),
        ),
      ),
      emptyList(),
    ),
  )
}
