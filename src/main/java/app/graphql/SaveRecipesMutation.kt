/*
 * Describes a GraphQL mutation that saves one piece of content, given by id and type, and reads
 * back only its contentId. The class holds the two variables, returns the operation's constant
 * identifier, document and name, and writes both variables in order. saveContent in the result may
 * be null.
 */
package app.graphql

import app.adapters.SaveRecipesMutationAdapter
import app.graphql.schema.SchemaTypes
import app.graphql3.SaveContentSelections
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * recipeId becomes $recipeId, declared ID!, and fills contentId in the input object; type fills
 * contentType.
 */
public data class SaveRecipesMutation(
  public val recipeId: String,
  public val type: String,
) : E_2<SaveRecipesMutation.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun f(): String = OPERATION_NAME

  override fun a(): k = k(
    "data",
    SchemaTypes.mutationType,
    null,
    emptyList(),
    emptyList(),
    SaveContentSelections.fields,
  )

  override fun b(): a_2<Data> = c_2.c(SaveRecipesMutationAdapter,
      false)

  /**
   * Writes recipeId, then type, under keys that match the document's variable names.
   */
  override fun e(writer: f_2,
      customScalarAdapters: s_2, withDefaultValues: Boolean) {
    writer.f1("recipeId")
    c_2.a.d(writer, customScalarAdapters, recipeId)
    writer.f1("type")
    c_2.a.d(writer, customScalarAdapters, type)
  }

  public data class Data(
    public val saveContent: SaveContent?,
  ) : D_2

  /**
   * contentId is the only field the document selects from saveContent.
   */
  public data class SaveContent(
    public val contentId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f1b2e3598ab14d28b9e4f4cfec53ead7a57da612ba240fed7fce310a1291ab2d"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation saveRecipes(\$recipeId: ID!, \$type: String!) { saveContent(input: { contentId: \$recipeId contentType: \$type } ) { contentId } }"

    public const val OPERATION_NAME: String = "saveRecipes"
  }
}
