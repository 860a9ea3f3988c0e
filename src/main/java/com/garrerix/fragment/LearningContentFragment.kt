/*
 * Converts a LearningContent GraphQL fragment between Apollo's response reader and writer and
 * Kotlin data classes, in both directions. Each class pairs a companion invoke(reader), which
 * builds an instance by reading its RESPONSE_FIELDS entries, with a marshaller() that writes the
 * same entries back. Mapper() wraps invoke for APIs that take a ResponseFieldMapper. Reading
 * starts at the top-level invoke, which descends into the HeaderAsset, ArticleModule and Type
 * readers; HeaderAsset in turn reads Image and YoutubeLink, whose Fragments classes hand off to
 * LearningAssetFragment, VideoFragment and ArticleModuleFragment. FRAGMENT_DEFINITION holds the
 * GraphQL text whose selections these classes mirror.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * Properties mirror the fragment's selections. Only __typename and id are non-null, matching the
 * two RESPONSE_FIELDS entries built with optional set to false. The default __typename applies
 * only when an instance is built directly, since invoke always passes the value it read.
 */
data class LearningContentFragment(
  val __typename: String = "LearningContent",
  val id: String,
  val title: String?,
  val publicationDate: Any?,
  val articleType: String?,
  val headerAsset: List<HeaderAsset?>?,
  val featuredContent: Boolean?,
  val articleModules: List<ArticleModule?>?,
  val type: Type?
) : GraphqlFragment {
  /**
   * Writes every property in RESPONSE_FIELDS order, and each call names its entry by index, so
   * each index must point to the field whose value is passed. Moving entries in the array without
   * updating these indexes would write values under the wrong field names.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and publicationDate are custom scalars. Their entries are cast to CustomTypeField to
      // reach writeCustom, which needs the scalar type (ID or AWSDATETIME) recorded in the entry.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, publicationDate)
      writer.writeString(RESPONSE_FIELDS[4], articleType)
      // The item lambda runs only for a non-null list. For a list of [asset, null] it writes
      // asset's object and then a null object, so the list's length and positions are kept.
      writer.writeList(RESPONSE_FIELDS[5], headerAsset) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      writer.writeBoolean(RESPONSE_FIELDS[6], featuredContent)
      writer.writeList(RESPONSE_FIELDS[7], articleModules) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      // Type's own marshaller writes its __typename and categories inside this object.
      writer.writeObject(RESPONSE_FIELDS[8], type?.marshaller())
    }
  }

  /**
   * One entry of headerAsset. Both image and youtubeLink are optional in its RESPONSE_FIELDS, so
   * either, both or neither may be null.
   */
  data class HeaderAsset(
    val __typename: String = "HeaderAssets",
    val image: Image?,
    val youtubeLink: YoutubeLink?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], youtubeLink?.marshaller())
      }
    }

    companion object {
      /**
       * This array is private to HeaderAsset, so the indexes in its marshaller and invoke refer to
       * it and not to the outer array of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("image", "image", null, true, null),
      ResponseField.forObject("youtubeLink", "youtubeLink", null, true, null)
      )

      /**
       * Reads __typename first and throws on null through !!, since that field is non-optional.
       * image and youtubeLink are read through their own companions and may come back null.
       */
      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): HeaderAsset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val image = reader.readObject<Image>(RESPONSE_FIELDS[1]) { reader ->
          Image.invoke(reader)
        }
        val youtubeLink = reader.readObject<YoutubeLink>(RESPONSE_FIELDS[2]) { reader ->
          YoutubeLink.invoke(reader)
        }
        return HeaderAsset(
          __typename = __typename,
          image = image,
          youtubeLink = youtubeLink
        )
      }

      /**
       * Mapper() only wraps invoke, so both routes build the same HeaderAsset.
       */
      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<HeaderAsset> {
        return ResponseFieldMapper<HeaderAsset> { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * An asset object with no fields of its own beyond __typename. Its data lives in the
   * LearningAssetFragment held by fragments, matching the ...LearningAssetFragment spread.
   */
  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same writer as __typename, not as a nested object,
        // because the spread's fields sit at the same level as __typename in the query.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps the single fragment spread on Image. The fragment is required, so invoke fails rather
     * than build a Fragments without it.
     */
    data class Fragments(
      val learningAssetFragment: LearningAssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(learningAssetFragment.marshaller())
        }
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        @Suppress("UNCHECKED_CAST")
        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment is given the forFragment entry keyed on __typename. If it returns null,
          // the !! throws a NullPointerException, so every Image read from a response holds a
          // LearningAssetFragment.
          val learningAssetFragment = reader.readFragment<LearningAssetFragment>(RESPONSE_FIELDS[0]) { reader ->
            LearningAssetFragment.invoke(reader)
          }!!
          return Fragments(
            learningAssetFragment = learningAssetFragment
          )
        }

        @Suppress("UNCHECKED_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper<Fragments> { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename, because the spread's fields belong
        // to the Image object itself rather than to a child object.
        val fragments = Fragments.invoke(reader)
        return Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Image> {
        return ResponseFieldMapper<Image> { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Same shape as Image, with VideoFragment as the spread carried in fragments.
   */
  data class YoutubeLink(
    val __typename: String = "Video",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val videoFragment: VideoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(videoFragment.marshaller())
        }
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        @Suppress("UNCHECKED_CAST")
        operator fun invoke(reader: ResponseReader): Fragments {
          // As with Image, a null VideoFragment makes !! throw, so every YoutubeLink read from a
          // response holds one.
          val videoFragment = reader.readFragment<VideoFragment>(RESPONSE_FIELDS[0]) { reader ->
            VideoFragment.invoke(reader)
          }!!
          return Fragments(
            videoFragment = videoFragment
          )
        }

        @Suppress("UNCHECKED_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper<Fragments> { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): YoutubeLink {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return YoutubeLink(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<YoutubeLink> {
        return ResponseFieldMapper<YoutubeLink> { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * One element of articleModules. Its content comes entirely from the ArticleModuleFragment
   * spread, with __typename read alongside it.
   */
  data class ArticleModule(
    val __typename: String = "ArticleModule",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val articleModuleFragment: ArticleModuleFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(articleModuleFragment.marshaller())
        }
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        @Suppress("UNCHECKED_CAST")
        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws through !! when no ArticleModuleFragment can be read for the module, so a
          // module is never built without its fragment.
          val articleModuleFragment = reader.readFragment<ArticleModuleFragment>(RESPONSE_FIELDS[0]) { reader ->
            ArticleModuleFragment.invoke(reader)
          }!!
          return Fragments(
            articleModuleFragment = articleModuleFragment
          )
        }

        @Suppress("UNCHECKED_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper<Fragments> { reader ->
            invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): ArticleModule {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return ArticleModule(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<ArticleModule> {
        return ResponseFieldMapper<ArticleModule> { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * A plain nested object with no spreads. __typename is required and categories may be null.
   */
  data class Type(
    val __typename: String = "LearningContentType",
    val categories: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], categories)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("categories", "categories", null, true, null)
      )

      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here, because categories is optional in RESPONSE_FIELDS, so a null passes straight
        // into the constructor.
        val categories = reader.readString(RESPONSE_FIELDS[1])
        return Type(
          __typename = __typename,
          categories = categories
        )
      }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Type> {
        return ResponseFieldMapper<Type> { reader ->
          invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Index order is the contract shared by marshaller and invoke: 0 __typename, 1 id, 2 title, 3
     * publicationDate, 4 articleType, 5 headerAsset, 6 featuredContent, 7 articleModules, 8 type.
     * The boolean argument marks a field as optional, so only __typename and id are required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
    ResponseField.forString("title", "title", null, true, null),
    ResponseField.forCustomType("publicationDate", "publicationDate", null, true, CustomType.AWSDATETIME, null),
    ResponseField.forString("articleType", "articleType", null, true, null),
    ResponseField.forList("headerAsset", "headerAsset", null, true, null),
    ResponseField.forBoolean("featuredContent", "featuredContent", null, true, null),
    ResponseField.forList("articleModules", "articleModules", null, true, null),
    ResponseField.forObject("type", "type", null, true, null)
    )

    /**
     * trimMargin drops each line's leading whitespace up to and including the | marker, leaving
     * the query text. The three spreads name the fragments read by the nested Fragments classes.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment LearningContentFragment on LearningContent {
        |  __typename
        |  id
        |  title
        |  publicationDate
        |  articleType
        |  headerAsset {
        |    __typename
        |    image {
        |      __typename
        |      ...LearningAssetFragment
        |    }
        |    youtubeLink {
        |      __typename
        |      ...VideoFragment
        |    }
        |  }
        |  featuredContent
        |  articleModules {
        |    __typename
        |    ...ArticleModuleFragment
        |  }
        |  type {
        |    __typename
        |    categories
        |  }
        |}
        """.trimMargin()

    /**
     * Reads fields in index order. The two !! calls turn a missing __typename or id into a
     * NullPointerException; every other field may come back null.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(reader: ResponseReader): LearningContentFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])
      // Read as Any, because the value is whatever the AWSDATETIME custom type adapter produces,
      // and it is stored without a cast.
      val publicationDate = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
      val articleType = reader.readString(RESPONSE_FIELDS[4])
      // readList calls the item lambda once per element, and readObject gives HeaderAsset.invoke a
      // reader for that element's object. A response with three header assets therefore yields a
      // list of three.
      val headerAsset = reader.readList<HeaderAsset>(RESPONSE_FIELDS[5]) { reader ->
	reader.readObject<HeaderAsset> { reader ->
	  HeaderAsset.invoke(reader)
        }
      }
      // featuredContent is optional, so a missing value gives null rather than false.
      val featuredContent = reader.readBoolean(RESPONSE_FIELDS[6])
      // Same per-element pattern as headerAsset, with each module going through
      // ArticleModule.invoke and from there through ArticleModuleFragment.
      val articleModules = reader.readList<ArticleModule>(RESPONSE_FIELDS[7]) { reader ->
	reader.readObject<ArticleModule> { reader ->
	  ArticleModule.invoke(reader)
        }
      }
      // type is a single object, so readObject is called on the field directly rather than through
      // readList.
      val type = reader.readObject<Type>(RESPONSE_FIELDS[8]) { reader ->
	Type.invoke(reader)
      }
      return LearningContentFragment(
        __typename = __typename,
        id = id,
        title = title,
        publicationDate = publicationDate,
        articleType = articleType,
        headerAsset = headerAsset,
        featuredContent = featuredContent,
        articleModules = articleModules,
        type = type
      )
    }

    /**
     * Exposes the top-level reader as a ResponseFieldMapper for code that takes mappers instead of
     * calling invoke.
     */
    @Suppress("UNCHECKED_CAST")
    fun Mapper(): ResponseFieldMapper<LearningContentFragment> {
      return ResponseFieldMapper<LearningContentFragment> { reader ->
        invoke(reader)
      }
    }
  }
}
