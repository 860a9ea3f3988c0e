/*
 * Decodes and encodes ScreenQuery.Screen, whose content depends on its __typename. Reading first
 * scans for __typename. Then, for each of three inline fragments whose condition call passes, it
 * rewinds the reader and lets a separate parser fill the matching field; any fragment whose
 * condition fails stays null. Writing emits __typename and then the fields of whichever fragments
 * are set, into an object the caller has already opened.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.ContentCarouselsAdapter
import app.graphql2.RecipeAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object ContentPageAdapter3 : Adapter<ScreenQuery.Screen> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenQuery.Screen {
        var typename: String? = null
        var onContentPage: ScreenQuery.OnContentPage? = null
        var onLearningContent: ScreenQuery.OnLearningContent? = null
        var onRecipe: ScreenQuery.OnRecipe? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails here, before any fragment is parsed, because typename is an
        // argument to every condition call below. This adapter throws IllegalStateException where
        // its sibling adapters use missingField.
        if(typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Begin "OnContentPage" inline fragment
        if(U7.a_2.k(U7.a_2.F("ContentPage"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // Each block rewinds before parsing, so every fragment parser starts at the object's
            // first field no matter how far the loop or an earlier parser read. Because the blocks
            // are independent, more than one fragment can be filled from the same object.
            reader.rewind()
            onContentPage = HeaderModulesParser.parseHeaderModules(reader, customScalarAdapters)
        } // End "OnContentPage" inline fragment

        // Begin "OnLearningContent" inline fragment
        if(U7.a_2.k(U7.a_2.F("LearningContent"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            onLearningContent = ContentFragmentAdapter.fromJson(reader, customScalarAdapters)
        } // End "OnLearningContent" inline fragment

        // Begin "OnRecipe" inline fragment
        if(U7.a_2.k(U7.a_2.F("Recipe"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            onRecipe = MarkdownFragmentAdapter.fromJson(reader, customScalarAdapters)
        } // End "OnRecipe" inline fragment

        // Fragments whose condition call returned false are passed as null.
        return ScreenQuery.Screen(
            typename,
            onContentPage,
            onLearningContent,
            onRecipe
        )
    }

    /**
     * Writes only names and values, so the enclosing beginObject and endObject must come from the
     * caller, for example an obj wrapper. Set fragments add their fields in a fixed order:
     * ContentPage, then LearningContent, then Recipe.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScreenQuery.Screen) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.onContentPage?.let { onContentPage ->
            writer.name("header")
            // This branch calls no fragment adapter. header is written through a buffered object
            // wrapper, and modules as a list of buffered objects.
            ContentPageAdapter2.obj(true).toJson(writer, customScalarAdapters, onContentPage.header)

            writer.name("modules")
            ModuleAdapter.obj(true).list().toJson(writer, customScalarAdapters, onContentPage.modules)

        }

        value.onLearningContent?.let { onLearningContent ->
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, onLearningContent.__typename)

            // The learning-content fragment writes its own fields into the same open object, after
            // the type name written just above.
            ContentCarouselsAdapter.write(writer, customScalarAdapters, onLearningContent.learningContentFragment)
        }

        value.onRecipe?.let { onRecipe ->
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, onRecipe.__typename)

            RecipeAdapter2.toJson(writer, customScalarAdapters, onRecipe.recipeFragment)
        }
    }
}
