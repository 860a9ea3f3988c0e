/*
 * Builds an Apollo GraphQL mutation that updates a note by id, with an optional recipe id and
 * comment, and reads back the updated note. The constructor arguments feed one variables object,
 * which both lists them as a map and writes them into the request. Optional inputs are included
 * only when defined. composeRequestBody hands the operation to OperationRequestBodyComposer, which
 * reads the query document, name and variables. parse goes through SimpleOperationResponseParser,
 * which uses Data.Mapper to read updateNote, then UpdateNote, then its Fragments, each reading
 * from the same ResponseReader in turn.
 */
package com.garrerix

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.FragNoteUpdateResponse
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateRecipeNoteMutation(
  val noteId: String,
  val recipeId: Input<String> = Input.absent(),
  val comment: Input<String> = Input.absent()
) : Mutation<UpdateRecipeNoteMutation.Data, UpdateRecipeNoteMutation.Data, Operation.Variables>
{
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // noteId is always present, while the Input fields are added only when defined. For example,
    // UpdateRecipeNoteMutation("n1", comment = Input.fromNullable("x")) gives {noteId=n1,
    // comment=x}, with no recipeId key.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["noteId"] = noteId
      // An absent Input leaves the key out entirely. A defined Input holding null still adds the
      // key with a null value.
      if (recipeId.defined) {
        result["recipeId"] = recipeId.value
      }
      if (comment.defined) {
        result["comment"] = comment.value
      }
      return result
    }

    // This must stay in step with valueMap: the same keys and the same defined checks. noteId goes
    // through CustomType.ID, so a registered scalar adapter can convert it.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("noteId", CustomType.ID, noteId)
      if (recipeId.defined) {
        writer.writeString("recipeId", recipeId.value)
      }
      if (comment.defined) {
        writer.writeString("comment", comment.value)
      }
    }
  }

  /**
   * The server uses this id to find the query text when persisted queries are on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The other three parse overloads all end here. ScalarTypeAdapters.DEFAULT is used when none is
   * given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The okio Buffer lets a ByteString be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query text and turn automatic persisted queries off.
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
   * Data is both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class UpdateNote(
    val __typename: String = "Note",
    val fragments: Fragments
  ) {
    /**
     * The write order, __typename then the fragment, matches the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null),ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): UpdateNote {
        // __typename is non-nullable in the query, so a missing value fails here with a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader and object as __typename, not from a nested
        // field.
        val fragments = Fragments.invoke(reader)
        return UpdateNote(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateNote> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val fragNoteUpdateResponse: FragNoteUpdateResponse
    ) {
      /**
       * writeFragment writes the fragment's fields inline into the current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragNoteUpdateResponse.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException instead of a null
          // field.
          val fragNoteUpdateResponse = reader.readFragment<FragNoteUpdateResponse>(RESPONSE_FIELDS[0]) {
            FragNoteUpdateResponse.invoke(it)
          }!!
          return Fragments(
              fragNoteUpdateResponse = fragNoteUpdateResponse
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * updateNote is nullable, so a response with a null updateNote parses to Data(null) rather than
   * failing.
   */
  data class Data(
    val updateNote: UpdateNote?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateNote?.marshaller())
    }

    companion object {
      /**
       * These arguments mirror the input object in QUERY_DOCUMENT. Each variableName refers to a
       * key in the variables map.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateNote", "updateNote",
          mapOf("input" to mapOf("id" to mapOf("kind" to "Variable", "variableName" to
          "noteId"),"recipeId" to mapOf("kind" to "Variable", "variableName" to "recipeId"),"comment" to
          mapOf("kind" to "Variable", "variableName" to "comment"))), true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // readObject returns null for a null updateNote, and the lambda is not called.
        val updateNote = reader.readObject<UpdateNote>(RESPONSE_FIELDS[0]) {
          UpdateNote.invoke(it)
        }
        return Data(
            updateNote = updateNote
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5d62c35680150383affd36a106a8f67fb26b62409a19a2bb314c7a060f0daf7b"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. The minifier then collapses
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UpdateRecipeNote(${'$'}noteId: ID!, ${'$'}recipeId: String, ${'$'}comment: String) {
        |  updateNote(input: {id: ${'$'}noteId, recipeId: ${'$'}recipeId, comment: ${'$'}comment}) {
        |    __typename
        |    ...fragNoteUpdateResponse
        |  }
        |}
        |fragment fragNoteUpdateResponse on Note {
        |  __typename
        |  id
        |  recipeId
        |  comment
        |}
        """.trimMargin()
    )

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateRecipeNote"
    }
  }
}
