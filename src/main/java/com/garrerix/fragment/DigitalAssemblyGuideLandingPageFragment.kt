/*
 * Maps a GraphQL fragment made of a type name and four optional text fields to and from Apollo
 * responses. The companion's RESPONSE_FIELDS table drives both directions: invoke reads each field
 * from a ResponseReader to build the data class, and marshaller writes the same fields back in the
 * same order. Mapper wraps invoke so Apollo can parse the fragment. FRAGMENT_DEFINITION holds the
 * query text that these fields must match.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class DigitalAssemblyGuideLandingPageFragment(
  public val __typename: String = "DigitalAssemblyGuideLandingPage",
  public val smallHeading: String?,
  public val heading: String?,
  public val description: String?,
  public val buttonText: String?
) : GraphqlFragment {
  /**
   * Writes each property under its RESPONSE_FIELDS entry, passing null through for the optional
   * fields.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], smallHeading)
    writer.writeString(RESPONSE_FIELDS[2], heading)
    writer.writeString(RESPONSE_FIELDS[3], description)
    writer.writeString(RESPONSE_FIELDS[4], buttonText)
  }

  public companion object {
    public val FRAGMENT_DEFINITION: String =
        "fragment DigitalAssemblyGuideLandingPageFragment on DigitalAssemblyGuideLandingPage {\n" +
        "  __typename\n" +
        "  smallHeading\n" +
        "  heading\n" +
        "  description\n" +
        "  buttonText\n" +
        "}"

    /**
     * marshaller and invoke both address entries by index, so reordering or inserting one here
     * must be mirrored in both; only __typename is marked non-optional.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("smallHeading", "smallHeading", null, true, null),
      ResponseField.forString("heading", "heading", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forString("buttonText", "buttonText", null, true, null)
    )

    public operator fun invoke(reader: ResponseReader): DigitalAssemblyGuideLandingPageFragment =
        reader.run {
      // A missing __typename throws NullPointerException through !!, while the other four fields
      // may be null.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val smallHeading = readString(RESPONSE_FIELDS[1])
      val heading = readString(RESPONSE_FIELDS[2])
      val description = readString(RESPONSE_FIELDS[3])
      val buttonText = readString(RESPONSE_FIELDS[4])
      DigitalAssemblyGuideLandingPageFragment(__typename, smallHeading, heading, description,
          buttonText)
    }

    @Suppress("FunctionName")
    public fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuideLandingPageFragment> =
        ResponseFieldMapper.invoke { responseReader ->
      DigitalAssemblyGuideLandingPageFragment(responseReader)
    }
  }
}
