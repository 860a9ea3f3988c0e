/*
 * Converts one recipe list item between a GraphQL response and a Kotlin value, in both directions.
 * Reading starts at the companion's invoke. It pulls each top-level field from a ResponseReader by
 * its index in RESPONSE_FIELDS and passes each nested object to that nested type's own invoke.
 * Each nested type reads its __typename and then builds a Fragments holder, whose single fragment
 * is parsed from the same reader. Writing runs the other way through marshaller(), which emits the
 * same fields in the same index order and hands nested objects to their marshallers.
 * FRAGMENT_DEFINITION holds the query text that these fields mirror.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

/**
 * Holds the parsed fragment. Only id and __typename are required; every other property is
 * nullable, matching the optional flags in RESPONSE_FIELDS. The __typename default applies only
 * when the class is built directly, because invoke always passes the value it read.
 */
data class RecipeListFragment (
    val id: String,
    val __typename: String = "RecipeListItem",
    val _meta: _Meta?,
    val recipeMetaSection: RecipeMetaSection?,
    val assets: List<Asset?>?,
    val author: Author?,
    val youtubeLink: YoutubeLink?,
    val ratingSummary: RatingSummary?,
    val saveCount: Int?
) : GraphqlFragment {
    /**
     * Each write pairs a value with the ResponseField at the same index that invoke reads from.
     * Reordering RESPONSE_FIELDS without updating both methods would put values under the wrong
     * field names.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // The id is written through the custom scalar path. The cast to CustomTypeField holds
            // because index 0 is built with forCustomType and CustomType.ID.
            writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, id)
            // The stored __typename is written, so a fragment built directly keeps its
            // "RecipeListItem" default.
            writer.writeString(RESPONSE_FIELDS[1], __typename)
            // A null _meta passes a null marshaller instead of skipping the call, so the field is
            // still written for the object.
            writer.writeObject(RESPONSE_FIELDS[2], _meta?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], recipeMetaSection?.marshaller())
            writer.writeList(RESPONSE_FIELDS[4], assets) {
                // When assets is null, items is null and forEach does nothing. A null element
                // inside the list is passed on as a null marshaller, which keeps each element in
                // its position.
                items, listItemWriter -> items?.forEach { asset -> listItemWriter.writeObject(asset?.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[5], author?.marshaller())
            // youtubeLink goes out at index 6 through the YoutubeLink marshaller, which in turn
            // writes the VideoFragment it holds.
            writer.writeObject(RESPONSE_FIELDS[6], youtubeLink?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[7], ratingSummary?.marshaller())
            // saveCount is the last entry. The array has nine fields, indices 0 to 8.
            writer.writeInt(RESPONSE_FIELDS[8], saveCount)
        }
    }

    /**
     * Wraps the _meta selection. It keeps the object's concrete __typename and holds
     * MetadataFragment inside Fragments, so the spread's fields are reached through
     * fragments.metadataFragment.
     */
    data class _Meta (
        val __typename: String = "Meta",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's marshaller writes into this same writer with no wrapping field.
                // Its fields therefore sit beside __typename in one object, matching how invoke
                // reads both from one reader.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the fragment spread for this object. MetadataFragment is non-null, so missing data
         * fails in invoke rather than being stored as null.
         */
        data class Fragments (
            val metadataFragment: MetadataFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment gives the writer to MetadataFragment's marshaller, which writes
                // that fragment's own fields into the current object.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(metadataFragment.marshaller()) }
            }

            companion object {
                /**
                 * The single entry is a fragment field named __typename. readFragment uses it to
                 * parse MetadataFragment from the enclosing object's data.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", null))
                /**
                 * The !! turns a null result from readFragment into a NullPointerException, so a
                 * response without the fragment's data fails here.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<MetadataFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            MetadataFragment(fragmentReader)
                        }!!
                    )
                }
                /**
                 * Wraps invoke as a ResponseFieldMapper, for callers that need the mapper
                 * interface instead of the operator.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            /**
             * Index 0 describes the required __typename string that invoke reads and marshaller
             * writes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {})
            /**
             * Reads __typename first and then builds Fragments from the same reader, so both come
             * from the one nested object. A null __typename throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): _Meta {
                return _Meta(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<_Meta> {
                return ResponseFieldMapper.invoke { reader ->
                    _Meta(reader)
                }
            }
        }

    }

    /**
     * Has the same shape as _Meta, with MetaSectionFragment as its single spread. Reading and
     * writing follow the same two steps: __typename first, then the fragment.
     */
    data class RecipeMetaSection (
        val __typename: String = "RecipeMetaSection",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments (
            val metaSectionFragment: MetaSectionFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(metaSectionFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", null))
                /**
                 * The spread parsed here is MetaSectionFragment. As in the other Fragments
                 * holders, it is required and throws when absent.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<MetaSectionFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            MetaSectionFragment(fragmentReader)
                        }!!
                    )
                }
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {})
            /**
             * Both reads use the reader scoped to the recipeMetaSection object, which the outer
             * invoke provides through readObject.
             */
            operator fun invoke(reader: ResponseReader): RecipeMetaSection {
                return RecipeMetaSection(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<RecipeMetaSection> {
                return ResponseFieldMapper.invoke { reader ->
                    RecipeMetaSection(reader)
                }
            }
        }

    }

    /**
     * Element type of the assets list. Each list entry that the reader turns into an object
     * becomes one Asset carrying an AssetFragment.
     */
    data class Asset (
        val __typename: String = "Assets",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments (
            val assetFragment: AssetFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(assetFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            AssetFragment(fragmentReader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {})
            /**
             * The outer invoke calls this once per list element through readList, each time with a
             * reader scoped to that element.
             */
            operator fun invoke(reader: ResponseReader): Asset {
                return Asset(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Asset> {
                return ResponseFieldMapper.invoke { reader ->
                    Asset(reader)
                }
            }
        }

    }

    /**
     * Wraps the author and holds RecipeAuthorFragment. When the response has a null author, the
     * property on RecipeListFragment stays null.
     */
    data class Author (
        val __typename: String = "RecipeAuthor",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments (
            val recipeAuthorFragment: RecipeAuthorFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(recipeAuthorFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<RecipeAuthorFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            RecipeAuthorFragment(fragmentReader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {})
            operator fun invoke(reader: ResponseReader): Author {
                return Author(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Author> {
                return ResponseFieldMapper.invoke { reader ->
                    Author(reader)
                }
            }
        }

    }

    /**
     * Carries video data through VideoFragment. The "Video" default is replaced by the value read
     * whenever the object comes from a response.
     */
    data class YoutubeLink (
        val __typename: String = "Video",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments (
            val videoFragment: VideoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(videoFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<VideoFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            VideoFragment(fragmentReader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {})
            operator fun invoke(reader: ResponseReader): YoutubeLink {
                return YoutubeLink(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<YoutubeLink> {
                return ResponseFieldMapper.invoke { reader ->
                    YoutubeLink(reader)
                }
            }
        }

    }

    /**
     * Last nested wrapper, holding RatingSummaryFragment. It is read from RESPONSE_FIELDS index 7
     * and written back at the same index.
     */
    data class RatingSummary (
        val __typename: String = "RatingSummary",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments (
            val ratingSummaryFragment: RatingSummaryFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                // Delegates all rating fields to RatingSummaryFragment's marshaller. This object
                // adds only its __typename, which the outer marshaller writes first.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(ratingSummaryFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<RatingSummaryFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            RatingSummaryFragment(fragmentReader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {})
            /**
             * As with the other wrappers, __typename is read before the fragment, and both reads
             * use this object's reader.
             */
            operator fun invoke(reader: ResponseReader): RatingSummary {
                return RatingSummary(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<RatingSummary> {
                return ResponseFieldMapper.invoke { reader ->
                    RatingSummary(reader)
                }
            }
        }

    }

    companion object {
        /**
         * Index order here fixes the mapping used by invoke and marshaller: 0 id, 1 __typename, 2
         * _meta, 3 recipeMetaSection, 4 assets, 5 author, 6 youtubeLink, 7 ratingSummary, 8
         * saveCount. Only id and __typename are marked non-optional, and id is typed with
         * CustomType.ID.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forCustomType("id", "id", null,false, CustomType.ID, null).apply {}, ResponseField.forString("__typename", "__typename", null,false, null).apply {}, ResponseField.forObject("_meta", "_meta", null,true, null).apply {}, ResponseField.forObject("recipeMetaSection", "recipeMetaSection", null,true, null).apply {}, ResponseField.forList("assets", "assets", null,true, null).apply {}, ResponseField.forObject("author", "author", null,true, null).apply {}, ResponseField.forObject("youtubeLink", "youtubeLink", null,true, null).apply {}, ResponseField.forObject("ratingSummary", "ratingSummary", null,true, null).apply {}, ResponseField.forInt("saveCount", "saveCount", null,true, null).apply {})
        /**
         * Query text for this fragment. Its selections follow the order of RESPONSE_FIELDS, and
         * each nested selection asks for __typename next to its spread, because the nested invoke
         * methods read that value as required.
         */
        val FRAGMENT_DEFINITION: String = "fragment RecipeListFragment on RecipeListItem {\n" +
                "  id\n" +
                "  __typename\n" +
                "  _meta {\n" +
                "    __typename\n" +
                "    ...MetadataFragment\n" +
                "  }\n" +
                "  recipeMetaSection {\n" +
                "    __typename\n" +
                "    ...MetaSectionFragment\n" +
                "  }\n" +
                "  assets {\n" +
                "    __typename\n" +
                "    ...AssetFragment\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ...RecipeAuthorFragment\n" +
                "  }\n" +
                "  youtubeLink {\n" +
                "    __typename\n" +
                "    ...VideoFragment\n" +
                "  }\n" +
                "  ratingSummary {\n" +
                "    __typename\n" +
                "    ...RatingSummaryFragment\n" +
                "  }\n" +
                "  saveCount\n" +
                "}"
        /**
         * Builds the whole item from one reader. A null id or __typename throws, each nested
         * object goes to its own invoke, and absent nested fields stay null. saveCount stays null
         * when the reader returns null.
         */
        operator fun invoke(reader: ResponseReader): RecipeListFragment {
            // Arguments follow constructor order. Each inner lambda shadows reader, so every
            // nested invoke reads from the nested object's reader and not the outer one.
            return RecipeListFragment(
                reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readObject<_Meta>(RESPONSE_FIELDS[2]) { reader ->
                    _Meta(reader)
                },
                reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[3]) { reader ->
                    RecipeMetaSection(reader)
                },
                reader.readList<Asset>(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<Asset> { reader ->
                        Asset(reader)
                    }
                },
                reader.readObject<Author>(RESPONSE_FIELDS[5]) { reader ->
                    Author(reader)
                },
                reader.readObject<YoutubeLink>(RESPONSE_FIELDS[6]) { reader ->
                    YoutubeLink(reader)
                },
                reader.readObject<RatingSummary>(RESPONSE_FIELDS[7]) { reader ->
                    RatingSummary(reader)
                },
                reader.readInt(RESPONSE_FIELDS[8])?.toInt()
            )
        }

        /**
         * Mapper entry point for the whole fragment. It calls invoke for each reader it receives.
         */
        fun Mapper(): ResponseFieldMapper<RecipeListFragment> {
            return ResponseFieldMapper.invoke { reader ->
                RecipeListFragment(reader)
            }
        }

    }

}
