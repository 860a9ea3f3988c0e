/*
 * Converts a ContentPageHeader8 GraphQL fragment between Apollo's response reader/writer and
 * Kotlin data classes. The companion's invoke reads each field by its position in RESPONSE_FIELDS,
 * and marshaller writes the fields back in the same order. featuredImage is read and written as a
 * nested object. Inside it, FeaturedImage handles its own __typename, then hands the same reader
 * or writer to Fragments for the assetsFragment fields.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ContentPageHeader8(
  val __typename: String = "ContentPageHeader8",
  val headlineOne: String,
  val headlineTwo: String,
  val headlineThree: String,
  val description: String,
  val backgroundColor: String?,
  val featuredImage: FeaturedImage
) : GraphqlFragment {
  /**
   * Writes the fields in the same index order that invoke reads them. featuredImage goes through
   * its own marshaller as a nested object.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	    writer.writeString(RESPONSE_FIELDS[0], __typename)
		writer.writeString(RESPONSE_FIELDS[1], headlineOne)
		writer.writeString(RESPONSE_FIELDS[2], headlineTwo)
		writer.writeString(RESPONSE_FIELDS[3], headlineThree)
		writer.writeString(RESPONSE_FIELDS[4], description)
		// backgroundColor may be null here, because field 5 is declared optional in
		// RESPONSE_FIELDS.
		writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		writer.writeObject(RESPONSE_FIELDS[6], featuredImage.marshaller())
  }

  data class FeaturedImage(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	    writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written straight into this same writer rather than as a nested
        // object, so they sit beside __typename.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      @Suppress("LocalVariableName")
      operator fun invoke(reader: ResponseReader): FeaturedImage {
        // The !! throws if __typename is absent, before Fragments reads anything.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(
          reader
        )

        return FeaturedImage(__typename,
        fragments)
      }

      /**
       * Wraps invoke so it can be passed wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<FeaturedImage> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
    val assetsFragment: AssetsFragment
    ) 
	{
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetsFragment.marshaller())        
      }

      companion object {
        @Suppress("UNCHECKED_CAST", "LocalVariableName", "IMPLICIT_CAST_TO_ANY")
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result throw here, so FeaturedImage never holds a missing
          // assetsFragment.
          val assetsFragment = reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetsFragment(reader)
          }!!
          
		  return Fragments(assetsFragment)
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  @Suppress("MayBeConstant")
  companion object {
    /**
     * Query text that requests the same fields that RESPONSE_FIELDS declares, in the same order.
     */
    val FRAGMENT_DEFINITION: String = ("fragment ContentPageHeader8 on ContentPageHeader8 {\n"
        + "  __typename\n"
        + "  headlineOne\n"
        + "  headlineTwo\n"
        + "  headlineThree\n"
        + "  description\n"
        + "  backgroundColor\n"
        + "  featuredImage {\n"
        + "    __typename\n"
        + "    ...assetsFragment\n"
        + "  }\n"
        + "}")

	/**
	 * invoke and marshaller both address these entries by index, so inserting or removing one
	 * shifts every later index. Only backgroundColor is flagged optional (true).
	 */
	private val RESPONSE_FIELDS = arrayOf(
		ResponseField.forString("__typename", "__typename", null, false, null),
		ResponseField.forString("headlineOne", "headlineOne", null, false, null),
		ResponseField.forString("headlineTwo", "headlineTwo", null, false, null),
		ResponseField.forString("headlineThree", "headlineThree", null, false, null),
		ResponseField.forString("description", "description", null, false, null),
		ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
		ResponseField.forObject("featuredImage", "featuredImage", null, false, null)
	)

    @Suppress("UNCHECKED_CAST", "LocalVariableName", "IMPLICIT_CAST_TO_ANY")
    operator fun invoke(reader: ResponseReader): ContentPageHeader8 {
      // Each !! turns a missing required string into a NullPointerException instead of a partly
      // built header.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val headlineOne = reader.readString(RESPONSE_FIELDS[1])!!
      val headlineTwo = reader.readString(RESPONSE_FIELDS[2])!!
      val headlineThree = reader.readString(RESPONSE_FIELDS[3])!!
      val description = reader.readString(RESPONSE_FIELDS[4])!!
      // Has no !!, so a null value passes straight into the nullable backgroundColor property.
      val backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      // The lambda parses the nested object with FeaturedImage.invoke. The trailing !! rejects a
      // null featuredImage.
      val featuredImage = reader.readObject<FeaturedImage>(RESPONSE_FIELDS[6]) { reader ->
        FeaturedImage(reader)
      }!!
      return ContentPageHeader8(
        __typename = __typename,
        headlineOne = headlineOne,
        headlineTwo = headlineTwo,
        headlineThree = headlineThree,
        description = description,
        backgroundColor = backgroundColor,
        featuredImage = featuredImage
      )
    }
    
	/**
	 * Exposes invoke as a ResponseFieldMapper, for callers that parse through Apollo's mapper
	 * interface.
	 */
	fun Mapper(): ResponseFieldMapper<ContentPageHeader8> = ResponseFieldMapper { invoke(it) }
  }
}
