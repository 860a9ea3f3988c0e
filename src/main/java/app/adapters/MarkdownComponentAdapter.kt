/*
 * Parses a text component object into AuthorDetailsQuery.OnTextComponent, reading __typename,
 * headerText and markdownText in a single pass with no rewind and no fragment delegation. Only the
 * companion function does any work.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

abstract class MarkdownComponentAdapter : Adapter<Any?> {
    companion object {
        val RESPONSE_NAMES = listOf(
            "__typename",
            "headerText",
            "markdownText"
        )

        
        /**
         * headerText and markdownText stay null when they are absent or JSON null. Only a missing
         * __typename throws, through missingField, after the loop ends. Example:
         * {"__typename":"T","markdownText":"# Hi"} gives headerText null and markdownText "# Hi".
         */
        fun parseMarkdown(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorDetailsQuery.OnTextComponent {
            var typename: String? = null
            var headerText: String? = null
            var markdownText: String? = null
            
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> headerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> markdownText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return AuthorDetailsQuery.OnTextComponent(
                __typename = typename ?: missingField(reader, "__typename"),
                headerText = headerText,
                markdownText = markdownText
            )
        }
    }
}
