/*
 * Converts a RecipeListFragment to and from JSON and hands each nested object to its own adapter.
 * fromJson reads keys by their position in RECIPE_FIELDS into nullable locals and stops when
 * selectName gives an index outside 0–7. It then requires id and __typename. write emits all eight
 * names in that same order through the same adapters. The JSON key _meta maps to the local
 * metaSection, and author maps to authorRef.
 */
package app.graphql2

object RecipeAdapter {
    /**
     * selectName returns an index into this list, so moving an entry routes its key to a different
     * branch in fromJson.
     */
    val RECIPE_FIELDS = listOf("id", "__typename", "_meta", "recipeMetaSection", "assets", "author", "youtubeLink", "ratingSummary")

    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RecipeListFragment {
        var id: String? = null
        var typename: String? = null
        var metaSection: MetaReference? = null
        var recipeMetaSection: RecipeMetaSection2? = null
        var assets: List<AssetRef?>? = null
        var authorRef: AuthorRef? = null
        var youtubeLink: YoutubeLink? = null
        var ratingSummary: RatingSummary2? = null

        loop@ while (true) {
            when (reader.selectName(RECIPE_FIELDS)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Every nested object adapter is passed true, the Apollo buffering flag, which
                // lets that adapter read its object more than once; write passes the same flag for
                // each.
                2 -> metaSection = Adapters.nullable(Adapters.obj(SectionItemAdapter, true)).fromJson(reader, customScalarAdapters)
                3 -> recipeMetaSection = Adapters.nullable(Adapters.obj(RecipeMetaSectionAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> {
                    // assets may be null, an empty list, or a list with null entries; for example
                    // [null, {...}] decodes to a two-element list whose first item is null.
                    assets = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AssetsContainerAdapter, true)))).fromJson(reader, customScalarAdapters)
                }
                5 -> authorRef = Adapters.nullable(Adapters.obj(ContentFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                6 -> youtubeLink = Adapters.nullable(Adapters.obj(VideoItemAdapter, true)).fromJson(reader, customScalarAdapters)
                7 -> ratingSummary = Adapters.nullable(Adapters.obj(ContainerAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Arguments are evaluated in order, so if both are missing, missingField is reached for id
        // first.
        return RecipeListFragment(
            id = id ?: missingField(reader, "id"),
            __typename = typename ?: missingField(reader, "__typename"),
            _meta = metaSection,
            recipeMetaSection = recipeMetaSection,
            assets = assets,
            author = authorRef,
            youtubeLink = youtubeLink,
            ratingSummary = ratingSummary
        )
    }

    /**
     * Writes only name/value pairs into an object the caller has opened; null nested values are
     * written as JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecipeListFragment) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("_meta")
        Adapters.nullable(Adapters.obj(SectionItemAdapter, true))
            .toJson(writer, customScalarAdapters, value._meta)
        writer.name("recipeMetaSection")
        Adapters.nullable(Adapters.obj(RecipeMetaSectionAdapter, true))
            .toJson(writer, customScalarAdapters, value.recipeMetaSection)
        writer.name("assets")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AssetsContainerAdapter, true))))
            .toJson(writer, customScalarAdapters, value.assets)
        writer.name("author")
        Adapters.nullable(Adapters.obj(ContentFragmentAdapter, true))
            .toJson(writer, customScalarAdapters, value.author)
        writer.name("youtubeLink")
        Adapters.nullable(Adapters.obj(VideoItemAdapter, true))
            .toJson(writer, customScalarAdapters, value.youtubeLink)
        writer.name("ratingSummary")
        Adapters.nullable(Adapters.obj(ContainerAdapter, true))
            .toJson(writer, customScalarAdapters, value.ratingSummary)
    }
}
