/*
 * Defines a GraphQL query for the Apollo client that fetches one page of up to 20 notes for a
 * recipe, optionally limited by a myNotesOnly flag. The outer query class supplies the operation
 * id, the minified document and the variables, and it builds request bodies and parses responses
 * through Apollo's shared helpers. Parsing goes from Data to ListNotesByRecipeId to each Hit, and
 * each hit's note fields are read through the FragNote fragment. Each nested class also has a
 * marshaller that writes the same fields back, using the same indices into its RESPONSE_FIELDS
 * array that its reader uses.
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
import com.garrerix.fragment.FragNote
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * recipeId is always sent, while myNotesOnly defaults to Input.absent(), and then it is left out
 * of both the written variables and valueMap, so the request carries no myNotesOnly entry at all
 * rather than a null.
 */
data class ListNotesQuery(
  val recipeId: String,
  val myNotesOnly: Input<Boolean> = Input.absent()
) : Query<ListNotesQuery.Data, ListNotesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The mapper passes the reader to Data's companion invoke, which starts the nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The operation's data type and wrapped type are both Data, so wrapping returns the value
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overload copies the bytes into an Okio Buffer and reuses the BufferedSource
   * parser, and the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default request bodies include the full query document and turn off automatic persisted
   * queries, and only the three-argument overload lets a caller change those flags.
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

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val listNotesByRecipeId: ListNotesByRecipeId?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], listNotesByRecipeId?.marshaller())
    }

    companion object {
      /**
       * The arguments hold pageSize as the string "20" and map each filter entry to a Variable
       * reference by name, and the true flag marks the field nullable, so a null
       * listNotesByRecipeId parses as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "listNotesByRecipeId",
          "listNotesByRecipeId",
          mapOf<String, Any>(
            "pageSize" to "20",
            "filter" to mapOf<String, Any>(
              "recipeId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "recipeId"
              ),
              "myNotesOnly" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "myNotesOnly"
              )
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null for a null field, which leaves Data.listNotesByRecipeId null.
        val listNotesByRecipeId =
            reader.readObject<ListNotesByRecipeId>(RESPONSE_FIELDS[0]) { reader ->
          ListNotesByRecipeId(reader)
        }

        return Data(
          listNotesByRecipeId = listNotesByRecipeId
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * hits may be null and may also contain null entries, while nextToken is passed through as an
   * optional string.
   */
  data class ListNotesByRecipeId(
    val __typename: String = "ListNotesResultPage",
    val hits: List<Hit?>?,
    val nextToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When hits is null the lambda does nothing, and a null entry is handed over as a null
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[2], nextToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forString("nextToken", "nextToken", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListNotesByRecipeId {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so the !! throws if the response
        // lacks it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object and turned into a Hit by Hit's companion invoke.
        val hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Hit> { reader ->
            Hit(reader)
          }
        }
        val nextToken = reader.readString(RESPONSE_FIELDS[2])

        return ListNotesByRecipeId(
          __typename = __typename,
          hits = hits,
          nextToken = nextToken
        )
      }

      fun Mapper(): ResponseFieldMapper<ListNotesByRecipeId> = ResponseFieldMapper{ invoke(it) }
    }
  }

  data class Hit(
    val __typename: String = "Note",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Fragments groups the fragment-backed data of a hit, and here that is only FragNote, which
     * holds the fields selected by ...fragNote.
     */
    data class Fragments(
      val fragNote: FragNote
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragNote.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field is keyed on __typename so the reader can decide whether FragNote
          // applies, and the !! makes a hit whose fragment read returns null throw.
          val fragNote =
              reader.readFragment<FragNote>(RESPONSE_FIELDS[0]) { reader -> FragNote(reader) }!!

          return Fragments(
            fragNote = fragNote
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * Both entries are identical, invoke reads only index 0, and Fragments uses its own array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Hit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the hit itself, so the typename and the note
        // fields come from one response object.
        val fragments = Fragments(reader)

        return Hit(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3314bbd3da73b0578172a4ce5be60aa6763ca8afa7bbbcc9c076fbe62b420b09"

    /**
     * trimMargin strips the leading "|" margins and the minifier then compacts the text, while
     * ${'$'} puts a literal dollar sign into the Kotlin raw string for the GraphQL variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ListNotesQuery(${'$'}recipeId: ID!, ${'$'}myNotesOnly: Boolean) {
        |  listNotesByRecipeId(pageSize: 20, filter: {recipeId: ${'$'}recipeId, myNotesOnly: ${'$'}myNotesOnly}) {
        |    __typename
        |    hits {
        |      __typename
        |      ...fragNote
        |    }
        |    nextToken
        |  }
        |}
        |fragment fragNote on Note {
        |  __typename
        |  id
        |  createdAt
        |  recipeId
        |  comment
        |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ListNotesQuery"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("recipeId", CustomType.ID, recipeId)
      // For example, ListNotesQuery("r1") writes only recipeId, while ListNotesQuery("r1",
      // Input.fromNullable(true)) also writes myNotesOnly = true.
      if (myNotesOnly.defined) {
        writer.writeBoolean("myNotesOnly", myNotesOnly.value)
      }
    }

    // Optional variables are only sent when they were explicitly set
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // valueMap uses the same keys and the same defined check as the marshaller, so the two views
      // of the variables stay in step.
      this["recipeId"] = this@ListNotesQuery.recipeId
      if (this@ListNotesQuery.myNotesOnly.defined) {
        this["myNotesOnly"] = this@ListNotesQuery.myNotesOnly.value
      }
    }
  }
}
