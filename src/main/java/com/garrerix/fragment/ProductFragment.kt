/*
 * Converts a GraphQL Product selection between Apollo's response reader and writer and immutable
 * Kotlin data classes, and also holds the fragment's query text. Reading starts at the companion
 * invoke, or at Mapper, which wraps it. invoke pulls each field by its position in RESPONSE_FIELDS
 * and hands nested objects to the nested types' own invoke functions. Writing goes through
 * marshaller, which walks the same field positions in the same order. Image, OwnerManual and
 * YoutubeLink each wrap a separately defined fragment in a Fragments holder that shares the
 * parent's reader or writer. Maintenance carries one optional YoutubeLink child.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * Result of the ProductFragment selection. id is required, while images, ownerManual, maintenance
 * and title may be null when the response has no value for them. __typename defaults to "Product",
 * so hand-built instances can omit it.
 */
data class ProductFragment(
    val __typename: String = "Product",
    val id: String,
    val images: List<Image?>?,
    val ownerManual: OwnerManual?,
    val maintenance: Maintenance?,
    val title: String?
) : GraphqlFragment {
    /**
     * Writes fields in RESPONSE_FIELDS order. Each index passed to the writer must match the
     * definition at that position, or a value is written under the wrong key or type.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ProductFragment.__typename)
            // id is declared as the custom scalar CustomType.ID, so it goes through writeCustom
            // with a cast to CustomTypeField instead of writeString.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ProductFragment.id)
            // When images is null, the lambda writes no items. A null entry is passed on as a null
            // object, so [imageA, null] writes imageA's fields and then a null item, keeping list
            // positions intact.
            writer.writeList(RESPONSE_FIELDS[2], this@ProductFragment.images) { list, listItemWriter ->
                if (list != null) {
                    for (image in list) {
                        listItemWriter.writeObject(image?.marshaller())
                    }
                }
            }
            // The safe call turns a missing ownerManual or maintenance into a null marshaller, so
            // the field is written as null instead of throwing.
            writer.writeObject(RESPONSE_FIELDS[3], this@ProductFragment.ownerManual?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], this@ProductFragment.maintenance?.marshaller())
            writer.writeString(RESPONSE_FIELDS[5], this@ProductFragment.title)
        }
    }

    companion object {
        /**
         * Query text for this fragment, with nested spreads of AssetFragment, OwnerManualFragment
         * and VideoFragment. Its selections line up with the fields read and written here. A
         * change to it needs matching changes in RESPONSE_FIELDS, invoke and marshaller.
         */
        val FRAGMENT_DEFINITION: String = "fragment ProductFragment on Product {\n" +
                "  __typename\n" +
                "  id\n" +
                "  images {\n" +
                "    __typename\n" +
                "    ...AssetFragment\n" +
                "  }\n" +
                "  ownerManual {\n" +
                "    __typename\n" +
                "    ...OwnerManualFragment\n" +
                "  }\n" +
                "  maintenance {\n" +
                "    __typename\n" +
                "    youtubeLink {\n" +
                "      __typename\n" +
                "      ...VideoFragment\n" +
                "    }\n" +
                "  }\n" +
                "  title\n" +
                "}"

        /**
         * Six definitions at indices 0 to 5: __typename, id, images, ownerManual, maintenance,
         * title. The boolean marks nullability: false for __typename and id, true for the rest,
         * matching the constructor parameter types.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?),
            ResponseField.Companion.forCustomType(
                "id", "id", null, false,
                CustomType.ID as ScalarType, null as List<ResponseField.Condition>?
            ),
            ResponseField.Companion.forList("images", "images", null, true, null as List<ResponseField.Condition>?),
            ResponseField.Companion.forObject("ownerManual", "ownerManual", null, true, null as List<ResponseField.Condition>?),
            ResponseField.Companion.forObject(
                "maintenance", "maintenance", null, true,
                null as List<ResponseField.Condition>?
            ), ResponseField.Companion.forString("title", "title", null, true, null as List<ResponseField.Condition>?)
        )

        /**
         * Builds one Product from the reader. __typename and id use !!, so a null in either throws
         * NullPointerException and no partial object is returned. Nested values are built by
         * passing a sub-reader to each nested type's invoke.
         */
        operator fun invoke(reader: ResponseReader): ProductFragment {
            return ProductFragment(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Image.invoke(
                            reader
                        )
                    }
                },
                reader.readObject(RESPONSE_FIELDS[3]) { reader -> OwnerManual.invoke(reader) },
                reader.readObject(RESPONSE_FIELDS[4]) { reader -> Maintenance.invoke(reader) },
                reader.readString(RESPONSE_FIELDS[5])
            )
        }

        /**
         * Exposes invoke as a ResponseFieldMapper for callers that take a mapper rather than a
         * reader. Each mapping call builds a new ProductFragment.
         */
        fun Mapper(): ResponseFieldMapper<ProductFragment> {
            return ResponseFieldMapper { responseReader -> ProductFragment(responseReader) }
        }
    }

    /**
     * One entry of images: its __typename plus the AssetFragment data read from the same JSON
     * object.
     */
    data class Image(
        val __typename: String = "Assets",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets Fragments write the asset fragment into the same writer.
         * The fragment's fields therefore sit next to __typename rather than under a child key.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
                this@Image.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holder for the required AssetFragment spread.
         */
        data class Fragments(val assetFragment: AssetFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(this@Fragments.assetFragment.marshaller()) }
            }

            companion object {
                /**
                 * A single fragment field keyed on __typename, which readFragment uses to read the
                 * spread from the current object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forFragment(
                        "__typename", "__typename",
                        null as List<ResponseField.Condition>?
                    )
                )

                /**
                 * The !! throws NullPointerException if readFragment returns null, so an Image is
                 * never built without its asset data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            AssetFragment.invoke(
                                reader
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader -> Fragments(responseReader) }
                }
            }
        }

        companion object {
            /**
             * invoke and marshaller both read and write __typename through index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?),
                ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?)
            )

            /**
             * Reads __typename, then gives the same reader, not a child reader, to
             * Fragments.invoke. The asset fragment is therefore parsed from this object's own
             * fields.
             */
            operator fun invoke(reader: ResponseReader): Image {
                return Image(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    ProductFragment.Image.Fragments.invoke(
                        reader
                    )
                )
            }

            fun Mapper(): ResponseFieldMapper<Image> {
                return ResponseFieldMapper { responseReader -> Image(responseReader) }
            }
        }
    }

    /**
     * Entry for ownerManual. It follows the same pattern as Image, but the data it wraps is
     * OwnerManualFragment.
     */
    data class OwnerManual(
        val __typename: String = "OwnerManual",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@OwnerManual.__typename)
                // Writes the manual fragment into the same writer, right after __typename.
                this@OwnerManual.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holder for the required OwnerManualFragment spread.
         */
        data class Fragments(val ownerManualFragment: OwnerManualFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(this@Fragments.ownerManualFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forFragment(
                        "__typename", "__typename",
                        null as List<ResponseField.Condition>?
                    )
                )

                /**
                 * The !! throws NullPointerException when readFragment yields null, so an
                 * OwnerManual never lacks its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            OwnerManualFragment.invoke(
                                reader
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader -> Fragments(responseReader) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?),
                ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?)
            )

            /**
             * Reads the required __typename, then parses OwnerManualFragment from the same object
             * through Fragments.invoke.
             */
            operator fun invoke(reader: ResponseReader): OwnerManual {
                return OwnerManual(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    ProductFragment.OwnerManual.Fragments.invoke(
                        reader
                    )
                )
            }

            fun Mapper(): ResponseFieldMapper<OwnerManual> {
                return ResponseFieldMapper { responseReader -> OwnerManual(responseReader) }
            }
        }
    }

    /**
     * Maintenance has no fragment spread of its own. Its only child is the nullable youtubeLink
     * object.
     */
    data class Maintenance(
        val __typename: String = "ProductMaintenance",
        val youtubeLink: YoutubeLink?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Maintenance.__typename)
                // A null youtubeLink produces a null marshaller and is written as a null object.
                writer.writeObject(RESPONSE_FIELDS[1], this@Maintenance.youtubeLink?.marshaller())
            }
        }

        companion object {
            /**
             * Index 1 is a nullable object field, so a missing youtubeLink is allowed and not an
             * error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?),
                ResponseField.Companion.forObject(
                    "youtubeLink", "youtubeLink", null, true,
                    null as List<ResponseField.Condition>?
                )
            )

            /**
             * Reads the required __typename, then the youtubeLink child. The lambda builds a
             * YoutubeLink from the child's reader only when the object is present; otherwise the
             * property stays null.
             */
            operator fun invoke(reader: ResponseReader): Maintenance {
                return Maintenance(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader -> ProductFragment.YoutubeLink.invoke(reader) })
            }

            fun Mapper(): ResponseFieldMapper<Maintenance> {
                return ResponseFieldMapper { responseReader -> Maintenance(responseReader) }
            }
        }
    }

    /**
     * Video object under maintenance, holding __typename and the VideoFragment data read from the
     * same object.
     */
    data class YoutubeLink(
        val __typename: String = "Video",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@YoutubeLink.__typename)
                // Writes VideoFragment's fields into the same writer, after __typename.
                this@YoutubeLink.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holder for the required VideoFragment spread.
         */
        data class Fragments(val videoFragment: VideoFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(this@Fragments.videoFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forFragment(
                        "__typename", "__typename",
                        null as List<ResponseField.Condition>?
                    )
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws NullPointerException if the fragment read returns null, so a
                    // YoutubeLink is never built without its video data.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader -> VideoFragment.invoke(reader) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader -> Fragments(responseReader) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null as List<ResponseField.Condition>?),
                ResponseField.Companion.forString(
                    "__typename", "__typename", null, false,
                    null as List<ResponseField.Condition>?
                )
            )

            /**
             * Reads the required __typename, then passes the same reader to Fragments.invoke so
             * VideoFragment is parsed from this object.
             */
            operator fun invoke(reader: ResponseReader): YoutubeLink {
                return YoutubeLink(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    ProductFragment.YoutubeLink.Fragments.invoke(
                        reader
                    )
                )
            }

            fun Mapper(): ResponseFieldMapper<YoutubeLink> {
                return ResponseFieldMapper { responseReader -> YoutubeLink(responseReader) }
            }
        }
    }
}
