/*
 * Builds a GraphQL query for enumerations filtered by an optional language and turns the JSON
 * reply into nested data classes. The query object supplies its minified document, a fixed
 * operation id and a variables object that sends "language" only when that Input is defined, and
 * the request body is composed from these. On a reply, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * ListEnumerationsByLanguage, then each Hit with its Fragments. Each class reads its fields in the
 * order of its own RESPONSE_FIELDS array, and each marshaller writes the same fields back in that
 * order.
 */
package com.garrerix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.EnumerationFragment
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The absent default leaves the variable out of the request entirely, so the server sees no
 * language argument value at all.
 */
data class ListEnumerationByLanguageQuery(
    val language: Input<String> = Input.absent()
) : Query<ListEnumerationByLanguageQuery.Data, ListEnumerationByLanguageQuery.Data, Operation.Variables> {
  /**
   * Transient so Java serialization of the query skips this anonymous object, which captures the
   * query's language.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds only defined inputs: an absent language gives an empty map, while a defined
    // Input with a null value gives a "language" entry of null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (language.defined) {
        result["language"] = language.value
      }
      return result
    }

    // Applies the same defined-only rule when writing the variables JSON, so the map and the JSON
    // always agree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (language.defined) {
          writer.writeString("language", language.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader over the reply's data object to build the root Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> {
      Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer so the BufferedSource overload does the parsing; the
   * one-argument overloads below fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always send the full query document and never ask for persisted
   * queries; only the three-argument overload lets the caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is both the parsed and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the fragment read from the same JSON object as the enclosing Hit.
   */
  data class Fragments(
    val enumerationFragment: EnumerationFragment
  ) {
    /**
     * Writes the fragment's fields into the current object instead of under a field name of their
     * own.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(enumerationFragment.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename",
          "__typename", null)
      )

      /**
       * The !! makes a null fragment result fail with a NullPointerException instead of producing
       * a Hit without fragment data.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
          val enumerationFragment = reader.readFragment<EnumerationFragment>(RESPONSE_FIELDS[0]) {
              EnumerationFragment(it)
          }!!
        return Fragments(
          enumerationFragment = enumerationFragment
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke<Fragments> {
          invoke(it)
      }
    }
  }

  /**
   * The default typename applies only to Hits built by hand; parsing always takes the value from
   * the reply.
   */
  data class Hit(
    val __typename: String = "Enumeration",
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the fragment's fields go into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename throws at the !!; Fragments reads from this same reader, so the
       * fragment's fields come from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): Hit {
        return Hit(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper.invoke<Hit> {
          invoke(it)
      }
    }
  }

  /**
   * Both the list and its items may be null, which matches the optional list field declared below.
   */
  data class ListEnumerationsByLanguage(
    val __typename: String = "EnumerationResultsPage",
    val hits: List<Hit?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null hits list is passed through as null, and each null item is written as a null
        // object.
        writer.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null)
      )

      /**
       * Each list element is read as an object and mapped to a Hit; null elements stay null in the
       * list.
       */
      operator fun invoke(reader: ResponseReader): ListEnumerationsByLanguage {
        return ListEnumerationsByLanguage(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject<Hit> {
                    Hit(it)
                }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<ListEnumerationsByLanguage> =
          ResponseFieldMapper.invoke<ListEnumerationsByLanguage> {
          invoke(it)
      }
    }
  }

  data class Data(
    val listEnumerationsByLanguage: ListEnumerationsByLanguage?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], listEnumerationsByLanguage?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map ties the field's language argument to the operation variable named
       * language, so its value is resolved from the variables at run time rather than fixed here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("listEnumerationsByLanguage",
          "listEnumerationsByLanguage", mapOf<String, Any>(
          "language" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "language"
          )
        ), true, null)
      )

      /**
       * readObject gives null when the field is null, which the nullable property accepts.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(listEnumerationsByLanguage = reader.readObject<ListEnumerationsByLanguage>(
            RESPONSE_FIELDS[0]) {
            ListEnumerationsByLanguage(it)
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> {
          invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed string, so it does not change when QUERY_DOCUMENT
     * is edited.
     */
    const val OPERATION_ID: String =
        "858d9c098746a505f4aefbc5d7c4d3319fcd5a2a7f01d7c653fe84682d7e8abc"

    /**
     * Minified once when the companion is initialised; the fragment definitions must stay in the
     * document because the query spreads them, and their fields must match what
     * EnumerationFragment reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query listEnumerationByLanguage(${'$'}language: String) {
        listEnumerationsByLanguage(language: ${'$'}language) {
          __typename
          hits {
            __typename
            ...EnumerationFragment
          }
        }
      }
      fragment EnumerationFragment on Enumeration {
        __typename
        name
        language
        values {
          __typename
          ...EnumerationPairFragment
        }
      }
      fragment EnumerationPairFragment on EnumerationPair {
        __typename
        key
        iconUrl
        photoUrl
        displayString
        isActive
      }
      """.trimIndent()
    )

    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listEnumerationByLanguage"
    }
  }
}
