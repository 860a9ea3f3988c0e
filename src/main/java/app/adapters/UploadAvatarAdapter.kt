/*
 * Converts the top-level data of UploadAvatarMutation between JSON and its Data object, handing
 * the nullable "uploadAvatar" field to UrlAdapter2. fromJson keeps the field null when its name
 * does not appear and builds Data once the name loop ends. toJson writes the name and then lets
 * the nullable wrapper write the nested value.
 */
package app.adapters

import app.graphql.UploadAvatarMutation
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object UploadAvatarAdapter : ResponseAdapter<UploadAvatarMutation.Data> {
    /**
     * Position 0 is the only name fromJson recognises, and any other result ends the loop.
     */
    val RESPONSE_NAMES = listOf("uploadAvatar", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadAvatarMutation.Data {
        var uploadAvatar: UploadAvatarMutation.UploadAvatar? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uploadAvatar = Adapters.nullable(
                    Adapters.obj(UrlAdapter2, isLenient = false)
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UploadAvatarMutation.Data(
            uploadAvatar = uploadAvatar
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadAvatarMutation.Data) {
        writer.name("uploadAvatar")
        Adapters.nullable(
            Adapters.obj(UrlAdapter2, isLenient = false)
        ).toJson(writer, customScalarAdapters, value.uploadAvatar)
    }
}
