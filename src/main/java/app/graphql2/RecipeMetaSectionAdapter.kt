/*
 * Reads and writes a RecipeMetaSection2 whose recipe-meta fragment shares the JSON object that
 * carries __typename. fromJson takes __typename in a first scan, rewinds, and hands the whole
 * object to RecipeDetailsAdapter.fromJson. toJson writes __typename and then
 * RecipeDetailsAdapter.toJson's fields into the same open object.
 */
package app.graphql2

object RecipeMetaSectionAdapter: Adapter<RecipeMetaSection2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RecipeMetaSection2 {
        var __typename: String? = null

        var recipeMetaFragment: RecipeMeta? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    break
                }
            }
        }
        // Rewinding lets RecipeDetailsAdapter see the object from its first key, including
        // __typename again.
        reader.rewind()
        recipeMetaFragment = RecipeDetailsAdapter.fromJson(reader, customScalarAdapters)

        return RecipeMetaSection2(
            __typename = __typename ?: missingField(reader, "__typename"),
            recipeMetaFragment = recipeMetaFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecipeMetaSection2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        RecipeDetailsAdapter.toJson(writer, customScalarAdapters, value.recipeMetaFragment)
    }
}
