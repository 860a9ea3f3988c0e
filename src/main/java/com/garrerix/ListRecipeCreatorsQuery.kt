/*
 * Defines one GraphQL query that lists recipe creators a page at a time and turns the JSON reply
 * into typed Kotlin objects. The five Input arguments feed both the variables map and the
 * marshaller that writes the request variables; an argument left absent is left out of both. A
 * reply is read top-down through Data, ListRecipeCreators, Hit and Fragments, ending in
 * RecipeAuthorFragment. Each of these types has a marshaller that writes its fields back in the
 * same order as its RESPONSE_FIELDS array.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.RecipeAuthorFragment
import com.garrerix.type.ListRecipeCreatorsFilterInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ListRecipeCreatorsQuery(
      val pageSize: Input<Int?> = Input.absent(),
      val nextToken: Input<String?> = Input.absent(),
      val filter: Input<ListRecipeCreatorsFilterInput?> = Input.absent(),
      val imgWidth: Input<Int?> = Input.absent(),
      val imgHeight: Input<Int?> = Input.absent()
) : Query<ListRecipeCreatorsQuery.Data, ListRecipeCreatorsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The variables object is declared in the class body, not in the constructor, so data-class
   * equals, hashCode and copy see only the five Input arguments. Its two methods read those
   * properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Only defined inputs become keys. A defined Input whose value is null still adds its key
      // with a null value, which is not the same as leaving the key out.
      val result = mutableMapOf<String, Any?>()
      if (pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      if (nextToken.defined) {
        result["nextToken"] = nextToken.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Uses the same defined checks and the same order as valueMap, so the written variables
      // match the map. When filter is defined but null, writeObject gets a null marshaller.
      return InputFieldMarshaller.invoke { writer ->
        if (pageSize.defined) {
          writer.writeInt("pageSize", pageSize.value)
        }
        if (nextToken.defined) {
          writer.writeString("nextToken", nextToken.value)
        }
        if (filter.defined) {
          writer.writeObject("filter", filter.value?.marshaller())
        }
        if (imgWidth.defined) {
          writer.writeInt("imgWidth", imgWidth.value)
        }
        if (imgHeight.defined) {
          writer.writeInt("imgHeight", imgHeight.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data.invoke starts the whole read; each nested type builds its children from the same reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overload copies the bytes into a fresh okio Buffer and passes it to the
   * BufferedSource overload. The two single-argument overloads fill in ScalarTypeAdapters.DEFAULT,
   * so every path ends in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * rather than relying on the operation id alone.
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
   * Data is passed through unchanged because this query's Data type and the wrapped result type
   * are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val listRecipeCreators: ListRecipeCreators?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], listRecipeCreators?.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference by name, not a literal, so the field's arguments are
       * taken from the current variables. Only pageSize, nextToken and filter are listed, matching
       * the arguments in QUERY_DOCUMENT. imgWidth and imgHeight are used only inside
       * AvatarFragment.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "listRecipeCreators", "listRecipeCreators", mapOf<String, Any>(
            "pageSize" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pageSize"
            ),
            "nextToken" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "nextToken"
            ),
            "filter" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "filter"
            )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is declared nullable, so a null or missing listRecipeCreators produces Data
        // with a null property instead of an error.
        val listRecipeCreators = readObject<ListRecipeCreators>(RESPONSE_FIELDS[0]) { reader ->
            ListRecipeCreators.invoke(reader)
        }

        Data(
          listRecipeCreators = listRecipeCreators
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }

  data class ListRecipeCreators(
    val __typename: String = "ListRecipeCreatorsResult",
    val hits: List<Hit?>?,
    val nextToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list and its items are both nullable. A null list is passed to writeList as is, and a
      // null item gives writeObject a null marshaller.
      writer.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
      }
      writer.writeString(RESPONSE_FIELDS[2], nextToken)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forString("nextToken", "nextToken", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListRecipeCreators = reader.run {
        // __typename is declared non-null, so the !! makes a reply without it fail here with a
        // NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as a nested object through Hit.invoke. This keeps hits as
        // List<Hit?>, matching the nullable item type.
        val hits = readList<Hit>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Hit> { reader ->
              Hit.invoke(reader)
          }
        }
        val nextToken = readString(RESPONSE_FIELDS[2])

        ListRecipeCreators(
          __typename = __typename,
          hits = hits,
          nextToken = nextToken
        )
      }

      fun Mapper(): ResponseFieldMapper<ListRecipeCreators> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }

  data class Hit(
    val __typename: String = "RecipeAuthor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written by the same writer right after __typename, so they
      // become part of the Hit object itself rather than a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val recipeAuthorFragment: RecipeAuthorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(recipeAuthorFragment.marshaller())
      }

      companion object {
        /**
         * The one forFragment entry is keyed on __typename. The reader resolves
         * RecipeAuthorFragment against the current object's type name.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! means a Hit whose fragment cannot be read throws instead of keeping a null
          // recipeAuthorFragment.
          val recipeAuthorFragment = readFragment<RecipeAuthorFragment>(RESPONSE_FIELDS[0]) {
              reader -> RecipeAuthorFragment.invoke(reader)
          }!!

          Fragments(
            recipeAuthorFragment = recipeAuthorFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
            invoke(reader)
          }
      }
    }

    companion object {
      /**
       * Both entries describe the same __typename field. invoke reads only index 0; the fragment
       * is read through Fragments' own array instead.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Hit = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the Hit, because the fragment's fields sit at
        // the Hit's level in the reply.
        val fragments = Fragments.invoke(reader)

        Hit(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }

  companion object {
    /**
     * Returned by operationId() as a fixed string. It does not change with the variables.
     */
    const val OPERATION_ID: String = "e5acea6c442ffe3137de8c54fdd2218c1b4ab82319decc2795d9ebf9929487d4"

    /**
     * The dollar signs are written as ${'$'} so Kotlin's string templates emit a literal dollar:
     * ${'$'}pageSize becomes $pageSize. trimMargin removes everything up to and including each
     * leading "|", and the minifier then compacts the whitespace. AvatarFragment's url field takes
     * h from $imgHeight and w from $imgWidth, which is the only place those two variables are
     * used.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query listRecipeCreators(${'$'}pageSize: Int, ${'$'}nextToken: String, ${'$'}filter: ListRecipeCreatorsFilterInput, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
          |  listRecipeCreators(pageSize: ${'$'}pageSize, nextToken: ${'$'}nextToken, filter: ${'$'}filter) {
          |    __typename
          |    hits {
          |      __typename
          |      ...RecipeAuthorFragment
          |    }
          |    nextToken
          |  }
          |}
          |fragment RecipeAuthorFragment on RecipeAuthor {
          |  __typename
          |  id
          |  avatar {
          |    __typename
          |    ...AvatarFragment
          |  }
          |  name
          |  instagram
          |  recipeCount
          |}
          |fragment AvatarFragment on Avatar {
          |  __typename
          |  id
          |  name
          |  endpoint
          |  defaultHost
          |  url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
          |}
          """.trimMargin()
        )

    /**
     * name() returns the same operation name as the one given after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listRecipeCreators"
    }
  }
}
