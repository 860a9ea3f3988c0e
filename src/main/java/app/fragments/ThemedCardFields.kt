/*
 * Builds a fixed list of eight entries, all exposed to Java as a static field through @JvmField.
 * It starts with a W7.e_2.b-wrapped "__typename" and title, then two colour entries typed
 * ColorValue.type and a text position typed through the TextPosition import alias. A subheader
 * follows, then a backgroundImage that reuses ServiceEndpointFields.fields under "Assets", and
 * last a link.
 */
package app.fragments

import app.graphql.schema.ApiTypes
import app.graphql.schema.ColorValue
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import app.graphql.schema.type
import com.garrerix.type.VerticalListTextPosition as TextPosition

object ThemedCardFields {

  /**
   * Unlike backgroundImage, link lists its four nested entries inline, with no "__typename" or
   * u5.l. One of them, contentReference, nests again into a W7.e_2.b-wrapped id from
   * SchemaTypes.idType and a wrapped contentType, giving three levels: fields, link,
   * contentReference. The url inside link has no arguments.
   */
  @JvmField val fields: List<u5.q_2> = listOf(
    u5.k(
      "__typename",
      W7.e_2.b(SchemaTypes.stringType),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "title",
      W7.e_2.b(SchemaTypes.stringType),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "primaryColor",
      ColorValue.type,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "contrastColor",
      ColorValue.type,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "textPosition",
      TextPosition.type,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "subheader",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "backgroundImage",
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
      "link",
      ApiTypes.VERTICAL_LIST_LINK_TYPE,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "displayName",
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
          emptyList(),
          emptyList(),
        ),
        u5.k(
          "linkType",
          SchemaTypes.stringType,
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.k(
          "contentReference",
          ContentTypes.CONTENT_REFERENCE,
          null,
          emptyList(),
          emptyList(),
          listOf(
            u5.k(
              "id",
              W7.e_2.b(SchemaTypes.idType),
              null,
              emptyList(),
              emptyList(),
              emptyList(),
            ),
            u5.k(
              "contentType",
              W7.e_2.b(SchemaTypes.stringType),
              null,
              emptyList(),
              emptyList(),
              emptyList(),
            ),
          ),
        ),
      ),
    ),
  )
}
