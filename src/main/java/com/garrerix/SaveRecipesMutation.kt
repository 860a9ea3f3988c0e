/*
 * Sends a GraphQL mutation that saves one piece of content, given as recipeId and a type string,
 * and reads back the saved content's id. The outer class holds the two inputs and exposes them
 * through a variables object in two forms: a name-to-value map and a marshaller.
 * composeRequestBody passes this operation to OperationRequestBodyComposer to build the request.
 * parse passes the response to SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, and Data builds the nested SaveContent. Each companion's RESPONSE_FIELDS array is
 * read by position, so its readers and marshallers must keep the same indexes.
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
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SaveRecipesMutation(
  val recipeId: String,
  val type: String
) : Mutation<SaveRecipesMutation.Data, SaveRecipesMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $recipeId and $type names declared in QUERY_DOCUMENT. Each call
    // returns a fresh map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["recipeId"] = recipeId
      result["type"] = type
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // recipeId is written through the ID custom scalar, so its written form depends on the
      // adapters in use, while type is a plain string.
      return InputFieldMarshaller {
        writer->
        writer.writeCustom("recipeId", CustomType.ID, recipeId)
        writer.writeString("type", type)
      }
    }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Every other parse overload ends here. The ByteString overloads first copy the bytes into an
   * okio Buffer, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The default body sends the full query document and turns off automatic persisted queries.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters)
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  /**
   * The operation's data type and its wrapped type are both Data, so the value, null included,
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val saveContent: SaveContent?
  ) : Operation.Data {
    /**
     * When saveContent is null, a null marshaller is written. The field descriptor allows this
     * because it is marked optional.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
        writer.writeObject(RESPONSE_FIELDS[0], saveContent?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map mirrors the query's input object, naming the variable behind each
       * member, contentId from recipeId and contentType from type. The true flag marks saveContent
       * as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("saveContent", "saveContent", mapOf<String, Any?>(
              "input" to mapOf<String, Any?>(
              "contentId" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "recipeId"),
              "contentType" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "type")
          )), true, null))

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            saveContent = reader.readObject<SaveContent>(RESPONSE_FIELDS[0]) { objectReader ->
              SaveContent(objectReader)
            }
        )
      }

      /**
       * This builds Data the same way as the outer responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
      }
    }
  }

  data class SaveContent(
    val __typename: String = "SavedContentMutationResponse",
    val contentId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because index 1 was created by forCustomType. writeCustom needs the
        // CustomTypeField subtype to look up the ID adapter.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, contentId)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("contentId", "contentId", null, false, CustomType.ID, null))

      /**
       * Both fields are declared non-optional, and the !! turns a missing __typename or contentId
       * into a NullPointerException while parsing.
       */
      operator fun invoke(reader: ResponseReader): SaveContent {
        return SaveContent(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            contentId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<SaveContent> {
        return ResponseFieldMapper { responseReader -> SaveContent(responseReader) }
      }
    }
  }

  companion object {
    /**
     * operationId returns this fixed value whatever the variables hold.
     */
    const val OPERATION_ID: String =
        "62e6c1e93c1496ed243731d2de97d85495ab6fc24dc3e91bd4b623d7ec3af40e"

    /**
     * Minifying happens once, when the companion is initialised. Note that the operation is named
     * saveRecipes while its root field is saveContent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation saveRecipes(\$recipeId: ID!, \$type: String!) {\n"+
        "  saveContent(input: {contentId: \$recipeId, contentType: \$type}) {\n"+
        "    __typename\n"+
        "    contentId\n"+
        "  }\n"+
        "}"
    )

    /**
     * This name must stay equal to the mutation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() : String {
        return "saveRecipes"
      }
    }
  }
}
