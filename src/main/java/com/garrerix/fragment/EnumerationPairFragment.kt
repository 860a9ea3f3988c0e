/*
 * Maps an EnumerationPair GraphQL fragment between Apollo response data and a Kotlin value. The
 * companion's invoke reads six fields from a ResponseReader, and marshaller writes them back in
 * the same order. Both directions index the shared RESPONSE_FIELDS array, so its positions must
 * stay aligned with every read and write.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename defaults to the GraphQL type name, so direct construction needs only the five
 * nullable fields.
 */
data class EnumerationPairFragment(
  val __typename: String = "EnumerationPair",
  val key: String?,
  val iconUrl: String?,
  val photoUrl: String?,
  val displayString: String?,
  val isActive: Boolean?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeString(RESPONSE_FIELDS[1], key)
    it.writeString(RESPONSE_FIELDS[2], iconUrl)
    it.writeString(RESPONSE_FIELDS[3], photoUrl)
    it.writeString(RESPONSE_FIELDS[4], displayString)
    it.writeBoolean(RESPONSE_FIELDS[5], isActive)
  }

  companion object {
    /**
     * Only __typename is non-optional (fourth argument false); the other five fields may be null
     * or absent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("key", "key", null, true, null),
      ResponseField.forString("iconUrl", "iconUrl", null, true, null),
      ResponseField.forString("photoUrl", "photoUrl", null, true, null),
      ResponseField.forString("displayString", "displayString", null, true, null),
      ResponseField.forBoolean("isActive", "isActive", null, true, null)
    )

    /**
     * GraphQL text selecting the same six fields as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """fragment EnumerationPairFragment on EnumerationPair {
      |  __typename
      |  key
      |  iconUrl
      |  photoUrl
      |  displayString
      |  isActive
      |}
      """.trimMargin()

    operator fun invoke(reader: ResponseReader): EnumerationPairFragment {
      // The !! throws if __typename comes back null, matching its non-optional entry.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val key = reader.readString(RESPONSE_FIELDS[1])
      val iconUrl = reader.readString(RESPONSE_FIELDS[2])
      val photoUrl = reader.readString(RESPONSE_FIELDS[3])
      val displayString = reader.readString(RESPONSE_FIELDS[4])
      val isActive = reader.readBoolean(RESPONSE_FIELDS[5])
      return EnumerationPairFragment(__typename = __typename, key = key, iconUrl = iconUrl,
          photoUrl = photoUrl, displayString = displayString, isActive = isActive)
    }

    /**
     * Wraps invoke so APIs expecting a ResponseFieldMapper can build this fragment.
     */
    fun Mapper(): ResponseFieldMapper<EnumerationPairFragment> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
