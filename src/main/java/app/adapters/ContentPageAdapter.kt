/*
 * Maps a screen carousel, whose concrete GraphQL type decides its shape, to and from JSON.
 * fromJson reads __typename first. Then, for each of the two inline fragments, it checks whether
 * that type applies and, if so, rewinds the reader and parses the fragment from the same object; a
 * fragment that doesn't apply stays null. toJson writes __typename and then each non-null
 * fragment. The reader must support rewind, since the object is read more than once.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.CarouselItemAdapter
import app.graphql2.CollectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ContentPageAdapter : Adapter<ScreenQuery.Carousel> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenQuery.Carousel {
        // The `__typename` decides which inline fragments are read.
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Here a missing __typename fails with IllegalStateException rather than missingField,
        // because the fragment checks below cannot run without it.
        check(__typename != null) {
            "__typename was not found"
        }

        // Resolve fragments
        val onContentPageCarousel1 = if (possibleTypes("ContentPageCarousel1").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers
        )) {
            // The condition holds when __typename is ContentPageCarousel1; for example, a carousel
            // typed ContentPageCarousel4 skips this branch and onContentPageCarousel1 stays null.
            // The rewind is needed because the name loop has already advanced.
            reader.rewind()
            TypenameFragmentParser.parse(reader, customScalarAdapters)
        } else {
            null
        }
        val onContentPageCarousel4 = if (possibleTypes("ContentPageCarousel4").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers
        )) {
            // Rewinds again, since the previous branch may have read through the object.
            reader.rewind()
            VideoAssetParser.parse(reader, customScalarAdapters)
        } else {
            null
        }

        return ScreenQuery.Carousel(
            __typename = __typename,
            onContentPageCarousel1 = onContentPageCarousel1,
            onContentPageCarousel4 = onContentPageCarousel4,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScreenQuery.Carousel) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null fragment writes nothing, so only fragments that matched on reading reappear in
        // the output.
        value.onContentPageCarousel1?.let {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
            with(CollectionAdapter) {
                toResponse(writer, customScalarAdapters, it.contentCarousel1Fragment)
            }
        }

        value.onContentPageCarousel4?.let {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
            with(CarouselItemAdapter) {
                toJson(writer, customScalarAdapters, it.contentCarousel4Fragment)
            }
        }
    }
}
