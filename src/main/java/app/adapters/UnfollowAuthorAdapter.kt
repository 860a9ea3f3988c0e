/*
 * Top-level data adapter for UnfollowAuthorMutation. It reads and writes the single unfollowAuthor
 * field through FollowIdAdapter inside an unbuffered, nullable object wrapper.
 */
package app.adapters

import app.graphql.UnfollowAuthorMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UnfollowAuthorAdapter : Adapter<UnfollowAuthorMutation.Data> {
    val RESPONSE_NAMES = listOf(
        "unfollowAuthor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowAuthorMutation.Data {
        var unfollowAuthor: UnfollowAuthorMutation.UnfollowAuthor? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // An absent or JSON-null unfollowAuthor leaves the field null. Data is built
                // either way, so a response with no result still parses.
                0 -> unfollowAuthor = FollowIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UnfollowAuthorMutation.Data(
            unfollowAuthor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfollowAuthorMutation.Data) {
        writer.name("unfollowAuthor")
        // The name is always written, followed by JSON null when the value is null.
        FollowIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.unfollowAuthor)
    }
}
