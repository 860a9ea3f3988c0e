package app.fragments

import app.graphql.schema.CtaType
import app.graphql.schema.SchemaTypes
import app.graphql.schema.type

/**
 * Selections for a button: its label, its kind and where it leads.
 */
object ButtonLinkFields {

  /**
   * text and type are wrapped in W7.e_2.b, while deeplink, weblink and page are not. type takes
   * its values from CtaType.type.
   */
  @JvmField val fields: List<u5.q_2> = listOf(
    u5.k(
      "text",
      W7.e_2.b(SchemaTypes.stringType),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "type",
      W7.e_2.b(CtaType.type),
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "deeplink",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "weblink",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "page",
      SchemaTypes.intType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
