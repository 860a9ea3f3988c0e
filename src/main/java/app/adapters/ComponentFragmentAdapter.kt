/*
 * Reads an object's __typename, then rewinds the reader and has CarouselItemAdapter parse the same
 * object again, and pairs the two results in an AuthorDetailsQuery.OnContentPageCarousel4. The
 * class is abstract, and only its companion function does any work.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery
import app.graphql2.CarouselItemAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

abstract class ComponentFragmentAdapter : Adapter<Any?> {
    companion object {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        
        fun parseComponent(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorDetailsQuery.OnContentPageCarousel4 {
            var typename: String? = null
            
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The loop has already moved the reader past the object's fields. Rewinding returns it
            // to the first field so the fragment adapter sees the whole object, which means the
            // reader must support rewind.
            reader.rewind()
            val carouselFragment = CarouselItemAdapter.fromJson(reader, customScalarAdapters)

            // missingField throws for an absent __typename only after the fragment has been
            // parsed.
            return AuthorDetailsQuery.OnContentPageCarousel4(
                __typename = typename ?: missingField(reader, "__typename"),
                contentCarousel4Fragment = carouselFragment
            )
        }
    }
}
