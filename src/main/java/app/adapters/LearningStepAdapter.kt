/*
 * Converts a step of the digital-assembly-guide query between JSON and its model. Reading and
 * writing are not symmetric. fromJson reads __typename, rewinds and lets RecipeStepReader.readStep
 * parse the step fragment from the whole object. toJson instead writes __typename followed by each
 * fragment field directly, one adapter per field. A field added to the fragment model must
 * therefore also be written here, or it is left out of the JSON output.
 */
package app.adapters

import app.graphql.GetDigitalAssemblyGuideBySkuQuery.Step
import app.graphql2.ImageAssetAdapter
import app.graphql2.PartAdapter
import app.graphql2.RecipeStepReader
import app.graphql2.FragmentWrapperAdapter
import app.graphql2.SchemaAdapter
import app.graphql2.WrapperFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LearningStepAdapter : Adapter<Step> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Step {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The name loop has advanced the reader; rewinding lets readStep start again from the
        // first field.
        reader.rewind()
        val stepFragment = RecipeStepReader.readStep(reader, customScalarAdapters)
        return Step(
            __typename = __typename ?: missingField(reader, "__typename"),
            digitalAssemblyGuideStepFragment = stepFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Step) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val stepFragment = value.digitalAssemblyGuideStepFragment
        // The fragment fields are written flat into the step's own object, next to __typename, the
        // same object readStep took them from. Each is wrapped as nullable, so a null value is
        // written as JSON null rather than omitted.
        writer.name("_meta")
        SchemaAdapter.obj().nullable().toJson(writer, customScalarAdapters, stepFragment._meta)
        writer.name("asset")
        ImageAssetAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, stepFragment.asset)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, stepFragment.description)
        writer.name("sixPackImage")
        FragmentWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, stepFragment.sixPackImage)
        writer.name("stepLabel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, stepFragment.stepLabel)
        writer.name("tipLabel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, stepFragment.tipLabel)
        writer.name("tip")
        NullableStringAdapter.toJson(writer, customScalarAdapters, stepFragment.tip)
        writer.name("tipIcon")
        WrapperFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, stepFragment.tipIcon)
        writer.name("parts")
        // parts is a nullable list of nullable items: for example, null writes null, and a list
        // [part, null] writes a two-entry array whose second entry is null.
        PartAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, stepFragment.parts)
    }
}
