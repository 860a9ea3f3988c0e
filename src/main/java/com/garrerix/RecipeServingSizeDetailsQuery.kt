/*
 * Fetches one recipe's serving sizes for a slot id, with each size's steps and grouped ingredient
 * summary, and turns the JSON reply into nested immutable data classes. A caller builds the query
 * with an id. composeRequestBody serializes the minified QUERY_DOCUMENT together with the
 * variables. The parse overloads pass the reply to SimpleOperationResponseParser, which reaches
 * Data.invoke through responseFieldMapper. Each nested class reads its fields from a
 * ResponseReader in the order of its RESPONSE_FIELDS array and writes them back in the same order
 * through its marshaller. Steps and ingredients hand their contents to shared fragment classes
 * that read from the same reader once __typename has been read.
 */
package com.garrerix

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
import com.garrerix.fragment.RecipeIngredientsFragment
import com.garrerix.fragment.RecipeStepFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

/**
 * The id is the only input and is sent as the GraphQL variable $id of type String!. Two queries
 * with the same id are equal as data classes.
 */
data class RecipeServingSizeDetailsQuery(
  public val id: String
) : Query<RecipeServingSizeDetailsQuery.Data, RecipeServingSizeDetailsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call that holds only "id". The key must match the $id declared
    // in QUERY_DOCUMENT and the variableName referenced in Data's RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // Writes the same single variable as valueMap, as a string, so both routes produce identical
    // variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("id", this@RecipeServingSizeDetailsQuery.id)
    }
  }

  /**
   * Returns the constant OPERATION_ID, which identifies this query to the request composer apart
   * from the query text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point for reading a reply. The parser hands the top-level reader to
   * Data.invoke, which builds every nested object in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Data is both the raw and the wrapped type in this Query, so the reply passes through
   * unchanged, a null included.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  /**
   * All three other parse overloads end up here. The ByteString ones first copy the bytes into an
   * okio Buffer, and the one-argument ones substitute ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload always embeds the full query text and never asks for persisted queries. Only the
   * three-argument overload lets a caller change those two flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload that takes adapters, but uses the default scalar adapters, which are
   * enough because the only variable is a plain String.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes both flags and the adapters through to the composer unchanged, so the caller decides
   * whether the query text is included.
   */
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
   * The root of the reply. recipe is null when the server returns null for getRecipeBySlotId,
   * which RESPONSE_FIELDS declares optional.
   */
  data class Data(
    public val recipe: Recipe?
  ) : Operation.Data {
    // Writes recipe under its alias. A null recipe writes a null object rather than leaving the
    // field out.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], recipe?.marshaller())
      }

    companion object {
      /**
       * Declares one field. "recipe" is the response key (the alias) and "getRecipeBySlotId" the
       * server field. The argument map makes slotId refer to the variable named id rather than to
       * a literal, and that name must match the key used in valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("recipe", "getRecipeBySlotId", mapOf<String, Any?>("slotId" to mapOf(
        "kind" to "Variable", 
        "variableName" to "id"
      )), true, null)
      )

      /**
       * Reads the aliased field and builds a Recipe from its object reader. The nullable result
       * type lets a null field produce a null recipe.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val recipe: Recipe? = reader.readObject<Recipe>(RESPONSE_FIELDS[0]) { objectReader ->
          Recipe(objectReader)
        }
        return Data(recipe)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  /**
   * __typename defaults to "Recipe", but invoke always passes the value it read from the reply.
   */
  data class Recipe(
    public val __typename: String = "Recipe",
    public val servingSizes: List<ServingSize?>?
  ) {
    /**
     * The write order must match the RESPONSE_FIELDS indices, __typename at 0 and servingSizes at
     * 1. A null list is written as null. A null entry inside a list is written as a null object,
     * so every other entry keeps its position.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], servingSizes) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("servingSizes", "servingSizes", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Recipe {
        // __typename is declared non-null, so a reply without it throws NullPointerException here
        // instead of producing a partial Recipe.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads each list element as an object. A reply with three sizes where the middle one is
        // null gives a list of size 3 with null at index 1.
        val servingSizes: List<ServingSize?>? =
            reader.readList<ServingSize>(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<ServingSize> { objectReader ->
                ServingSize(objectReader)
              }
            }
        return Recipe(__typename, servingSizes)
      }

      public fun Mapper(): ResponseFieldMapper<Recipe> = ResponseFieldMapper.invoke {
        Recipe(it)
      }
    }
  }

  /**
   * One portion option. people is a nullable Int, and steps and ingredientSummary are separate
   * nullable members.
   */
  data class ServingSize(
    public val __typename: String = "RecipeServingSize",
    public val people: Int?,
    public val steps: List<Step?>?,
    public val ingredientSummary: IngredientSummary?
  ) {
    /**
     * Writes indices 0 to 3 in order. Any change to RESPONSE_FIELDS must be matched here and in
     * invoke.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], people)
        writer.writeList(RESPONSE_FIELDS[2], steps) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[3], ingredientSummary?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("people", "people", null, true, null),
        ResponseField.forList("steps", "steps", null, true, null),
        ResponseField.forObject("ingredientSummary", "ingredientSummary", null, true, null)
      )

      /**
       * Only __typename is required. A serving size whose people, steps and summary are all null
       * still parses.
       */
      public operator fun invoke(reader: ResponseReader): ServingSize {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val people: Int? = reader.readInt(RESPONSE_FIELDS[1])
        val steps: List<Step?>? = reader.readList<Step>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Step> { objectReader ->
            Step(objectReader)
          }
        }
        val ingredientSummary: IngredientSummary? =
            reader.readObject<IngredientSummary>(RESPONSE_FIELDS[3]) { objectReader ->
              IngredientSummary(objectReader)
            }
        return ServingSize(__typename, people, steps, ingredientSummary)
      }

      public fun Mapper(): ResponseFieldMapper<ServingSize> = ResponseFieldMapper.invoke {
        ServingSize(it)
      }
    }
  }

  /**
   * Holds no step data of its own apart from __typename. The title, instruction and the rest live
   * in the RecipeStepFragment inside fragments.
   */
  data class Step(
    public val __typename: String = "RecipeStep",
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so the
     * output is one flat object rather than a nested one.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        this.fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then builds Fragments from this same reader, so the fragment's
       * fields come from the step's own JSON object.
       */
      public operator fun invoke(reader: ResponseReader): Step {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return Step(__typename, fragments)
      }

      public fun Mapper(): ResponseFieldMapper<Step> = ResponseFieldMapper.invoke {
        Step(it)
      }
    }

    /**
     * Wraps the one fragment this selection spreads. The property is non-null, and invoke throws
     * if the reader returns no fragment.
     */
    data class Fragments(
      public val recipeStepFragment: RecipeStepFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object instead of nesting them
       * under a key.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.recipeStepFragment.marshaller())
        }

      companion object {
        /**
         * A fragment entry keyed on __typename with no type conditions attached.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment into a NullPointerException, so an unreadable step makes
         * the whole reply fail to parse.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val recipeStepFragment: RecipeStepFragment =
              reader.readFragment<RecipeStepFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                RecipeStepFragment(fragmentReader)
              }!!
          return Fragments(recipeStepFragment)
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  /**
   * Holds the serving size's ingredients by group. groups may be null and may contain null groups.
   */
  data class IngredientSummary(
    public val __typename: String = "IngredientSummary",
    public val groups: List<Group?>?
  ) {
    /**
     * Handles nulls the same way as Recipe.servingSizes: a null list writes null, and a null item
     * writes a null object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], groups) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("groups", "groups", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): IngredientSummary {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads each group from its own object reader and keeps null entries in place.
        val groups: List<Group?>? = reader.readList<Group>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Group> { objectReader ->
            Group(objectReader)
          }
        }
        return IngredientSummary(__typename, groups)
      }

      public fun Mapper(): ResponseFieldMapper<IngredientSummary> = ResponseFieldMapper.invoke {
        IngredientSummary(it)
      }
    }
  }

  /**
   * A named group of ingredients. groupName and ingredients are each nullable, independently of
   * each other.
   */
  data class Group(
    public val __typename: String = "IngredientSummaryGroup",
    public val groupName: String?,
    public val ingredients: List<Ingredient?>?
  ) {
    /**
     * Writes indices 0, 1 and 2 in the order invoke reads them. groupName is written even when it
     * is null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], groupName)
        writer.writeList(RESPONSE_FIELDS[2], ingredients) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("groupName", "groupName", null, true, null),
        ResponseField.forList("ingredients", "ingredients", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Group {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val groupName: String? = reader.readString(RESPONSE_FIELDS[1])
        val ingredients: List<Ingredient?>? =
            reader.readList<Ingredient>(RESPONSE_FIELDS[2]) { listItemReader ->
              listItemReader.readObject<Ingredient> { objectReader ->
                Ingredient(objectReader)
              }
            }
        return Group(__typename, groupName, ingredients)
      }

      public fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper.invoke {
        Group(it)
      }
    }
  }

  /**
   * Like Step, this carries only __typename directly and hands the ingredient details to
   * RecipeIngredientsFragment.
   */
  data class Ingredient(
    public val __typename: String = "RecipeIngredients",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        this.fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader after __typename, so the fragment's fields come from
       * the same JSON object.
       */
      public operator fun invoke(reader: ResponseReader): Ingredient {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return Ingredient(__typename, fragments)
      }

      public fun Mapper(): ResponseFieldMapper<Ingredient> = ResponseFieldMapper.invoke {
        Ingredient(it)
      }
    }

    /**
     * Has the same shape as Step.Fragments but wraps RecipeIngredientsFragment, which
     * QUERY_DOCUMENT also spreads inside RecipeStepFragment's Ingredients list.
     */
    data class Fragments(
      public val recipeIngredientsFragment: RecipeIngredientsFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.recipeIngredientsFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null fragment result throws NullPointerException, and the whole reply then fails to
         * parse.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val recipeIngredientsFragment: RecipeIngredientsFragment =
              reader.readFragment<RecipeIngredientsFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                RecipeIngredientsFragment(fragmentReader)
              }!!
          return Fragments(recipeIngredientsFragment)
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  companion object {
    /**
     * A constant string returned by operationId. Nothing here derives it from QUERY_DOCUMENT, so
     * editing the document leaves it unchanged.
     */
    public const val OPERATION_ID: String =
        "f9d163e798bdee09d50266f911fd9cc416186456ba96aed86af89d37287250a8"

    /**
     * trimMargin strips the leading "|" markers, and the text is then minified once when the
     * companion is initialised. ${'$'} inserts a literal dollar sign so that $id survives Kotlin
     * string templating. Both fragment definitions must stay in the text because the selections
     * spread them. The field names and the recipe alias must match the RESPONSE_FIELDS arrays,
     * because the reader looks up reply keys by those names.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query RecipeServingSizeDetails(${'$'}id: String!) {
          |  recipe: getRecipeBySlotId(slotId: ${'$'}id) {
          |    __typename
          |    ... on Recipe {
          |      servingSizes {
          |        __typename
          |        people
          |        steps {
          |          __typename
          |          ...RecipeStepFragment
          |        }
          |        ingredientSummary {
          |          __typename
          |          groups {
          |            __typename
          |            groupName
          |            ingredients {
          |              __typename
          |              ...RecipeIngredientsFragment
          |            }
          |          }
          |        }
          |      }
          |    }
          |  }
          |}
          |fragment RecipeStepFragment on RecipeStep {
          |  __typename
          |  title
          |  instruction
          |  Ingredients {
          |    __typename
          |    ...RecipeIngredientsFragment
          |  }
          |  youtubeLink {
          |    __typename
          |    contentUrl
          |    thumbnailUrl
          |  }
          |  cookCycleInfo {
          |    __typename
          |    cookingMethod
          |    cookingLength
          |    superSmoke
          |    keepWarm
          |    grillTemperature {
          |      __typename
          |      celsius
          |      fahrenheit
          |    }
          |    probeTargetTemperature {
          |      __typename
          |      celsius
          |      fahrenheit
          |    }
          |  }
          |}
          |fragment RecipeIngredientsFragment on RecipeIngredients {
          |  __typename
          |  ingredient {
          |    __typename
          |    name
          |  }
          |  imperial {
          |    __typename
          |    measurement
          |    measurementDisplay
          |    unitOfMeasure
          |  }
          |  metric {
          |    __typename
          |    measurement
          |    measurementDisplay
          |    unitOfMeasure
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned by name(), which matches the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RecipeServingSizeDetails"
    }

    /**
     * A function object that does what Recipe.invoke does, for use wherever a (ResponseReader) ->
     * Recipe is expected.
     */
    internal object DataRecipeReader : (@ParameterName("reader") ResponseReader) ->
        RecipeServingSizeDetailsQuery.Recipe {
      override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Recipe =
          RecipeServingSizeDetailsQuery.Recipe(reader)
    }

    /**
     * A function object that builds an Ingredient from a reader, equivalent to Ingredient.invoke.
     */
    internal object GroupIngredientReader : (@ParameterName("reader") ResponseReader) ->
        RecipeServingSizeDetailsQuery.Ingredient {
      override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Ingredient =
          RecipeServingSizeDetailsQuery.Ingredient(reader)
    }

    /**
     * Writes each ingredient as an object and each null item as a null object, and writes nothing
     * when the list itself is null. This is the same logic as the list lambda in Group.marshaller.
     */
    internal object GroupIngredientsWriter : (@ParameterName("list") List<RecipeServingSizeDetailsQuery.Ingredient?>?,
        @ParameterName("listItemWriter") ListItemWriter) -> Unit {
      override fun invoke(`list`: List<RecipeServingSizeDetailsQuery.Ingredient?>?, listItemWriter: ListItemWriter): Unit {
        `list`?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    /**
     * A function object that builds a Group from a reader, equivalent to Group.invoke.
     */
    internal object IngredientSummaryGroupReader : (@ParameterName("reader") ResponseReader) ->
        RecipeServingSizeDetailsQuery.Group {
      override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Group =
          RecipeServingSizeDetailsQuery.Group(reader)
    }

    /**
     * Writes groups with the same null handling as IngredientSummary.marshaller: a null list
     * writes nothing, and a null item writes a null object.
     */
    internal object IngredientSummaryGroupsWriter : (@ParameterName("list") List<RecipeServingSizeDetailsQuery.Group?>?,
        @ParameterName("listItemWriter") ListItemWriter) -> Unit {
      override fun invoke(`list`: List<RecipeServingSizeDetailsQuery.Group?>?, listItemWriter: ListItemWriter): Unit {
        `list`?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }
  }
}
