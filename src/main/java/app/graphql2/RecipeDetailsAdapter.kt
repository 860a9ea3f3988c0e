/*
 * Converts RecipeMeta to and from JSON across twelve fields. fromJson loops over the object's keys
 * and uses each key's position in recipeFieldNames to choose a slot from r0 to r11 and its
 * adapter. It builds RecipeMeta once selectName returns anything outside 0 to 11. toJson writes
 * the twelve keys in list order, and categoryInformation is the only nested value, handled through
 * CategoryInformationAdapter.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableBooleanAdapter
import u5.NullableIntAdapter
import u5.NullableStringAdapter
import u5.list
import u5.nullable
import u5.obj
import y5.JsonReader
import y5.JsonWriter

object RecipeDetailsAdapter : Adapter<RecipeMeta> {
    /**
     * Every slot starts null, so a key missing from the JSON leaves that property null in the
     * result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeMeta {
        var r0: String? = null
        var r1: Boolean? = null
        var r2: List<String?>? = null
        var r3: List<String?>? = null
        var r4: String? = null
        var r5: Int? = null
        var r6: Int? = null
        var r7: String? = null
        var r8: String? = null
        var r9: CategoryInformation? = null
        var r10: Int? = null
        var r11: Int? = null
        while (true) {
            // The index selects recipeFieldNames[i], so for example a cookTime key gives 5 and
            // fills r5 through NullableIntAdapter.
            when (reader.selectName(recipeFieldNames)) {
                0 -> r0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> r1 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // keywords and relatedCategories allow null both for the whole list and for each
                // element.
                2 -> r2 =
                    NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> r3 =
                    NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> r4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> r5 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> r6 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> r7 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> r8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Uses CategoryInformationAdapter wrapped by obj(false) and nullable(), the same
                // chain toJson uses, so reading and writing agree.
                9 -> r9 =
                    CategoryInformationAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                10 -> r10 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> r11 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Named arguments map each slot to its field, with r8 going to hardwood and r9
                    // to categoryInformation, so slot numbers must keep matching the order of
                    // recipeFieldNames.
                    return RecipeMeta(
                        title = r0,
                        isFeatured = r1,
                        keywords = r2,
                        relatedCategories = r3,
                        description = r4,
                        cookTime = r5,
                        prepTime = r6,
                        complexity = r7,
                        hardwood = r8,
                        categoryInformation = r9,
                        servingSizeMin = r10,
                        servingSizeMax = r11
                    )
                }
            }
        }
    }

    /**
     * Writes all twelve key names whatever their values, each followed by the same adapter
     * fromJson uses for that key.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecipeMeta
    ) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("isFeatured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFeatured)
        writer.name("keywords")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.keywords)
        writer.name("relatedCategories")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.relatedCategories)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("cookTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cookTime)
        writer.name("prepTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.prepTime)
        writer.name("complexity")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.complexity)
        writer.name("hardwood")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.hardwood)
        writer.name("categoryInformation")
        CategoryInformationAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.categoryInformation)
        writer.name("servingSizeMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.servingSizeMin)
        writer.name("servingSizeMax")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.servingSizeMax)
    }


    /**
     * Position in this list is the index fromJson branches on, so inserting a name before cookTime
     * would route cookTime into r6, which becomes prepTime.
     */
    val recipeFieldNames = listOf(
        "title",
        "isFeatured",
        "keywords",
        "relatedCategories",
        "description",
        "cookTime",
        "prepTime",
        "complexity",
        "hardwood",
        "categoryInformation",
        "servingSizeMin",
        "servingSizeMax"
    )
}
