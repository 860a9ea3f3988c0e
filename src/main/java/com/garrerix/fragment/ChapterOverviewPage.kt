/*
 * Converts a chapter overview page between Apollo's response reader and writer and an immutable
 * Kotlin data tree. Parsing enters through the companion invoke, which reads the top-level fields
 * by index from RESPONSE_FIELDS. It then builds RequiredMedia and RequiredCta from nested objects,
 * and each of those passes its reader to a Fragments class that delegates to SquareAssets or CTA.
 * Marshalling walks the same path, each level writing its own fields before delegating downward.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ChapterOverviewPage(
  val __typename: String = "DigitalGuideChapterOverviewPage",
  val title: String,
  val description: String?,
  val requiredMedia: RequiredMedia,
  val requiredCta: RequiredCta
) : GraphqlFragment {
  /**
   * Writes in the same index order the parser reads. Description alone may be written as null,
   * matching its nullable descriptor.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    writer.writeString(RESPONSE_FIELDS[2], description)
    writer.writeObject(RESPONSE_FIELDS[3], requiredMedia.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], requiredCta.marshaller())
  }

  companion object {
    /**
     * Each non-null field is unwrapped with !!, so a response lacking __typename, title, media or
     * cta throws NullPointerException rather than yielding a partial object.
     */
    operator fun invoke(reader: ResponseReader): ChapterOverviewPage = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val title = readString(RESPONSE_FIELDS[1])!!
      val description = readString(RESPONSE_FIELDS[2])
      // The lambda gets a reader scoped to the nested object that the response names
      // requiredMedia.
      val requiredMedia = readObject<RequiredMedia>(RESPONSE_FIELDS[3]) { reader ->
        RequiredMedia(reader)
      }!!
      val requiredCta = readObject<RequiredCta>(RESPONSE_FIELDS[4]) { reader ->
        RequiredCta(reader)
      }!!
      ChapterOverviewPage(
        __typename = __typename,
        title = title,
        description = description,
        requiredMedia = requiredMedia,
        requiredCta = requiredCta
      )
    }

    /**
     * Wraps invoke in the ResponseFieldMapper interface that Apollo's parsing entry points accept.
     */
    fun Mapper(): ResponseFieldMapper<ChapterOverviewPage> = ResponseFieldMapper { invoke(it) }

    /**
     * Each entry gives the response name, then the schema field name. They differ only for
     * requiredMedia/media and requiredCta/cta, mirroring the aliases in FRAGMENT_DEFINITION. The
     * fourth argument is nullability, true only for description.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forObject("requiredMedia", "media", null, false, null),
      ResponseField.forObject("requiredCta", "cta", null, false, null)
    )

    /**
     * Spreads SquareAssets and CTA, so by GraphQL rules any document sending this text must also
     * include both fragment definitions.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ChapterOverviewPage on DigitalGuideChapterOverviewPage {\n" +
        "  __typename\n" +
        "  title\n" +
        "  description\n" +
        "  requiredMedia: media {\n" +
        "    __typename\n" +
        "    ...SquareAssets\n" +
        "  }\n" +
        "  requiredCta: cta {\n" +
        "    __typename\n" +
        "    ...CTA\n" +
        "  }\n" +
        "}"
  }

  data class RequiredCta(
    val __typename: String = "DigitalGuideCta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into this same writer, so CTA's fields merge into the cta object
      // beside __typename instead of nesting under a new key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): RequiredCta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reuses this reader rather than a child reader, because a spread fragment's
        // fields sit on the same cta object.
        val fragments = Fragments(reader)
        RequiredCta(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RequiredCta> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val cTA: CTA
    ) {
      /**
       * Delegates entirely to the CTA fragment's marshaller and adds no fields of its own.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(cTA.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is located through a __typename descriptor. The !! makes a null result
          // fatal, so a cta object must always resolve to a CTA.
          val cTA = readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
            CTA(reader)
          }!!
          Fragments(
            cTA = cTA
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  data class RequiredMedia(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As in RequiredCta, the SquareAssets fields are written flat into this media object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): RequiredMedia = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Shares the reader for the same reason as RequiredCta: SquareAssets fields live directly
        // on the media object.
        val fragments = Fragments(reader)
        RequiredMedia(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RequiredMedia> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val squareAssets: SquareAssets
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(squareAssets.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a media object that yields no SquareAssets throw rather than produce an
          // empty Fragments.
          val squareAssets = readFragment<SquareAssets>(RESPONSE_FIELDS[0]) { reader ->
            SquareAssets(reader)
          }!!
          Fragments(
            squareAssets = squareAssets
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
}
