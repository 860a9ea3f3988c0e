/*
 * Converts an Apollo GraphQL fragment describing an enumeration between response data and Kotlin
 * objects. The fragment holds a type name, a name, a language and an optional list of value
 * entries. Reading starts at the outer companion invoke, which reads three required strings and
 * builds each list item with Value.invoke. Value.invoke reads its own type name and then hands the
 * same reader to Fragments.invoke for an EnumerationPairFragment. Each marshaller writes its
 * fields in the order of its class's private RESPONSE_FIELDS array, and readers and writers index
 * that array by position, so the indices must stay aligned with it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class EnumerationFragment(
  val __typename: String = "Enumeration",
  val name: String,
  val language: String,
  val values: List<Value?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    writer.writeString(RESPONSE_FIELDS[2], language)
    // Each item is written through its own marshaller, and a null item passes a null marshaller to
    // writeObject.
    writer.writeList(RESPONSE_FIELDS[3], values) { _list, listItemWriter ->
      _list?.forEach { _item ->
        listItemWriter.writeObject(_item?.marshaller())
      }
    }
  }

  data class Value(
    val __typename: String = "EnumerationPair",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
    	    "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
	  "__typename",
	  "__typename",
	  null, false, null
	)
      )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        // The type name field is declared non-nullable, so a missing value throws here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader rather than a nested object, so the pair fragment's
        // fields sit beside __typename in each list item.
        val fragments = Fragments.invoke(reader)
        Value(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Value> = object: ResponseFieldMapper<Value> {
        override fun map(responseReader: ResponseReader): Value {
          return Value.invoke(responseReader)
        }
      }
    }

    data class Fragments(
      val enumerationPairFragment: EnumerationPairFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(enumerationPairFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
	    "__typename",
	    "__typename",
	    null
	  )
	)

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The pair fragment is required, and the !! throws NullPointerException if the reader
          // returns null.
          val enumerationPairFragment = readFragment<EnumerationPairFragment>(RESPONSE_FIELDS[0]) { reader ->
	    EnumerationPairFragment.invoke(reader)
	  }!!
          Fragments(enumerationPairFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object: ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments {
            return Fragments.invoke(responseReader)
          }
        }
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        "__typename",
	"__typename",
	null,
	false,
	null
      ),
      ResponseField.forString(
        "name",
	"name",
	null,
	false, null
      ),
      ResponseField.forString(
        "language",
	"language",
	null,
	false,
	null
      ),
      ResponseField.forList(
	"values",
	"values",
	null,
	true,
	null
      )
    )

    /**
     * This query text spreads EnumerationPairFragment, so any GraphQL document using it must also
     * define that fragment.
     */
    val FRAGMENT_DEFINITION: String = "fragment EnumerationFragment on Enumeration {\n" +
        "  __typename\n" +
        "  name\n" +
        "  language\n" +
        "  values {\n" +
        "    __typename\n" +
        "    ...EnumerationPairFragment\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): EnumerationFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      val name = readString(RESPONSE_FIELDS[1])
      val language = readString(RESPONSE_FIELDS[2])
      // The values field is declared nullable, so an absent list stays null, and each element is
      // read as an object through Value.invoke.
      val values = readList<Value>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<Value> { reader ->
	  Value.invoke(reader)
	}
      }
      // A missing name, language or type name makes the matching !! throw, while values is passed
      // through even when null.
      EnumerationFragment(__typename!!, name!!, language!!, values)
    }

    /**
     * This wraps invoke so callers that expect a ResponseFieldMapper can parse the fragment.
     */
    fun Mapper(): ResponseFieldMapper<EnumerationFragment> = object: ResponseFieldMapper<EnumerationFragment> {
      override fun map(responseReader: ResponseReader): EnumerationFragment {
        return EnumerationFragment.invoke(responseReader)
      }
    }
  }
}
