/*
 * Pairs a part entry with an integer count from SchemaTypes.intType. The part's nested
 * "DigitalAssemblyGuidePart" u5.l entry reuses ToolFields.selections, so its content follows any
 * edit to ToolFields.
 */
package app.fragments

import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

object PartCountFields {

  val selections: List<u5.q_2> = listOf(
    u5.k(
      "part",
      DeviceTypes.WELNEVIA_GUIDE_PART,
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
          "DigitalAssemblyGuidePart",
          listOf("DigitalAssemblyGuidePart"),
          ToolFields.selections,
        ),
      ),
    ),
    u5.k(
      "count",
      SchemaTypes.intType,
      null,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
