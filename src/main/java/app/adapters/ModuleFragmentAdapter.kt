/*
 * Reads a module object's __typename, then rewinds and passes the same object to
 * SectionCodec.readSection, returning both in AuthorDetailsQuery.OnLandingFeatureContent5. Only
 * the companion function does any work.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery
import app.graphql2.SectionCodec
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

abstract class ModuleFragmentAdapter : Adapter<Any?> {
    companion object {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        
        fun parseModule(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorDetailsQuery.OnLandingFeatureContent5 {
            var typename: String? = null
            
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The loop leaves the reader past the object's fields. Rewinding lets readSection see
            // every field again, including the ones the loop skipped.
            reader.rewind()
            val contentFragment = SectionCodec.readSection(reader, customScalarAdapters)

            return AuthorDetailsQuery.OnLandingFeatureContent5(
                __typename = typename ?: missingField(reader, "__typename"),
                landingFeatureContent5Fragment = contentFragment
            )
        }
    }
}
