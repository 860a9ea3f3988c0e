/*
 * Deletes one note through an Apollo GraphQL mutation and maps the server's reply into typed
 * objects. On the request side, composeRequestBody hands this operation to the composer, which
 * reads the constant id, the query document and the variables built from noteId. On the response
 * side, each parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper. That mapper then reads Data, then DeleteNote's __typename, then the
 * FragNoteDeleteResponse fragment from the same reader. Marshallers walk the same tree in reverse
 * to write the data back out.
 */
package com.garrerix

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.garrerix.fragment.FragNoteDeleteResponse
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * noteId is the only input, so two instances built with the same id are equal as data classes.
 */
data class DeleteRecipeNoteMutation(
  val noteId: String
) : Mutation<DeleteRecipeNoteMutation.Data, DeleteRecipeNoteMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> DeleteRecipeNoteMutation.Data(responseReader) }

  /**
   * The other three parse overloads all funnel into this one, passing default scalar adapters when
   * none are given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always embed the full query document and never request
   * automatic persisted queries; only the three-argument overload lets the caller change either
   * flag.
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
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data serves as both the raw and the wrapped type parameter, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "noteId" key must match the $noteId variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments, or the value would not reach the server.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("noteId", noteId)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          // Writing through CustomType.ID lets any adapter registered for the ID scalar control
          // how the string is encoded.
          it.writeCustom("noteId", CustomType.ID, noteId)
    }
  }

  /**
   * Response data for this operation.
   */
  data class Data(
    val deleteNote: DeleteNote?
  ) : Operation.Data {
    /**
     * When deleteNote is null, the marshaller passed is null, so the field is written as a null
     * object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeObject(
    field = RESPONSE_FIELDS[0],
    marshaller = deleteNote?.marshaller()
  )
    }

    companion object {
      /**
       * The argument map describes input: {id: $noteId} symbolically, with the value resolved from
       * the variables. optional = true allows deleteNote to be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
    responseName = "deleteNote",
    fieldName = "deleteNote",
    arguments = mapOf(
      "input" to mapOf(
        "id" to mapOf(
          "kind" to "Variable",
          "variableName" to "noteId"
        )
      )
    ),
    optional = true,
    conditions = null
  )
      )

      /**
       * The lambda only builds a DeleteNote when the response holds an object; otherwise
       * deleteNote stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
            val deleteNote = readObject<DeleteNote>(RESPONSE_FIELDS[0]) { reader ->
        DeleteNote.invoke(reader)
      }

            Data(
    deleteNote = deleteNote
  )
          }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  data class DeleteNote(
    val __typename: String = "Note",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(it)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteNote = reader.run {
            // __typename is declared non-optional, so a missing value throws NullPointerException
            // here rather than producing a partial object.
            val __typename1 = readString(RESPONSE_FIELDS[0])!!

            // Fragments reads from this same reader, so the fragment's fields come from the
            // deleteNote object itself, not a nested one.
            val fragments = Fragments(reader)

            DeleteNote(
    __typename = __typename1,
    fragments = fragments
  )
          }

      fun Mapper(): ResponseFieldMapper<DeleteNote> = ResponseFieldMapper { responseReader ->
        DeleteNote.invoke(responseReader)
      }
    }

    data class Fragments(
      val fragNoteDeleteResponse: FragNoteDeleteResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // The fragment's fields are written into the current object, matching how they were
            // read.
            it.writeFragment(fragNoteDeleteResponse.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // If the reader yields no fragment, the !! throws NullPointerException, so a
              // DeleteNote always carries fragment data.
              val fragNoteDeleteResponse =
                  readFragment<FragNoteDeleteResponse>(RESPONSE_FIELDS[0]) { reader ->
                FragNoteDeleteResponse.invoke(reader)
              }!!

              Fragments(
      fragNoteDeleteResponse = fragNoteDeleteResponse
    )
            }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "55a2925435dd25677ddc92b77eeb9e0b189f4aff6eaa753323145af1dce55653"

    /**
     * trimMargin strips the leading | margins and minify compacts whitespace. ${'$'} emits a
     * literal dollar sign, since a bare $noteId would be read as a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation DeleteRecipeNote(${'$'}noteId: ID!) {
        |  deleteNote(input: {id: ${'$'}noteId}) {
        |    __typename
        |    ...fragNoteDeleteResponse
        |  }
        |}
        |fragment fragNoteDeleteResponse on Note {
        |  __typename
        |  id
        |  recipeId
        |  comment
        |}
        """.trimMargin()
        )

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteRecipeNote"
    }
  }
}
