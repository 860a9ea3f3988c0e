/*
 * Converts the uploadAvatar result between JSON and UploadAvatarMutation.UploadAvatar, which has
 * one optional url. fromJson reads "url" with StringScalar and leaves it null when the name is
 * absent. toJson writes the url back under the same name.
 */
package app.adapters

import app.graphql.UploadAvatarMutation
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object UrlAdapter2 : ResponseAdapter<UploadAvatarMutation.UploadAvatar> {
    val RESPONSE_NAMES = listOf("url", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadAvatarMutation.UploadAvatar {
        var url: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No missing-field check is made, so a response without url yields UploadAvatar(url =
        // null).
        return UploadAvatarMutation.UploadAvatar(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadAvatarMutation.UploadAvatar) {
        writer.name("url")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.url)
    }
}
