/*
 * Converts the GetSelf object of GetSelfQuery, made of __typename plus a user fragment. fromJson
 * reads __typename, rewinds and parses the fragment with the aliased fragment adapter, so the
 * caller must supply a rewindable reader. toJson does not call that fragment adapter: it writes
 * __typename and then each of the twelve fragment fields itself. A field added to the fragment
 * therefore needs a matching write here.
 */
package app.adapters

import app.graphql.GetSelfQuery.GetSelf
import app.graphql2.AuthorsFollowingAdapter
import app.graphql2.DeviceAdapter2
import app.graphql2.FollowKeyAdapter
import app.graphql2.SearchHitsAdapter
import app.graphql2.UserAdapter as UserFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * GetSelf is __typename plus the user fragment, read over the same JSON object.
 */
object UserAdapter : Adapter<GetSelf> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSelf {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns to the object start, so the fragment reader also sees the fields the name
    // loop passed over.
    reader.rewind()
    val userFragmentValue = UserFragmentAdapter.read(reader, customScalarAdapters)
    return GetSelf(
      __typename = __typename ?: missingField(reader, "__typename"),
      userFragment = userFragmentValue,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSelf) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val userFragmentValue = value.userFragment
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, userFragmentValue.id)
    writer.name("createdAt")
    // createdAt and avatar go through NullableAnyAdapter, which writes whatever value the model
    // holds, such as a string, number, map or list, as the matching JSON value, and null as JSON
    // null.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, userFragmentValue.createdAt)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, userFragmentValue.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, userFragmentValue.lastName)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, userFragmentValue.email)
    writer.name("avatar")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, userFragmentValue.avatar)
    writer.name("cognitoId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, userFragmentValue.cognitoId)
    writer.name("savedCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, userFragmentValue.savedCount)
    writer.name("authorsFollowing")
    AuthorsFollowingAdapter.obj().nullable().toJson(writer, customScalarAdapters, userFragmentValue.authorsFollowing)
    writer.name("follows")
    // follows and devices are nullable lists of nullable objects, so either the whole list or
    // single entries may be null; authorsFollowing and savedContent are single nullable objects
    // written unbuffered.
    FollowKeyAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, userFragmentValue.follows)
    writer.name("devices")
    DeviceAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, userFragmentValue.devices)
    writer.name("savedContent")
    SearchHitsAdapter.obj().nullable().toJson(writer, customScalarAdapters, userFragmentValue.savedContent)
  }
}
