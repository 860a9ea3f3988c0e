/*
 * Holds the data selected by the OwnerManualLinkFragment GraphQL fragment and converts it to and
 * from an Apollo response. The companion's RESPONSE_FIELDS array drives both directions. invoke
 * reads each field by index through a ResponseReader, and marshaller writes the same fields back
 * in the same order. Mapper wraps invoke so Apollo can build this fragment from a response.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class OwnerManualLinkFragment(
  val __typename: String = "OwnerManualLink",
  val displayName: String?,
  val externalLink: Any?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], displayName)
          // externalLink is written as the AWSURL custom type declared at index 2, and the cast is
          // needed because writeCustom takes a CustomTypeField.
          writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
              externalLink)
        }

  companion object {
    val FRAGMENT_DEFINITION: String =
        """
    |fragment OwnerManualLinkFragment on OwnerManualLink {
    |  __typename
    |  displayName
    |  externalLink
    |}
    """.trimMargin()

    /**
     * Index order must match the reads and writes. Only __typename is declared non-optional
     * (false).
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forCustomType("externalLink", "externalLink", null, true,
            CustomType.AWSURL, null)
    )

    operator fun invoke(reader: ResponseReader): OwnerManualLinkFragment {

      // The !! on __typename throws a NullPointerException when the response lacks it, instead of
      // building a fragment without a type name.
      return OwnerManualLinkFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          displayName = reader.readString(RESPONSE_FIELDS[1]),
          externalLink = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as
              ResponseField.CustomTypeField)
      )
    }

    fun Mapper(): ResponseFieldMapper<OwnerManualLinkFragment> = ResponseFieldMapper { invoke(it) }
  }
}
