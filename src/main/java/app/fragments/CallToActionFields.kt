/*
 * Holds a flat list of four string entries with no W7.e_2.b wrapping, arguments or nesting;
 * GuideFields hands it to u5.l for its landingPage entry, so edits here reach that entry.
 */
package app.fragments

import app.graphql.schema.SchemaTypes

object CallToActionFields {

  val selections: List<u5.q_2> = listOf(
    u5.k(
      "smallHeading",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    u5.k(
      "heading",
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
      "buttonText",
      SchemaTypes.stringType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
