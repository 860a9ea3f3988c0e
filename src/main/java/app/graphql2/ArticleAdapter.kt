/*
 * Converts between a JSON object and LearningContentBasicFragment. fromJson reads the object's
 * fields by their position in RESPONSE_NAMES, keeps each one in a nullable local and then builds
 * the fragment. toJson writes the same ten names back in the same order. Nested values go through
 * VideoAdapter, RichTextAdapter and LearningContentTypeAdapter, wrapped in list and nullable
 * combinators, and both directions must use identical adapter chains for a value to round-trip.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.u_2

internal object ArticleAdapter {
  /**
   * Order matters here, because fromJson matches the index that selectName returns against these
   * positions. Inserting or reordering a name without renumbering the when branches puts values
   * into the wrong fields.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "title", "isPremiumContent",
      "publicationDate", "articleType", "headerAsset", "featuredContent", "articleModules", "type")

  /**
   * Maps the JSON structure into a data class.
   */
  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningContentBasicFragment {
    // Every field starts as null, so a key that is absent from the JSON leaves its value null, and
    // a repeated key overwrites the value read earlier.
    var _typename: String? = null
    var _id: String? = null
    var _title: String? = null
    var _isPremiumContent: Boolean? = null
    var _publicationDate: Any? = null
    var _articleType: String? = null
    var _headerAsset: List<HeaderAssetData?>? = null
    var _featuredContent: Boolean? = null
    var _articleModules: List<ArticleModule?>? = null
    var _type: ContentType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _isPremiumContent = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _publicationDate = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> _articleType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null list stays null, and a null element inside a list that is present is kept as a
        // null entry rather than dropped.
        6 -> _headerAsset =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VideoAdapter,
            false)))).fromJson(reader, customScalarAdapters)
        7 -> _featuredContent =
            Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> _articleModules =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RichTextAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        9 -> _type = Adapters.nullable(Adapters.obj(LearningContentTypeAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only __typename, id and isPremiumContent are required, and any of them still null here is
    // passed to u_2.W with the reader and that JSON name. The JSON key id lands in
    // learningContentId, so "id":"a1" gives learningContentId = "a1".
    return LearningContentBasicFragment(
      typename = _typename ?: u_2.W(reader, "__typename"),
      learningContentId = _id ?: u_2.W(reader, "id"),
      title = _title,
      isPremiumContent = _isPremiumContent ?: u_2.W(reader, "isPremiumContent"),
      publicationDate = _publicationDate,
      articleType = _articleType,
      headerAsset = _headerAsset,
      featuredContent = _featuredContent,
      articleModules = _articleModules,
      type = _type
    )
  }

  /**
   * Writes only name/value pairs and never opens or closes an object, so the caller must have
   * begun the enclosing JSON object and must close it afterwards. Every field name is written, in
   * RESPONSE_NAMES order.
   */
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LearningContentBasicFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.learningContentId)

    writer.name("title")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("isPremiumContent")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremiumContent)

    writer.name("publicationDate")
    Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationDate)

    writer.name("articleType")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleType)

    writer.name("headerAsset")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VideoAdapter, false)))).toJson(
        writer,
    customScalarAdapters, value.headerAsset)

    writer.name("featuredContent")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featuredContent)

    writer.name("articleModules")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RichTextAdapter, true)))).toJson(
        writer, customScalarAdapters, value.articleModules)

    writer.name("type")
    Adapters.nullable(Adapters.obj(LearningContentTypeAdapter, false)).toJson(writer,
        customScalarAdapters, value.type)
  }
}
